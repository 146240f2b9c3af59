/*
 * Holds chat tip details for one course: a member total, the course id and a course type code, all
 * stored as strings.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class ChatTipInfo {

    /**
     * The member total is a String, so it must be parsed before it can be used as a count.
     */
    private String memberTotal;

    private String courseId;

    private String courseType;

    public String getCourseType() {
        return courseType;
    }

    //待上课-1；上课中-2；已下课-3
    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getMemberTotal() {
        return memberTotal;
    }

    public void setMemberTotal(String memberTotal) {
        this.memberTotal = memberTotal;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
