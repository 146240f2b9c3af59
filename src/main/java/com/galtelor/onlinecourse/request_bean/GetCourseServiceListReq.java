/*
 * Holds three string filters for a course service list request, each with a getter and setter and
 * each null until set.
 */
package com.galtelor.onlinecourse.request_bean;

public class GetCourseServiceListReq {
    private String courseCategory;
    private String nickName;
    /**
     * Nothing here checks sort values, so any string, including null, passes through unchanged.
     */
    private String sort;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public void setCourseCategory(String courseCategory) {
        this.courseCategory = courseCategory;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
