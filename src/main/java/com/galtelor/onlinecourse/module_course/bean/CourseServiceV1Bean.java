/*
 * Plain data holder for one course service entry, with all fields as strings; Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.module_course.bean;

import lombok.Data;

/**
 * 课程服务
 */
@Data
public class CourseServiceV1Bean {
    private String courseServiceId;
    private String courseId;
    private String serviceName;
    private String serviceContent;
    private String sortId;
    private String courseType;
}
