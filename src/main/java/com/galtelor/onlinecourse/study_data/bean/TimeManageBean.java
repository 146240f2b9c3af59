/*
 * Holds a member's study time summary as six strings with Lombok-made accessors. Nothing here
 * parses, checks or converts the values.
 */
package com.galtelor.onlinecourse.study_data.bean;

import lombok.Data;

/**
 * The member's study time summary.
 */
@Data
public class TimeManageBean {
    private String studyTimeCount;
    private String studyFocusCount;
    private String avgTimeDay;
    private String todayStudyCount;
    private String todayFocusStudyCount;
    private String todayDate;
}
