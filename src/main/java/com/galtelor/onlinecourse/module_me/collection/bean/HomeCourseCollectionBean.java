/*
 * Holds one course entry for a collection list as a mutable bean: course identity and display
 * text, several price strings, purchase and VIP flags, a set of advertisement and activity fields,
 * a list of nested AdditionInfo descriptors and a list of ActivityTagBean tags. Every value except
 * the check flag and the two lists is kept as a String, so no parsing or validation happens here
 * and callers must convert numbers themselves. Beyond plain field access the class has no logic,
 * with one exception: getSourceType returns a fixed value instead of the stored field.
 */
package com.galtelor.onlinecourse.module_me.collection.bean;

import com.galtelor.onlinecourse.module_event.event.model.ActivityTagBean;

import java.util.List;

/**
 * 主体内容---课程bean
 */
public class HomeCourseCollectionBean {
    /**
     * Identifier of the course; AdditionInfo carries its own courseId as well, and nothing in this
     * class keeps the two in step.
     */
    private String courseId;
    private String courseName;
    private String courseImage;
    /**
     * minPrice, maxPrice and price, and the later oldPrice, subPrice and discountPrice, are
     * separate strings; none is derived from another inside this class, so each must be filled on
     * its own.
     */
    private String maxPrice;
    private String minPrice;
    private String price;
    private String courseType;
    private String province;
    private String buyCount;
    /**
     * isVip and vipStatus are independent strings with no relation enforced between them; each
     * getter returns exactly what was set, or null if nothing was.
     */
    private String isVip;
    private String vipId;
    private String contentType;
    private String sourceType;

    /**
     * Advertisement, link, activity and upload fields share one declaration; all start as null and
     * change only through their setters.
     */
    private String dataType, advId, advType, advName, linkType, linkTo, subPrice, discountPrice,
            mspecType, activityStatus, activityType, advImage, uploadName, uploadImage, canBuyCount;
    private String oldPrice;
    private String teacherName;

    private String createTime;
    private String labelId;

    /**
     * Nested descriptor entries; null until setAdditionInfo is called, since no empty list is
     * created here.
     */
    private List<AdditionInfo> additionInfo;

    /**
     * The list reference is stored and returned as given, so changes the caller later makes to
     * that same list are seen through getActivityTagList.
     */
    private List<ActivityTagBean> activityTagList;
    private String vipStatus;

    /**
     * Selection flag, false by default and changed only through setCheck.
     */
    private boolean isCheck;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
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

    public List<ActivityTagBean> getActivityTagList() {
        return activityTagList;
    }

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

    /**
     * Declared after its accessors; field order has no effect in Java, and it starts as null like
     * the other strings.
     */
    private String teacherId;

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

    public List<AdditionInfo> getAdditionInfo() {
        return additionInfo;
    }

    public void setAdditionInfo(List<AdditionInfo> additionInfo) {
        this.additionInfo = additionInfo;
    }

    /**
     * Non-static inner class, so every instance holds a reference to an enclosing
     * HomeCourseCollectionBean, and code outside the bean must create one through an existing bean
     * (bean.new AdditionInfo()). Each entry holds one extra description: its text and type,
     * background and font colour strings stored as given with no colour parsing, plus a course
     * type, level and course id.
     */
    public class AdditionInfo {
        private String descType;
        private String descInfo;
        private String descBackColor;
        private String descFontColor;
        private String courseType;
        private String level;
        private String courseId;

        /**
         * Explicit no-argument constructor; every field starts as null.
         */
        public AdditionInfo() {
        }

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
     * Always returns the constant "9", independent of whatever setSourceType stored in the
     * sourceType field.
     */
    public String getSourceType() {
        return "9";
    }
}
