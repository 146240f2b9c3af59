/*
 * Four String fields with getters and setters: catelogId, orderType1, orderType2 and
 * rightRateType.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Body of the special practice call.
 */
public class SubjectNoteVipReq {
    private String catelogId;
    /**
     * orderType1 and orderType2 are two independent String settings; this class does not define
     * their accepted values.
     */
    private String orderType1;
    private String orderType2;
    /**
     * Left null when not set, like the other fields.
     */
    private String rightRateType;

    public String getCatelogId() {
        return catelogId;
    }

    public void setCatelogId(String catelogId) {
        this.catelogId = catelogId;
    }

    public String getOrderType1() {
        return orderType1;
    }

    public void setOrderType1(String orderType1) {
        this.orderType1 = orderType1;
    }

    public String getOrderType2() {
        return orderType2;
    }

    public void setOrderType2(String orderType2) {
        this.orderType2 = orderType2;
    }

    public String getRightRateType() {
        return rightRateType;
    }

    public void setRightRateType(String rightRateType) {
        this.rightRateType = rightRateType;
    }
}
