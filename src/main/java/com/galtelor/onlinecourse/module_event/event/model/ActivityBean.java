/*
 * Holds one discounted course offer decoded from JSON. Each field is bound to its JSON key by
 * @SerializedName, so renaming a Java field leaves the wire format unchanged. Every scalar is kept
 * as a String, prices and counts included, so callers parse and validate numbers themselves. Two
 * lists carry ActivityTagBean display labels. The nested TagListDTO models the same label shape
 * with Integer-typed fields. Getters and setters only read and write fields, with no checks and no
 * derived values.
 */
package com.galtelor.onlinecourse.module_event.event.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields start null and stay null when Gson finds no matching key, so any getter here may return
 * null.
 */
public class ActivityBean {

    @SerializedName("teacherId")
    private String teacherId;

    @SerializedName("courseName")
    private String courseName;

    /**
     * Kept as text rather than a boolean, so any truth test depends on the exact string received.
     */
    @SerializedName("isVip")
    private String isVip;// 是否VIP
    @SerializedName("activityType")
    private String activityType;// 活动类型
    /**
     * Not computed from price and discountPrice here; it holds whatever was decoded or set, so the
     * three values can disagree.
     */
    @SerializedName("subPrice")
    private String subPrice;// 减少的价格
    @SerializedName("courseImage")
    private String courseImage;// 课程图片
    @SerializedName("price")
    private String price;// 原价
    @SerializedName("discountPrice")
    private String discountPrice;// 课程价格
    /**
     * Both label lists hold ActivityTagBean rather than TagListDTO, so level and descType arrive
     * in them as strings.
     */
    @SerializedName("activityTagList")
    private List<ActivityTagBean> activityTagList;
    /**
     * Counts are text, so a caller must parse them before comparing, for example canBuyCount
     * against zero.
     */
    @SerializedName("buyCount")
    private String buyCount;// 购买人数
    @SerializedName("canBuyCount")
    private String canBuyCount;//剩余数量
    @SerializedName("province")
    private String province;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("courseId")
    private String courseId;// 课程ID
    @SerializedName("tagList")
    private List<ActivityTagBean> tagList;
    @SerializedName("courseType")
    private String courseType;// 课程类型

    /**
     * Returned as the raw string; no date parsing or time zone handling happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes tags changes this bean's
     * contents too.
     */
    public List<ActivityTagBean> getActivityTagList() {
        return activityTagList;
    }

    /**
     * Keeps the given reference without copying, so later changes to the caller's list show up
     * here.
     */
    public void setActivityTagList(List<ActivityTagBean> activityTagList) {
        this.activityTagList = activityTagList;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCanBuyCount() {
        return canBuyCount;
    }

    public void setCanBuyCount(String canBuyCount) {
        this.canBuyCount = canBuyCount;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<ActivityTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<ActivityTagBean> tagList) {
        this.tagList = tagList;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(String subPrice) {
        this.subPrice = subPrice;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Carries the same keys as ActivityTagBean, but level, descType and courseType decode as
     * Integer. A missing key leaves them null, and unboxing that null into an int throws
     * NullPointerException. Non-numeric JSON text for these keys makes Gson decoding fail instead.
     */
    public static class TagListDTO {

        @SerializedName("descInfo")
        private String descInfo;
        @SerializedName("level")
        private Integer level;
        @SerializedName("descFontColor")
        private String descFontColor;// 字体颜色
        @SerializedName("descBackColor")
        private String descBackColor;// 背景颜色
        @SerializedName("courseId")
        private String courseId;
        @SerializedName("descType")
        private Integer descType;// 描述类型
        @SerializedName("courseType")
        private Integer courseType;

        public String getDescInfo() {
            return descInfo;
        }

        public void setDescInfo(String descInfo) {
            this.descInfo = descInfo;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public String getDescFontColor() {
            return descFontColor;
        }

        public void setDescFontColor(String descFontColor) {
            this.descFontColor = descFontColor;
        }

        public String getDescBackColor() {
            return descBackColor;
        }

        public void setDescBackColor(String descBackColor) {
            this.descBackColor = descBackColor;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        /**
         * Compare with equals, or with intValue after a null check; == on two Integer objects
         * compares references and fails outside the cached range of -128 to 127.
         */
        public Integer getDescType() {
            return descType;
        }

        public void setDescType(Integer descType) {
            this.descType = descType;
        }

        public Integer getCourseType() {
            return courseType;
        }

        /**
         * Accepts null, which clears the stored type.
         */
        public void setCourseType(Integer courseType) {
            this.courseType = courseType;
        }

    }
}
