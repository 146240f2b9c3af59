/*
 * Write-only set of String filters: the course by id and type, a content flag, a sort key and one
 * tag name, each null until set.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Request body for the comments of a course, filtered by tag and content.
 */
public class CourseCommentRequestBean {
    private String courseId;
    private String courseType;
    /**
     * isContent and sort are free-form Strings here; this class does not fix which values they
     * accept.
     */
    private String isContent;
    private String sort;
    private String tagName;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setIsContent(String isContent) {
        this.isContent = isContent;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
