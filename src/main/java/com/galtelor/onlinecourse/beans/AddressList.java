/*
 * Holds one postal address record as a mutable JavaBean, with every field a String and a plain
 * getter and setter for each. No Lombok is used here, so any new field needs its own accessor pair
 * written by hand. Being Serializable with no declared serialVersionUID, the class gets a computed
 * one, and adding or renaming fields changes it.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

public class AddressList implements Serializable {
    /**
     * Ids are kept as strings, so no numeric parsing or range check happens when values are set.
     */
    private String provinceId;
    private String phoneNum;
    private String areaName;
    private String receiver;
    /**
     * Stored as a String rather than a boolean; the getIsDefault/setIsDefault pair makes the bean
     * property name isDefault.
     */
    private String isDefault;
    private String cityId;
    private String cityName;
    private String postCode;
    private String provinceName;
    private String memberId;
    private String areaId;
    private String addressId;
    private String detailAddress;

    /**
     * Setters store the reference as given, with no trimming, null check or validation.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

}
