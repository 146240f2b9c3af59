/*
 * Write-only pair of Strings giving a course id and its type; each stays null until its setter is
 * called.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Request body naming a course, for the groups of the current member in it.
 */
public class GroupByCourseAndMemberRequestBean {
    private String courseId;
    private String courseType;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
