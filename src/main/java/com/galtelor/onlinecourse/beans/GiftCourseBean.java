/*
 * A @Data holder for a gift candidate.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A course that can be chosen as gift; subjectChoiceCount is how many may be chosen.
 */
@Data
public class GiftCourseBean {
    private String courseId;
    private String courseName;
    private String imageUrl;
    private String firstImage;
    private String price;
    private String personCount;
    private String validDayScourse;
    /**
     * An int limit, unlike the text fields, so it can be compared directly with the number chosen.
     */
    private int subjectChoiceCount;
}
