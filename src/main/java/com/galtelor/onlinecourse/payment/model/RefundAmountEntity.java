/*
 * Holds one refund amount as a string, which is null until it is set or parsed.
 */
package com.galtelor.onlinecourse.payment.model;

public class RefundAmountEntity {

    private String refundAmount;

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }
}
