/*
 * Both identifiers are plain strings; courseType is kept exactly as received, with no checks.
 */
package com.galtelor.onlinecourse.data.course.bean;

import lombok.Data;

/**
 * The course an exchange code opened.
 */
@Data
public class ExchangeResultEntity {
    private String courseId;
    private String courseType;
}
