/*
 * Plain Lombok data holder for one course's progress figures; every value, numbers included, is
 * kept as a string.
 */
package com.galtelor.onlinecourse.study_data.bean;

import lombok.Data;

/**
 * The progress of a course: lessons (use) and training (job), in hours and percent.
 */
@Data
public class StudyProgressBean {
    private String courseId;
    private String courseName;
    private String productType;
    private String courseTotalTime;
    private String usePercent;
    private String useMax;
    private String jobTime;
    private String jobPercent;
    private String jobMax;
}
