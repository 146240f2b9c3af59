/*
 * Lombok @Data holder for one course of the study list. Every field, including status, isValid and
 * productType, is a String, so checks compare text such as "0".
 */
package com.galtelor.onlinecourse.bjy.bean;

import lombok.Data;

/**
 * A course in the member's study list.
 */
@Data
public class StudyCourseBean {
    private String courseId;
    private String courseName;
    private String courseAttr;
    private String productType;
    private String videoName;
    private String appImage;
    private String status;
    private String isValid;
    private String isTop;
    private String isHidden;
    private String payType;
    private String payTypeDesc;
}
