/*
 * Write-only holder for an organisation id and a course id with its type. Nothing links the
 * fields, so a caller sets those that name the target and the rest stay null.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Request body for the top comment tags of a course or a teacher organisation.
 */
public class CommentTopTagRequestBean {
    private String teacherOrgId;
    private String courseId;
    private String courseType;

    public void setTeacherOrgId(String teacherOrgId) {
        this.teacherOrgId = teacherOrgId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
