/*
 * Carries one subscribed course's display data, such as names, image, teacher, counts, validity,
 * schedule and live-room fields, through a plain getter and setter for each field.
 */
package com.galtelor.onlinecourse.beans;

/**
 * Every field starts null and each getter returns the stored String unchanged, with no default,
 * trimming or parsing, so callers must handle null and convert text themselves.
 */
public class MySubscribeBean {

    private String columnStatus;
    private String bjyCourseId;
    private String courseName;
    private String imageUrl;
    /**
     * Counts are stored as text; turning courseUpdateCount or memberCount into numbers needs
     * parsing, which fails on null or non-numeric values.
     */
    private String courseUpdateCount;
    private String memberCount;
    /**
     * validDayOld and validDayNew are independent; setting one never updates the other, so code
     * that shows a validity must choose which one to read.
     */
    private String validDayOld;
    private String validDayNew;
    private String subCourseName;
    private String courseDesc;
    private String teacher;
    /**
     * Begin and end times are stored as given; nothing here checks that either one parses or that
     * the begin comes before the end.
     */
    private String beginCourseTime;
    private String endCourseTime;
    /**
     * roomId, studentCode and webLiveUrl are each set on their own; no setter fills in or clears
     * the others.
     */
    private String roomId;
    private String studentCode;
    private String type;
    private String webLiveUrl;
    private String longTime;
    private String cateGory;


    public String getColumnStatus() {
        return columnStatus;
    }

    public void setColumnStatus(String columnStatus) {
        this.columnStatus = columnStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public void setBjyCourseId(String bjyCourseId) {
        this.bjyCourseId = bjyCourseId;
    }

    public String getBjyCourseId() {
        return bjyCourseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCourseUpdateCount(String courseUpdateCount) {
        this.courseUpdateCount = courseUpdateCount;
    }

    public String getCourseUpdateCount() {
        return courseUpdateCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setValidDayOld(String validDayOld) {
        this.validDayOld = validDayOld;
    }

    public String getValidDayOld() {
        return validDayOld;
    }

    public void setValidDayNew(String validDayNew) {
        this.validDayNew = validDayNew;
    }

    public String getValidDayNew() {
        return validDayNew;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setBeginCourseTime(String beginCourseTime) {
        this.beginCourseTime = beginCourseTime;
    }

    public String getBeginCourseTime() {
        return beginCourseTime;
    }

    public void setEndCourseTime(String endCourseTime) {
        this.endCourseTime = endCourseTime;
    }

    public String getEndCourseTime() {
        return endCourseTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setWebLiveUrl(String webLiveUrl) {
        this.webLiveUrl = webLiveUrl;
    }

    public String getWebLiveUrl() {
        return webLiveUrl;
    }

    /**
     * These accessor names give the JavaBeans property cateGory with exactly this spelling, so
     * reflection-based tools that match by property name see cateGory.
     */
    public void setCateGory(String cateGory) {
        this.cateGory = cateGory;
    }

    public String getCateGory() {
        return cateGory;
    }
}
