/*
 * Plain holder for one activity's status, time window, stock and pricing. It is keyed by
 * activityId and points to a course and a goods item through courseId and goodId. Without
 * @SerializedName, Gson's default mapping uses the field names as JSON keys, so renaming a field
 * changes which key it reads. All values stay unparsed strings.
 */
package com.galtelor.onlinecourse.module_event.event.model;

public class ActivityInfoBean {
    private String activityId;//活动ID
    private String activityStatus;//活动状态
    private String activityType;//活动类型
    /**
     * Begin and end times are raw text; nothing here checks that beginTime precedes endTime or
     * ties activityStatus to them.
     */
    private String beginTime;//开始时间
    /**
     * Text, not a number, so stock checks must parse it and handle null or non-numeric values
     * first.
     */
    private String canBuyCount;//可购数量，库存数量
    private String courseId;//课程ID
    private String courseType;//课程类型
    private String discountPrice;//课程价格
    private String endTime;//结束时间
    /**
     * Not derived from discountPrice; it holds whatever was decoded or set.
     */
    private String subPrice;//差额
    private String goodId;//商品ID

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCanBuyCount() {
        return canBuyCount;
    }

    public void setCanBuyCount(String canBuyCount) {
        this.canBuyCount = canBuyCount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(String subPrice) {
        this.subPrice = subPrice;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

}
