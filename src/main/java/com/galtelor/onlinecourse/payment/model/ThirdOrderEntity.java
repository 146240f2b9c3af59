/*
 * Wraps the provider's int order status; an unset status reads as 0, which is not the paid value
 * 4.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 * The state of an order at the payment provider; orderStatus 4 is paid.
 */
public class ThirdOrderEntity {
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
