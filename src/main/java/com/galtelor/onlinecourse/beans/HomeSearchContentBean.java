/*
 * Holds a home search result split into two lists, materialCourse and courseInfoS, and each list
 * uses its own nested course type. Both course types carry similar string fields for name, image,
 * prices, counts, VIP and activity data. Each also has a list of activity tags and a list of
 * additions, whose nine string fields describe text, colors, level, image and the course they
 * point to. Values are kept as Strings or list references and are returned as stored, with no
 * parsing or checks. The one exception is getSourceType in the video course type, which does not
 * return its field.
 */
package com.galtelor.onlinecourse.beans;

import com.galtelor.onlinecourse.module_event.event.model.ActivityTagBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes both lists and every element in them, so the
 * concrete list classes and all element types, ActivityTagBean included, must be serializable, or
 * writeObject throws NotSerializableException. No serialVersionUID is declared, so the JVM derives
 * one from the class shape, and adding or removing a field changes it.
 */
public class HomeSearchContentBean implements Serializable {

    private List<MaterialCourseBean> materialCourse;   //直播课
    private List<CourseInfoSBean> courseInfoS;    //视频课

    /**
     * Returns the stored list reference itself, so changes a caller makes through it show up in
     * this bean; returns null if nothing was set.
     */
    public List<MaterialCourseBean> getMaterialCourse() {
        return materialCourse;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * are seen here too.
     */
    public void setMaterialCourse(List<MaterialCourseBean> materialCourse) {
        this.materialCourse = materialCourse;
    }

    public List<CourseInfoSBean> getCourseInfoS() {
        return courseInfoS;
    }

    public void setCourseInfoS(List<CourseInfoSBean> courseInfoS) {
        this.courseInfoS = courseInfoS;
    }


    /**
     * Holds one video course entry. Compared with MaterialCourseBean it adds uploadImage and
     * sourceType. Its additions use AdditionsBeanX, a separate class with the same fields, so an
     * additions list from one course type cannot be assigned to the other.
     */
    public static class CourseInfoSBean implements Serializable {

        private String courseImage;
        private String courseName;
        private String oldPrice;
        private String buyCount;
        private String contentType;
        private String vipId;
        /**
         * Prices are strings, so any arithmetic or comparison needs parsing first, and
         * Double.parseDouble throws on null or non-numeric text such as an empty string.
         */
        private String price;
        private String subPrice;
        private String memberName;
        private String discountPrice;
        private String activityType;
        private String activityStatus;
        /**
         * A count held as a string, as buyCount is; compare numerically only after parsing,
         * because string order puts "10" before "9".
         */
        private String canBuyCount;
        private String courseId;
        private String courseType;
        private String mspecType;
        /**
         * Null until set; the getter and setter pass the list reference through unchanged, as the
         * other list accessors here do.
         */
        private List<ActivityTagBean> activityTagList;
        private List<AdditionsBeanX> additions;
        /**
         * Written only by setSourceType and read by no method of this class, so a value set here
         * survives only in the field and in the bean's serialized form.
         */
        private String sourceType;
        private String view;  //浏览量

        private String uploadName;
        private String uploadImage;

        public void setView(String view) {
            this.view = view;
        }

        public String getView() {
            return view;
        }


        public String getMspecType() {
            return mspecType;
        }

        public void setMspecType(String mspecType) {
            this.mspecType = mspecType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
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
         * Returns the live list, not a copy, so sorting or filtering it in place changes this
         * entry's tags too.
         */
        public List<ActivityTagBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<ActivityTagBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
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

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }

        /**
         * Returns the stored additions list as-is; it holds AdditionsBeanX elements, not
         * MaterialCourseBean.AdditionsBean ones.
         */
        public List<AdditionsBeanX> getAdditions() {
            return additions;
        }

        public void setAdditions(List<AdditionsBeanX> additions) {
            this.additions = additions;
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

        // always reports "9", whatever was set
        public String getSourceType() {
            return "9";
        }

        /**
         * Holds one addition entry: a description type and text, font and background colors, a
         * level, an image URL, and ids that link it back to a course. It has the same fields and
         * accessors as MaterialCourseBean.AdditionsBean but is a separate type, so moving entries
         * between the two course types means copying them field by field.
         */
        public static class AdditionsBeanX implements Serializable{

            private String descType;
            private String descInfo;
            /**
             * Color values are kept as the raw strings received, with no format check at this
             * level.
             */
            private String descFontColor;
            private String descBgtColor;
            /**
             * A string, so ordering additions by level needs parsing first; comparing the strings
             * directly puts "10" before "2".
             */
            private String level;
            private String imageUrl;
            private String courseType;
            /**
             * These courseType and courseId values are separate copies from the enclosing course
             * entry's fields, and nothing in this class keeps the two in agreement.
             */
            private String additionId;
            private String courseId;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getDescInfo() {
                return descInfo;
            }

            public void setDescInfo(String descInfo) {
                this.descInfo = descInfo;
            }

            public String getDescType() {
                return descType;
            }

            public void setDescType(String descType) {
                this.descType = descType;
            }

            public String getDescFontColor() {
                return descFontColor;
            }

            public void setDescFontColor(String descFontColor) {
                this.descFontColor = descFontColor;
            }

            public String getDescBgtColor() {
                return descBgtColor;
            }

            public void setDescBgtColor(String descBgtColor) {
                this.descBgtColor = descBgtColor;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getAdditionId() {
                return additionId;
            }

            public void setAdditionId(String additionId) {
                this.additionId = additionId;
            }


        }
    }

    /**
     * Holds one course entry from the materialCourse list. It has the same course fields as
     * CourseInfoSBean, except that it has no sourceType or uploadImage, and its additions use the
     * nested AdditionsBean type instead of AdditionsBeanX.
     */
    public static class MaterialCourseBean implements Serializable {

        private String courseName;
        private String memberName;
        private String canBuyCount;
        private String view;
        private String activityType;
        private String subPrice;
        /**
         * Like the other prices and counts here, this is an unparsed string; null means it was
         * never set, not zero.
         */
        private String discountPrice;
        private String uploadName;
        private String courseImage;
        private String price;
        private String oldPrice;
        private String buyCount;
        private String courseId;
        private String courseType;
        private String contentType;
        private String vipId;
        private String mspecType;
        /**
         * Typed to the nested AdditionsBean below, so a list built for
         * CourseInfoSBean.AdditionsBeanX does not compile here even though the fields match.
         */
        private List<AdditionsBean> additions;
        private List<ActivityTagBean> activityTagList;

        public void setView(String view) {
            this.view = view;
        }

        public String getView() {
            return view;
        }

        public void setUploadName(String uploadName) {
            this.uploadName = uploadName;
        }

        public String getUploadName() {
            return uploadName;
        }

        public String getMspecType() {
            return mspecType;
        }

        public void setMspecType(String mspecType) {
            this.mspecType = mspecType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        /**
         * Declared below the accessors that use it; Java resolves fields across the whole class
         * body, so this placement makes no difference to them.
         */
        private String activityStatus;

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
         * Returns the stored tag list reference, so changes a caller makes through it are visible
         * to every holder of this entry.
         */
        public List<ActivityTagBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<ActivityTagBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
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

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }

        public List<AdditionsBean> getAdditions() {
            return additions;
        }

        /**
         * Stores the given list reference without copying it; passing null leaves the entry with
         * no additions list, and getAdditions then returns null.
         */
        public void setAdditions(List<AdditionsBean> additions) {
            this.additions = additions;
        }

        /**
         * Field-for-field the same as AdditionsBeanX; a field added to one class does not appear
         * in the other, so the two shapes can drift apart unless both are edited.
         */
        public static class AdditionsBean implements Serializable{

            private String descType;
            private String descInfo;
            private String descFontColor;
            private String descBgtColor;
            private String level;
            private String imageUrl;
            private String courseType;
            private String additionId;
            /**
             * Course link held as a plain string, separate from the enclosing entry's courseId,
             * with no check that they match.
             */
            private String courseId;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getDescInfo() {
                return descInfo;
            }

            public void setDescInfo(String descInfo) {
                this.descInfo = descInfo;
            }

            public String getDescType() {
                return descType;
            }

            public void setDescType(String descType) {
                this.descType = descType;
            }

            public String getDescFontColor() {
                return descFontColor;
            }

            public void setDescFontColor(String descFontColor) {
                this.descFontColor = descFontColor;
            }

            public String getDescBgtColor() {
                return descBgtColor;
            }

            public void setDescBgtColor(String descBgtColor) {
                this.descBgtColor = descBgtColor;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getAdditionId() {
                return additionId;
            }

            public void setAdditionId(String additionId) {
                this.additionId = additionId;
            }
        }
    }
}
