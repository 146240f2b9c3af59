/*
 * Carries one member for the square, contacts and search lists: id, name, avatar URL, sex, phone,
 * address, friend status and label names. Every field except friendStatus is a string or a list,
 * so a value that was not sent stays null.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

/**
 * A member as listed in the square, contacts and search; friendStatus 0/3 not added, 1 waiting for verification, 2 friend.
 */
public class MemberEntity {
    private String memberId;
    private String memberName;
    private String imageUrl;
    private String sex;
    private String phoneNum;
    private String address;
    /**
     * A status that was not sent reads as 0, which the class comment counts as not added, so such
     * a member falls into the same case as one not yet added.
     */
    private int friendStatus;
    /**
     * Null when no labels were set, which is distinct from an empty list, so a reader must check
     * it before iterating.
     */
    private List<String> labelNames;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }

    public void setLabelNames(List<String> labelNames) {
        this.labelNames = labelNames;
    }
}
