/*
 * All four fields are strings, colors included; Lombok's @Data generates their accessors.
 */
package com.galtelor.onlinecourse.evaluation.model;

import lombok.Data;

/**
 * A label shown on a course or material; labelId "9999" marks the special one.
 */
@Data
public class NewLabelListBean {
    private String labelId;
    private String labelName;
    private String labelColor;
    private String bgColor;
}
