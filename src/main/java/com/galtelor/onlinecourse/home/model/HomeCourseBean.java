/*
 * Holds one item of home-page data as plain mutable fields: course details such as name, teacher
 * and several prices, advertisement fields with a link target, and activity fields with a tag
 * list. Every value is a String or a List with no parsing or validation, so callers fill it
 * through setters and read it back unchanged through getters. The one exception is getSourceType,
 * which returns a constant instead of its field. The nested AdditionInfo class describes extra
 * entries, each with text and its font and background colors.
 */
package com.galtelor.onlinecourse.home.model;

import com.galtelor.onlinecourse.module_event.event.model.ActivityTagBean;

import java.util.List;

public class HomeCourseBean {

    /**
     * Written by setSourceType but not read by any method here, because getSourceType returns a
     * constant instead.
     */
    private String sourceType;
    private String courseName;
    private String teacherId;
    private String courseImage;
    private String province;
    private String createTime;
    private String labelId;
    /**
     * This price and minPrice, maxPrice, oldPrice, discountPrice and subPrice are kept as text
     * exactly as given. Any comparison or sum needs the caller to parse them, and a null or
     * non-numeric value fails at that parse, not here.
     */
    private String price;
    private String minPrice;
    private String maxPrice;
    private String vipStatus;
    /**
     * The course identifier is also held in each AdditionInfo entry, and nothing in this class
     * keeps the two in step.
     */
    private String courseId;
    private String linkTo;
    private String advId;
    private String advType;
    private String advName;
    private String linkType;
    private String advImage;
    /**
     * Stays null until setAdditionInfo is called and no empty list is ever created, so callers
     * that iterate it must check for null first.
     */
    private List<AdditionInfo> additionInfo;
    /**
     * isVip and vipStatus are separate strings with no link between them, so setting one leaves
     * the other as it was.
     */
    private String isVip;
    private String vipId;
    private String dataType;
    private String oldPrice;
    private String teacherName;
    /**
     * Counts such as buyCount and canBuyCount are also strings, so they compare as text unless
     * parsed first: "10".compareTo("9") is negative, even though 10 is greater than 9.
     */
    private String buyCount;
    private String courseType;

    /**
     * Null until set, like additionInfo. The element type comes from the event module.
     */
    private List<ActivityTagBean> activityTagList;
    private String discountPrice;
    private String subPrice;
    private String activityType;
    private String canBuyCount;
    private String activityStatus;
    private String mspecType;
    private String contentType;
    private String uploadName;
    private String uploadImage;
    /**
     * Differs from sourceType only by letter case. It is a separate field whose getter, unlike
     * getSourceType, returns what was stored.
     */
    private String sourcetype;
    private String teacher;
    private String view;

    public void setView(String view) {
        this.view = view;
    }

    public String getView() {
        return view;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getUploadImage() {
        return uploadImage;
    }

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMspecType() {
        return mspecType;
    }

    public void setMspecType(String mspecType) {
        this.mspecType = mspecType;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getCanBuyCount() {
        return canBuyCount;
    }

    public void setCanBuyCount(String canBuyCount) {
        this.canBuyCount = canBuyCount;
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

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result show
     * up in this bean.
     */
    public List<ActivityTagBean> getActivityTagList() {
        return activityTagList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here too.
     */
    public void setActivityTagList(List<ActivityTagBean> activityTagList) {
        this.activityTagList = activityTagList;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * As with the tag list, the caller gets the live list and may get null.
     */
    public List<AdditionInfo> getAdditionInfo() {
        return additionInfo;
    }

    public void setAdditionInfo(List<AdditionInfo> additionInfo) {
        this.additionInfo = additionInfo;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getAdvType() {
        return advType;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getAdvImage() {
        return advImage;
    }

    public void setAdvImage(String advImage) {
        this.advImage = advImage;
    }

    /**
     * Always returns "9", whatever setSourceType stored, so every bean reports the same value to
     * callers of this getter.
     */
    public String getSourceType() {
        return "9";
    }

    /**
     * One extra descriptive entry attached to a course: text in descInfo, a descType and level,
     * and its colors, all as strings. It is static, so it can be built without an outer
     * HomeCourseBean.
     */
    public static class AdditionInfo {

        private String level;
        private String courseType;
        private String descType;
        private String descInfo;
        /**
         * The font and background colors are stored as given with no format check, so any parsing
         * happens wherever they are applied.
         */
        private String descFontColor;
        private String descBackColor;
        /**
         * Set independently of the outer bean's courseId.
         */
        private String courseId;

        public String getDescInfo() {
            return descInfo;
        }

        public void setDescInfo(String descInfo) {
            this.descInfo = descInfo;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDescFontColor() {
            return descFontColor;
        }

        public void setDescFontColor(String descFontColor) {
            this.descFontColor = descFontColor;
        }

        public String getDescType() {
            return descType;
        }

        public void setDescType(String descType) {
            this.descType = descType;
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
    }
}
