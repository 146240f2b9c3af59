/*
 * Wraps one RefundMoneyEntity in refundInfo, which is null until it is set or parsed.
 */
package com.galtelor.onlinecourse.payment.model;

public class RefundMoneyRsp {
    private RefundMoneyEntity refundInfo;

    public void setRefundInfo(RefundMoneyEntity refundInfo) {
        this.refundInfo = refundInfo;
    }

    public RefundMoneyEntity getRefundInfo() {
        return refundInfo;
    }
}
