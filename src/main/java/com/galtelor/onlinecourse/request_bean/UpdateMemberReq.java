/*
 * Holds a member's profile fields as Strings plus a list of image URLs, each with a getter and
 * setter and no checks.
 */
package com.galtelor.onlinecourse.request_bean;

import java.util.List;

/**
 * Body of the update-member call; only the fields that are set change.
 */
public class UpdateMemberReq {
    private String memberName;
    /**
     * imageUrl holds one image and imageUrlList several. The two are set separately, and nothing
     * keeps them in step.
     */
    private String imageUrl;
    /**
     * The list is kept by reference as passed.
     */
    private List<String> imageUrlList;
    /**
     * sex is a String whose values are not fixed here.
     */
    private String sex;
    /**
     * age is a String, so any number must be formatted by the caller.
     */
    private String age;
    /**
     * province, city, area and detailAddress are separate Strings, and none is checked against the
     * others.
     */
    private String province;
    private String city;
    private String area;
    private String detailAddress;
    private String school;
    /**
     * userDesc is free text with no length limit in this class.
     */
    private String userDesc;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }
}
