/*
 * Holds a single String modelName, and Lombok's @Data generates its getter, setter, equals,
 * hashCode and toString.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import lombok.Data;

@Data
public class ModelNameBean {
    private String modelName;
}
