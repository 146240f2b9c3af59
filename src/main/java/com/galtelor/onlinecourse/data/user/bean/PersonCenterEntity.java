/*
 * Profile of one member as a serializable object: identity, age, sex, location, school and study
 * totals, lists of highlights, background images, labels and medals, and int flags for whether the
 * profile is the viewer's own, a friend's, blocked or VIP. Lombok generates the getters, and the
 * hand-written setters below assign each value directly.
 */
package com.galtelor.onlinecourse.data.user.bean;

import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class PersonCenterEntity implements Serializable {

    /**
     * 会员ID
     */
    @Getter
    private String memberId;

    /**
     * 会员名称/昵称
     */
    @Getter
    private String memberName;

    /**
     * 年龄
     */
    @Getter
    private String age;

    /**
     * 年龄(带汉字 岁)
     */
    @Getter
    private String ageNum;

    /**
     * 星座
     */
    @Getter
    private String zodiacSign;

    /**
     * 性别
     */
    @Getter
    private String sex;

    /**
     * 图片地址
     */
    @Getter
    private String imageUrl;

    /**
     * 省
     */
    @Getter
    private String province;

    /**
     * 市
     */
    @Getter
    private String city;

    /**
     * 区
     */
    @Getter
    private String area;

    /**
     * 详细地址
     */
    @Getter
    private String detailAddress;

    /**
     * 个人简介
     */
    @Getter
    private String userDesc;

    /**
     * 所在归属地
     */
    @Getter
    private String ipCity;

    /**
     * 所属学校
     */
    @Getter
    private String school;

    /**
     * 累计学习时长
     */
    @Getter
    private String studyTimeCount;

    /**
     * 开始学习天数（距离）
     */
    @Getter
    private int studyDay;

    /**
     * 个人亮点
     */
    @Getter
    private List<HighlightEntity> highlightList;

    /**
     * 背景图片
     */
    @Getter
    private List<BackgroundImageEntity> backgroundImageList;

    /**
     * 个人标签
     */
    @Getter
    private List<LabelItemEntity> labelList;

    /**
     * 勋章
     */
    @Getter
    private List<MedalEntity> medalList;

    /**
     * 是不是自己:0否;1是
     */
    @Getter
    private int mySelfFlag;

    /**
     * 是不是好友 0否 1是
     */
    @Getter
    private int friendFlag;

    /**
     * 是否被人拉黑:0否;1是
     */
    @Getter
    private int blackFlag;

    /**
     * 是不是VIP用户：1：是；2：不是
     */
    @Getter
    private int vipflag;

    /**
     * Stores the bare age string; ageNum is set separately with its unit text, and nothing here
     * keeps the two in step.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeNum(String ageNum) {
        this.ageNum = ageNum;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getBackgroundImageList; null is accepted and stays null.
     */
    public void setBackgroundImageList(List<BackgroundImageEntity> backgroundImageList) {
        this.backgroundImageList = backgroundImageList;
    }

    /**
     * No range check: any int is stored, so values other than the documented 0 and 1 pass through
     * unchanged.
     */
    public void setBlackFlag(int blackFlag) {
        this.blackFlag = blackFlag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setFriendFlag(int friendFlag) {
        this.friendFlag = friendFlag;
    }

    /**
     * A null list is stored as null, not replaced with an empty list.
     */
    public void setHighlightList(List<HighlightEntity> highlightList) {
        this.highlightList = highlightList;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    /**
     * Elements are LabelItemEntity from the IM module; serializing this object with a non-empty
     * list needs that type to be serializable as well.
     */
    public void setLabelList(List<LabelItemEntity> labelList) {
        this.labelList = labelList;
    }

    public void setMedalList(List<MedalEntity> medalList) {
        this.medalList = medalList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMySelfFlag(int mySelfFlag) {
        this.mySelfFlag = mySelfFlag;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Study days are an int while accumulated study time is kept as a string, so each is set and
     * read in its own form.
     */
    public void setStudyDay(int studyDay) {
        this.studyDay = studyDay;
    }

    public void setStudyTimeCount(String studyTimeCount) {
        this.studyTimeCount = studyTimeCount;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    /**
     * vipflag counts 1 as VIP and 2 as not, unlike the 0/1 flags above, and an unset value stays
     * 0, which is neither code.
     */
    public void setVipflag(int vipflag) {
        this.vipflag = vipflag;
    }

    public void setZodiacSign(String zodiacSign) {
        this.zodiacSign = zodiacSign;
    }
}
