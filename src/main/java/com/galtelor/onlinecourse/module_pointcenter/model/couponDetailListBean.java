/*
 * Plain holder of one coupon row: an id, a name, a discount description and an end time, all kept
 * as strings with a getter and setter each, so the adapter shows them without conversion.
 */
package com.galtelor.onlinecourse.module_pointcenter.model;

/**
 * A coupon of the member, named like the coupon fields of module_me's CouponEntity.
 */
public class couponDetailListBean {
    private String couponId;
    private String couponName;
    private String discountDesc;
    /**
     * This value is kept as text, so the adapter shows whatever format it holds; nothing here
     * parses it or compares it as a date.
     */
    private String couponEndTime;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }
}
