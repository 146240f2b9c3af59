/*
 * A mutable request bean for a payment call that carries caller, member and order identifiers, two
 * price amounts and two lists of MspecEntity items. The accessors store and return values as
 * given, with no validation, defaults or conversion.
 */
package com.galtelor.onlinecourse.payment.model;

import java.util.List;

public class ServiceMiniProgramPayReq {

    /**
     * 待支付金额
     */
    private String payMoney;

    private String satokenId;

    private String memberId;

    private String orderTradeNo;

    /**
     * Like payMoney, this amount is held as a String, so any numeric parsing or format checking is
     * up to the code that fills or reads it.
     */
    private String totalPrice;

    /**
     * The setter keeps the caller's list reference, not a copy, so later changes to that list show
     * up through the getter.
     */
    private List<MspecEntity> courseInfoList;

    private List<MspecEntity> serviceInfoList;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getSatokenId() {
        return satokenId;
    }

    public void setSatokenId(String satokenId) {
        this.satokenId = satokenId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrderTradeNo() {
        return orderTradeNo;
    }

    public void setOrderTradeNo(String orderTradeNo) {
        this.orderTradeNo = orderTradeNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<MspecEntity> getCourseInfoList() {
        return courseInfoList;
    }

    public void setCourseInfoList(List<MspecEntity> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }

    public List<MspecEntity> getServiceInfoList() {
        return serviceInfoList;
    }

    public void setServiceInfoList(List<MspecEntity> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }
}
