/*
 * @Data generates the accessors; checked stays false until the JSON or a caller sets it.
 */
package com.galtelor.onlinecourse.evaluation.model;

import lombok.Data;

/**
 * An evaluation keyword with its count; checked marks the tag chosen as filter.
 */
@Data
public class EvaluationTagBean {
    private String keyWords;
    private int count;
    private boolean checked;
}
