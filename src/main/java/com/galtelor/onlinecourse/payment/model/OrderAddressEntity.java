/*
 * Holds one postal address as strings: recipient and phone, province, city and area each as an id
 * with a name, the detailed address, post code, owning member id and address id. Every field is a
 * String with a plain getter and setter, so nothing is validated or combined here.
 */
package com.galtelor.onlinecourse.payment.model;

public class OrderAddressEntity {

    private String phoneNum;
    private String areaName;
    private String receiver;
    /**
     * isDefault is a String rather than a boolean, so callers compare its text instead of testing
     * it as true or false, and an absent value is null.
     */
    private String isDefault;
    private String areaId;
    private String detailAddress;

    /**
     * This accessor works on the provinceId field declared further down, since Java allows members
     * in any order within a class.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    private String cityId;
    private String cityName;
    private String postCode;
    private String provinceName;
    private String memberId;
    private String addressId;
    /**
     * Together with provinceName, cityId with cityName and areaId with areaName, this forms three
     * id and name pairs. Setting one half of a pair does not update the other half.
     */
    private String provinceId;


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
