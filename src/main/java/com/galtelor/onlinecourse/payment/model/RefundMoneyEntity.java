/*
 * Carries a refund's amount and its two times, all as strings that are stored and returned
 * unchanged.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 * The refund of an order: amount and the times it was applied for and passed.
 */
public class RefundMoneyEntity {
    private String refundMoney;
    /**
     * The time the refund was applied for; refundPassTime is the time it was passed, and either
     * may be null until set.
     */
    private String refundTime;
    private String refundPassTime;

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundPassTime() {
        return refundPassTime;
    }

    public void setRefundPassTime(String refundPassTime) {
        this.refundPassTime = refundPassTime;
    }
}
