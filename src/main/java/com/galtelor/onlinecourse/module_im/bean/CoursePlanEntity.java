/*
 * Holds one planner service the member bought: its product name and its begin and end times. Each
 * value is kept as the string the server sends and is not parsed here, and CoursePlanListRsp
 * carries a list of these.
 */
package com.galtelor.onlinecourse.module_im.bean;

/**
 * A planner service bought by the member.
 */
public class CoursePlanEntity {
    private String productName;
    private String beginTime;
    private String endTime;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
