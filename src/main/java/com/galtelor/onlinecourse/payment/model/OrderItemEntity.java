/*
 * Represents one order row: payment and price strings, status and type codes, refund details, an
 * uploaded name and image, and two nested lists of course and service entries. It implements
 * Serializable, so it can pass through Java serialization. Any non-empty dataList or serviceList
 * must then hold serializable elements, or writing the object fails. Fields and accessors are
 * interleaved, but each accessor touches only its own field.
 */
package com.galtelor.onlinecourse.payment.model;

import java.io.Serializable;
import java.util.List;

public class OrderItemEntity implements Serializable {

    /**
     * All money values are strings as received, so summing payMoney, specialPrice or
     * refundProductPrice needs parsing first.
     */
    private String payMoney;
    private String orderId;
    private String orderStatus;
    private String productType;
    private String specialPrice;
    private String uploadImage;
    /**
     * ifRefund is an int, so a payload without it reads as 0.
     */
    private int ifRefund;
    private String payTime;
    private String refundProductPrice;
    private String uploadName;
    private String refundShoppingId;
    private String preferentialPrice;

    /**
     * Stores the list reference rather than a copy, so later edits to the caller's list appear
     * through getDataList.
     */
    public void setDataList(List<OrderCourseEntity> dataList) {
        this.dataList = dataList;
    }

    public void setIfRefund(int ifRefund) {
        this.ifRefund = ifRefund;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRefundProductPrice(String refundProductPrice) {
        this.refundProductPrice = refundProductPrice;
    }

    public void setRefundShoppingId(String refundShoppingId) {
        this.refundShoppingId = refundShoppingId;
    }

    /**
     * The same applies here: serviceList shares the caller's list.
     */
    public void setServiceList(List<OrderServiceEntity> serviceList) {
        this.serviceList = serviceList;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    /**
     * Both nested lists stay null when no value is set or parsed, so check for null before
     * iterating.
     */
    private List<OrderCourseEntity> dataList;

    public List<OrderServiceEntity> getServiceList() {
        return serviceList;
    }

    private List<OrderServiceEntity> serviceList;

    public String getPayMoney() {
        return payMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getIfRefund() {
        return ifRefund;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getUploadImage() {
        return uploadImage;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getUploadName() {
        return uploadName;
    }

    public String getProductType() {
        return productType;
    }

    public String getRefundProductPrice() {
        return refundProductPrice;
    }

    public String getRefundShoppingId() {
        return refundShoppingId;
    }

    public List<OrderCourseEntity> getDataList() {
        return dataList;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

}
