/*
 * Plain holder of one point record, keeping the reason, the amount and the creation time as
 * strings with a getter and setter each.
 */
package com.galtelor.onlinecourse.module_pointcenter.model;

/**
 * A change of the member's points: what it was for, when, and the signed amount (e.g. "+10").
 */
public class pointDetailListBean {
    private String pointName;
    /**
     * This is a string, not a number, so a sign prefix survives and reaches the row unchanged.
     */
    private String pointCount;
    private String createTime;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointCount() {
        return pointCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
