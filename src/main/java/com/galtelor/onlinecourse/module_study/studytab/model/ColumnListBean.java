/*
 * Data holder for one column/course entry, filled from JSON through Gson by matching field names.
 * Every field is a String kept as received, so getters return null for keys the JSON lacks.
 * getIsSubscribe is the exception and defaults to "0". ColumnListAdapter reads the name, image,
 * status, validity and count fields to build each row.
 */
package com.galtelor.onlinecourse.module_study.studytab.model;

import com.google.gson.Gson;

public class ColumnListBean {

    private String price;
    /**
     * ColumnListAdapter handles null or "0", "2", and every other value as three separate cases.
     */
    private String columnStatus;
    private String courseName;
    private String imageUrl;
    private String courseUpdateCount;
    private String memberCount;
    private String validity;
    private String subCourseName;
    private String courseDesc;
    private String teacher;
    private String beginCourseTime;
    private String endCourseTime;
    private String bjyCourseId;
    private String studentCode;
    private String type;
    private String longTime;   //是否是长期有效 1长期有效,  0不是
    private String roomId;//直播间房间号
    private String webLiveUrl;//直播链接
    private String isSubscribe;//0:没预约，1:预约了
    /**
     * Used by the adapter only when validDayNew is null and longTime is not "1".
     */
    private String validDayOld;
    /**
     * When non-null, this wins over longTime and validDayOld in the adapter's validity text.
     */
    private String validDayNew;
    private String reserveCount;
    private String indexImage;

    /**
     * Absent values read as "0", so a caller comparing against "0" or "1" never receives null. For
     * example, JSON without isSubscribe gives "0".
     */
    public String getIsSubscribe() {
        return isSubscribe == null ? "0" : isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColumnStatus() {
        return columnStatus;
    }

    public void setColumnStatus(String columnStatus) {
        this.columnStatus = columnStatus;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    /**
     * Gson maps JSON keys to these field names; keys with no matching field are ignored, and
     * fields with no key stay null. Malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static ColumnListBean objectFromData(String str) {

        return new Gson().fromJson(str, ColumnListBean.class);
    }

    public String getBjyCourseId() {
        return bjyCourseId;
    }

    public void setBjyCourseId(String bjyCourseId) {
        this.bjyCourseId = bjyCourseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCourseUpdateCount() {
        return courseUpdateCount;
    }

    public void setCourseUpdateCount(String courseUpdateCount) {
        this.courseUpdateCount = courseUpdateCount;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getBeginCourseTime() {
        return beginCourseTime;
    }

    public void setBeginCourseTime(String beginCourseTime) {
        this.beginCourseTime = beginCourseTime;
    }

    public String getEndCourseTime() {
        return endCourseTime;
    }

    public void setEndCourseTime(String endCourseTime) {
        this.endCourseTime = endCourseTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getWebLiveUrl() {
        return webLiveUrl;
    }

    public void setWebLiveUrl(String webLiveUrl) {
        this.webLiveUrl = webLiveUrl;
    }

    /**
     * Gson fills cateGory by its field name, so declaring the field below its accessors has no
     * effect on parsing.
     */
    public String getCateGory() {
        return cateGory;
    }

    public void setCateGory(String cateGory) {
        this.cateGory = cateGory;
    }

    private String cateGory;

    public String getValidDayOld() {
        return validDayOld;
    }

    public void setValidDayOld(String validDayOld) {
        this.validDayOld = validDayOld;
    }

    public String getValidDayNew() {
        return validDayNew;
    }

    public void setValidDayNew(String validDayNew) {
        this.validDayNew = validDayNew;
    }

    public String getReserveCount() {
        return reserveCount;
    }

    public void setReserveCount(String reserveCount) {
        this.reserveCount = reserveCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }
}
