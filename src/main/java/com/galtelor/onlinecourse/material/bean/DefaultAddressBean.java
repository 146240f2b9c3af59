/*
 * Carries one stored postal address with its receiver, contact number and owning member id, each
 * field a string with a plain setter and getter and no checks. Region data comes in id and name
 * pairs for province, city and area, and nothing keeps a pair consistent, so a caller that changes
 * an id must also set the matching name.
 */
package com.galtelor.onlinecourse.material.bean;

public class DefaultAddressBean {
    private String provinceId;
    /**
     * Kept as a string, like postCode, so leading zeros and other characters survive unchanged; no
     * format is checked.
     */
    private String phoneNum;
    private String areaName;
    private String receiver;
    /**
     * A string rather than a boolean, exposed through getIsDefault and setIsDefault, so callers
     * compare its text and any value, null included, is accepted.
     */
    private String isDefault;
    private String cityId;
    private String cityName;
    private String postCode;
    private String provinceName;
    private String memberId;
    private String areaId;
    /**
     * Null until set, as is every field here, since the class has only the implicit no-argument
     * constructor.
     */
    private String addressId;
    private String detailAddress;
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
