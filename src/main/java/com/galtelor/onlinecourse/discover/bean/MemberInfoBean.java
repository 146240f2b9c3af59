/*
 * Carries one member's profile as plain string fields, each set and read through a matching setter
 * and getter that store or return the value unchanged. No field is checked, parsed or derived from
 * another, and all stay null until set, since only the implicit no-argument constructor exists.
 */
package com.galtelor.onlinecourse.discover.bean;

public class MemberInfoBean {

    /**
     * Identifier fields are independent of each other; nothing here requires any of them to be
     * present or keeps them consistent.
     */
    private String memberId;
    private String phoneNum;
    private String memberName;
    private String realName;
    private String randomId;
    private String wxNumber;
    /**
     * Age is text, so arithmetic or comparison needs parsing first, e.g. Integer.parseInt("30")
     * gives 30, and null or non-numeric text makes it throw NumberFormatException.
     */
    private String age;
    private String sex;
    private String imageUrl;
    private String mailAddress;
    /**
     * The address is split over four separate strings; nothing here joins them, so a caller
     * wanting one full address must concatenate province, city, area and detailAddress itself,
     * skipping any that are null.
     */
    private String province;
    private String city;
    private String area;
    private String detailAddress;
    /**
     * memberType and approveFlag are stored as raw strings, so checks must compare content with
     * equals rather than ==.
     */
    private String memberType;
    private String storeId;
    private String remark;
    private String wyToken;
    private String idNumber;
    private String qqId;
    private String appleId;
    /**
     * Both counts are text, not numbers, and nothing in this class updates them when follows
     * change.
     */
    private String funsCount;
    private String followCount;
    private String approveFlag;
    private String registionId;
    private String wxId;

    /**
     * Each setter keeps the reference as passed, so null and empty strings are stored and returned
     * as is by the matching getter.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setWyToken(String wyToken) {
        this.wyToken = wyToken;
    }

    public String getWyToken() {
        return wyToken;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getQqId() {
        return qqId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setFunsCount(String funsCount) {
        this.funsCount = funsCount;
    }

    public String getFunsCount() {
        return funsCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setApproveFlag(String approveFlag) {
        this.approveFlag = approveFlag;
    }

    public String getApproveFlag() {
        return approveFlag;
    }

    /**
     * Accessor names mirror the field name exactly, so any name-based mapping for this value must
     * use registionId.
     */
    public void setRegistionId(String registionId) {
        this.registionId = registionId;
    }

    public String getRegistionId() {
        return registionId;
    }

    /**
     * Like the others, this setter neither validates nor trims, so surrounding whitespace in wxId
     * is kept.
     */
    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getWxId() {
        return wxId;
    }
}
