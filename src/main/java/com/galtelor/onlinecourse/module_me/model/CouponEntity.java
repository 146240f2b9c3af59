/*
 * Mutable data holder for one coupon: its identity, how it is issued and where it applies, the
 * kind of discount and its encoded terms, the validity window, the claim state, the prices after
 * discount and the courses it covers. It contains no logic. Each field is written through its
 * setter and read through its getter, and every value is stored exactly as given, with no checks
 * or conversions.
 */
package com.galtelor.onlinecourse.module_me.model;

import java.util.List;

public class CouponEntity {
    private String couponId; //优惠券ID 唯一
    private String couponName; //优惠券名称
    /**
     * Int code fields default to 0 when never set, and 0 is none of the listed codes, so a 0 here
     * means the setter was never called or was given 0.
     */
    private int distributionType; //优惠券发放方式：1:自动派发 2:手动派发
    private int applicableScope; //适用范围：1：全场通用 2：部分课程适用
    private int discountType; //优惠券优惠类型：1:固定金额（例：满200减20元） 2:固定折扣（例:满100打8折） 3:阶梯优惠比率,暂无次参数
    /**
     * Kept as one raw string that nothing here splits, so a caller reading "200-20" must parse the
     * two numbers itself, and what they mean depends on discountType.
     */
    private String discountDesc; //折扣描述:固定金额：满200-20,传递的就是标识200-20 固定折扣：则传递标识100-80
    private int couponNum; //优惠券总数
    /**
     * Times are plain strings that are never parsed, and nothing checks that the start comes
     * before the end.
     */
    private String couponStartTime; //优惠券有效期开始时间
    private String couponEndTime; //优惠券有效期结束时间
    private String receiveCouponTime; //优惠券领取时间
    private String applyDesc; //适用范围文字说明
    private String courseId; //课程id
    private String courseType; //课程类型1系列课（课程套餐）2直播课，3录播课
    private int couponReceiveStatus; // 优惠券领取状态：1:新领取/已领取 2:已领取 3:优惠券已领完
    /**
     * Prices are strings, so any arithmetic or comparison needs the caller to parse them, and they
     * are null until set.
     */
    private String afterDiscountPrice; // 优惠券折扣后价格
    private String afterDiscountDynamicPrice; // 优惠券折扣后闪购价
    /**
     * Null until setCourseList is called, so readers must handle a missing list as well as an
     * empty one.
     */
    private List<CouponCourseEntity> courseList;

    /**
     * The field is named isChecked while its accessors are setChecked and isChecked, which makes
     * the JavaBean property name "checked".
     */
    private boolean isChecked; //已选择

    /**
     * Set on its own and never derived from courseList, so the count and the size of the list can
     * disagree.
     */
    private int applyCourseNum; //可使用课程数量


    public void setAfterDiscountDynamicPrice(String afterDiscountDynamicPrice) {
        this.afterDiscountDynamicPrice = afterDiscountDynamicPrice;
    }

    public void setAfterDiscountPrice(String afterDiscountPrice) {
        this.afterDiscountPrice = afterDiscountPrice;
    }

    public void setApplicableScope(int applicableScope) {
        this.applicableScope = applicableScope;
    }

    public void setApplyCourseNum(int applyCourseNum) {
        this.applyCourseNum = applyCourseNum;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setCouponReceiveStatus(int couponReceiveStatus) {
        this.couponReceiveStatus = couponReceiveStatus;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through either reference
     * show up in both.
     */
    public void setCourseList(List<CouponCourseEntity> courseList) {
        this.courseList = courseList;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public void setReceiveCouponTime(String receiveCouponTime) {
        this.receiveCouponTime = receiveCouponTime;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public int getApplicableScope() {
        return applicableScope;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getReceiveCouponTime() {
        return receiveCouponTime;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public int getApplyCourseNum() {
        return applyCourseNum;
    }

    public int getCouponReceiveStatus() {
        return couponReceiveStatus;
    }

    public List<CouponCourseEntity> getCourseList() {
        return courseList;
    }

    public String getAfterDiscountPrice() {
        return afterDiscountPrice;
    }

    public String getAfterDiscountDynamicPrice() {
        return afterDiscountDynamicPrice;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
