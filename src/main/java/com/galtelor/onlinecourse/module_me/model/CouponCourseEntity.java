/*
 * Carries the course details shown for a coupon; every field, prices and learner count included,
 * is a String with Lombok accessors.
 */
package com.galtelor.onlinecourse.module_me.model;

import lombok.Data;

/**
 * A course a coupon can be used for.
 */
@Data
public class CouponCourseEntity {
    private String courseId;
    private String courseName;
    private String courseImage;
    private String orgName;
    private String learnerNum;
    private String afterDiscountPrice;
}
