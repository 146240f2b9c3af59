/*
 * Holds one order's details as plain string fields, plus a nested list of bxsListBean records,
 * with no logic of its own.
 */
package com.galtelor.onlinecourse.material.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MaterialOrderBean implements Serializable {
    /**
     * Null until set; Java serialization of the bean also needs the assigned List implementation
     * to be Serializable.
     */
    private List<bxsListBean> bxsList;
    private String provinceId;
    private String createTime;
    private String logisStatus;
    private String receiver;
    private String cityId;
    private String cityName;
    private String provinceName;
    private String payTime;
    private String areaId;
    private String productType;
    private String updateImage;
    private String materialImage;
    private String logisticNo;
    private String orderId;
    private String companyName;
    private String orderStatus;
    private String detailAddress;
    private String productId;
    private String shoppingId;
    private String areaName;
    private String validTime;
    private String contactPhoneNum;
    private String payType;
    private String memberId;
    private String companyId;
    /**
     * Stored as text like the times and ids, so callers must parse it before arithmetic or
     * comparison.
     */
    private String productPrice;
    private String productName;
    private String uploadImage;
    private String uploadName;

    @Data
    public static class bxsListBean implements Serializable {
        private String bxsStatus;
        private String imageUrl;
        private String isProhibit;
        private String beginTime;
        private String endTime;
        private String orderStatus;
        private String onService;
        private String courseShoppingId;
        private String payTypeDesc;
        private String shoppingId;
        private String payMoney;
        private String days;
        private String payType;
        private String bxsId;
        private String memberName;
        private String isValid;
    }
}
