/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these four string
 * fields.
 */
package com.galtelor.onlinecourse.integral.bean;

import lombok.Data;

/**
 * A study plan task being added or changed; planTime "HH:mm" or empty.
 */
@Data
public class PlanTaskBean {
    private String taskId;
    private String planName;
    private String planTime;
    private String taskStatus;
}
