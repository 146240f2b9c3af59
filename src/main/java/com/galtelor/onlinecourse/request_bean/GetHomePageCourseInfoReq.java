/*
 * Collects the query for a home page course listing: label filters on three levels, province, sort
 * type, special type and paging. Every field is a string with a setter and getter, including the
 * page values. None of them is checked or given a default, so any filter that is not set stays
 * null.
 */
package com.galtelor.onlinecourse.request_bean;

public class GetHomePageCourseInfoReq {
    private String labelType;
    /**
     * Page number and size are strings, not ints, so callers must format them, and nothing here
     * rejects "0" or non-numeric text.
     */
    private String pageNo;
    private String pageSize;
    /**
     * The parent, son and third label IDs are separate fields, and nothing here requires a lower
     * level to be set together with its parent.
     */
    private String parentLabelId;
    private String province;
    private String sonLabelId;
    private String sortType;
    private String specialType;
    private String thirdLabelId;

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentLabelId(String parentLabelId) {
        this.parentLabelId = parentLabelId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSonLabelId(String sonLabelId) {
        this.sonLabelId = sonLabelId;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public void setThirdLabelId(String thirdLabelId) {
        this.thirdLabelId = thirdLabelId;
    }

    public String getParentLabelId() {
        return parentLabelId;
    }

    public String getSonLabelId() {
        return sonLabelId;
    }

    public String getLabelType() {
        return labelType;
    }

    public String getProvince() {
        return province;
    }

    public String getSortType() {
        return sortType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSpecialType() {
        return specialType;
    }

    public String getThirdLabelId() {
        return thirdLabelId;
    }
}
