/*
 * Serializable, so the order can be passed in an Intent. Lombok @Data supplies accessors.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * A shop order's details ("dataInfo"): the order and product, payment and validity times
 * ("yyyy-MM-dd HH:mm:ss"), the receiver and address, and the delivery ("1" shipped, with the
 * logistics company and number).
 */
@Data
public class ShoppingDeatilBean implements Serializable {
    private String orderId;
    private String productName;
    private String productPrice;
    private String payTime;
    private String validTime;
    private String receiver;
    private String contactPhoneNum;
    /**
     * The address comes in four parts that are combined for display.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String detailAddress;
    /**
     * A string, where "1" means shipped. logisticNo and companyName are then the tracking data.
     */
    private String logisStatus;
    private String logisticNo;
    private String companyName;
}
