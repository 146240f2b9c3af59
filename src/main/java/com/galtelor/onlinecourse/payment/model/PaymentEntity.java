/*
 * Holds an order as two strings, id and price; the price is kept as text and is never parsed or
 * checked by these accessors.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 * The order made for a planner service: its id and the price to pay.
 */
public class PaymentEntity {
    private String orderId;
    private String price;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
