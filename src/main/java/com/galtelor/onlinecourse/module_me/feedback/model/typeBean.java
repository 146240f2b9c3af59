/*
 * Holds a feedback type's numeric id and name, with Lombok-generated accessors, equality and
 * toString.
 */
package com.galtelor.onlinecourse.module_me.feedback.model;

import lombok.Data;

/**
 * A feedback type.
 */
@Data
public class typeBean {
    private int typeId;
    private String typeName;
}
