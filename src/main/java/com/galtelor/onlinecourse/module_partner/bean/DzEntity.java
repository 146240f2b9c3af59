/*
 * Serializable record for one partner listing. Every field is kept as a string, including the
 * coded sex and isMine values, so callers compare text rather than numbers or booleans. In
 * PartnerFragment, dzId names the listing when it is deleted, while memberId opens the chat and
 * the personal centre and builds the complaint and online-state ids.
 */
package com.galtelor.onlinecourse.module_partner.bean;

import java.io.Serializable;

public class DzEntity implements Serializable {
    // 驿友id
    private String dzId;
    // 1:男 2：女
    private String sex;
    // 0：不是我的  1：是我的
    private String isMine;
    /**
     * Stored and returned as given, with no check of its format.
     */
    private String imageUrl;
    // 驿友id
    private String memberId;
    // 驿友名称
    private String memberName;
    // 标签名称
    private String labelName;
    // 驿友内容
    private String contentDesc;
    // 城市
    private String city;
    // 备考情况
    private String studyTime;

    public void setCity(String city) {
        this.city = city;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setDzId(String dzId) {
        this.dzId = dzId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Expects the string "0" or "1". A caller that tests for a boolean or an integer will not
     * match.
     */
    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    /**
     * Used as the id of the listing to delete, separate from getMemberId, which names the person.
     */
    public String getDzId() {
        return dzId;
    }

    public String getSex() {
        return sex;
    }

    public String getIsMine() {
        return isMine;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public String getCity() {
        return city;
    }

    public String getStudyTime() {
        return studyTime;
    }
}
