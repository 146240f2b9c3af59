/*
 * Wraps an order-list response: a list of OrderItemEntity read from "orderList" and one
 * OrderAddressEntity held in addressMap.
 */
package com.galtelor.onlinecourse.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyOrderRsp {

    @SerializedName("orderList")
    private List<OrderItemEntity> orderList;

    public void setOrderList(List<OrderItemEntity> orderList) {
        this.orderList = orderList;
    }

    private OrderAddressEntity addressMap;

    public void setAddressMap(OrderAddressEntity addressMap) {
        this.addressMap = addressMap;
    }

    public OrderAddressEntity getAddressMap() {
        return addressMap;
    }

    public List<OrderItemEntity> getOrderList() {
        return orderList;
    }
}
