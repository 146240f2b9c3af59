package com.galtelor.onlinecourse.request_bean;

/**
 * Request body for one page of comments on a teacher organisation, filtered by tag and content.
 */
public class GetCommentByOrgIdRequestBean {
    /**
     * Write-only filters by organisation id, content flag, sort key and tag name, plus a page
     * number and size.
     */
    private String teacherOrgId;
    private String isContent;
    private String sort;
    private String tagName;
    /**
     * Page number and size are ints, so if never set they stay 0 rather than null.
     */
    private int pageNo;
    private int pageSize;

    public void setTeacherOrgId(String teacherOrgId) {
        this.teacherOrgId = teacherOrgId;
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

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
