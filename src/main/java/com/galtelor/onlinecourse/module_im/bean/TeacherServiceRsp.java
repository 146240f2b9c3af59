/*
 * Response holder for a teacher service view: the teacher's bxsId, name, image URL and on-service
 * value, a list of course reminders, and three pop strings for tips, course and teacher. All are
 * plain fields with getter and setter pairs and stay null until set.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

public class TeacherServiceRsp {

    private String bxsId;

    private String memberName;

    /**
     * onService is a String, not a boolean, so comparisons must match its text form.
     */
    private String onService;

    private String imageUrl;

    /**
     * getRemindList returns this same list, so edits made through it change the response.
     */
    private List<RemindCourseEntity> remindList;

    private String popTips;

    private String popCourse;

    private String popTeacher;

    public void setPopTips(String popTips) {
        this.popTips = popTips;
    }

    public String getPopTips() {
        return popTips;
    }

    public String getPopCourse() {
        return popCourse;
    }

    public void setPopCourse(String popCourse) {
        this.popCourse = popCourse;
    }

    public String getPopTeacher() {
        return popTeacher;
    }

    public void setPopTeacher(String popTeacher) {
        this.popTeacher = popTeacher;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBxsId() {
        return bxsId;
    }

    public void setBxsId(String bxsId) {
        this.bxsId = bxsId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getOnService() {
        return onService;
    }

    public void setOnService(String onService) {
        this.onService = onService;
    }

    public List<RemindCourseEntity> getRemindList() {
        return remindList;
    }

    public void setRemindList(List<RemindCourseEntity> remindList) {
        this.remindList = remindList;
    }
}
