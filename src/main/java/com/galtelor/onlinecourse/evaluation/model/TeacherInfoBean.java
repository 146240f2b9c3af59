/*
 * Holds a set of mutable fields plus several nested element types, with no logic beyond storing
 * and returning values. Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for the top-level fields. Callers fill fields through setters in any order and read them back
 * through getters; every reference field stays null and every int stays 0 until set. Apart from
 * TeacherTag, every nested class is non-static, so building one needs an enclosing instance, as in
 * bean.new Tags().
 */
package com.galtelor.onlinecourse.evaluation.model;

import com.galtelor.onlinecourse.course.model.LessonSetListBean;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * The generated equals compares every field, lists included, through List.equals, which calls each
 * element's equals. Tags and TeacherTag declare no equals, so their elements compare by identity.
 * Two beans built separately with identical tag text are therefore unequal.
 */
@Data
public class TeacherInfoBean {


    private String token;
    private String bjyVideoId;
    /**
     * Kept as text rather than boolean, so any yes/no check must compare strings and handle null
     * when the value was never set.
     */
    private String isOver;
    /**
     * Each element is an inner Tags, which needs an enclosing instance to construct.
     */
    private List<Tags> selectedList;
    private List<EvaluationTagBean> tags;
    /**
     * Nothing here ties this list's size to evluateCount; each is set on its own.
     */
    private List<EvaluationListBean> evaluate;
    private String imageUrl;
    private String remark;
    private String videoUrl;
    /**
     * Elements are LessonSetListBean from the course model, not the nested Introduce class below.
     */
    private List<LessonSetListBean> introduce;
    private String teacherSay;
    private List<TeacherTag> teacherTag;
    private String memberId;
    private String memberName;
    /**
     * An int defaults to 0, so an unset count cannot be told apart from a real count of zero.
     */
    private int evluateCount;
    /**
     * Also holds LessonSetListBean, not the nested CourseBuying class.
     */
    private List<LessonSetListBean> courseBuying;
    private String teacherDesc;
    private String banner;


    /**
     * Element type of Introduce.lessonLabelList, with hand-written accessors. Having no equals,
     * instances compare by identity.
     */
    public class LessonLabelList {

        /**
         * Defaults to 0 when never set.
         */
        private int labelId;
        private String labelPosition;
        private String labelName;
        /**
         * Colors are kept as plain strings, and no format is checked when they are set.
         */
        private String labelColor;
        private String fontColor;

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public int getLabelId() {
            return labelId;
        }

        public void setLabelPosition(String labelPosition) {
            this.labelPosition = labelPosition;
        }

        public String getLabelPosition() {
            return labelPosition;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getFontColor() {
            return fontColor;
        }

    }

    /**
     * Element type shared by Introduce.lessonTeacherList and CourseBuying.lessonTeacherList. Being
     * an inner class, it needs an outer TeacherInfoBean to instantiate.
     */
    public class LessonTeacherList {

        /**
         * Defaults to 0 when never set, like every int field here.
         */
        private int relateId;
        private String memberId;
        private String memberName;
        private String imageUrl;

        public void setRelateId(int relateId) {
            this.relateId = relateId;
        }

        public int getRelateId() {
            return relateId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

    }

    /**
     * Groups lesson data together with nested label and teacher lists. Each field has a plain
     * setter that stores the value and a getter that returns it unchanged.
     */
    public class Introduce {

        private int lessonId;
        private String lessonName;
        private String lessonNameSub;
        private String lessonImageUrl;
        private String hierarchyId;
        private String parentId;
        private String cateLog;
        private String hasson;
        private String auditionUrl;
        /**
         * Prices are strings, so comparing them orders by characters, not value. For example,
         * "10".compareTo("9") is negative, and numeric order needs parsing first.
         */
        private String minPrice;
        private String maxPrice;
        private String buyCount;
        private String vipPrice;
        /**
         * Stored as text here, while TeacherTag.createTime is a long, so the two cannot be
         * compared without converting one of them.
         */
        private String createTime;
        private String productType;
        /**
         * Holds structured LessonLabelList objects, unlike the plain strings in CourseBuying.
         */
        private List<LessonLabelList> lessonLabelList;
        private List<LessonTeacherList> lessonTeacherList;

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonNameSub(String lessonNameSub) {
            this.lessonNameSub = lessonNameSub;
        }

        public String getLessonNameSub() {
            return lessonNameSub;
        }

        public void setLessonImageUrl(String lessonImageUrl) {
            this.lessonImageUrl = lessonImageUrl;
        }

        public String getLessonImageUrl() {
            return lessonImageUrl;
        }

        public void setHierarchyId(String hierarchyId) {
            this.hierarchyId = hierarchyId;
        }

        public String getHierarchyId() {
            return hierarchyId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setCateLog(String cateLog) {
            this.cateLog = cateLog;
        }

        public String getCateLog() {
            return cateLog;
        }

        public void setHasson(String hasson) {
            this.hasson = hasson;
        }

        public String getHasson() {
            return hasson;
        }

        public void setAuditionUrl(String auditionUrl) {
            this.auditionUrl = auditionUrl;
        }

        public String getAuditionUrl() {
            return auditionUrl;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductType() {
            return productType;
        }

        /**
         * Stores the caller's list reference as passed, so later changes to that list show through
         * getLessonLabelList.
         */
        public void setLessonLabelList(List<LessonLabelList> lessonLabelList) {
            this.lessonLabelList = lessonLabelList;
        }

        public List<LessonLabelList> getLessonLabelList() {
            return lessonLabelList;
        }

        public void setLessonTeacherList(List<LessonTeacherList> lessonTeacherList) {
            this.lessonTeacherList = lessonTeacherList;
        }

        public List<LessonTeacherList> getLessonTeacherList() {
            return lessonTeacherList;
        }

    }

    /**
     * Declares the same fields as Introduce except lessonLabelList, which is List<String> here.
     * Labels in this type therefore carry only text, and that list cannot be copied straight
     * across from an Introduce.
     */
    public class CourseBuying {

        private int lessonId;
        private String lessonName;
        private String lessonNameSub;
        private String lessonImageUrl;
        private String hierarchyId;
        private String parentId;
        private String cateLog;
        private String hasson;
        private String auditionUrl;
        private String minPrice;
        private String maxPrice;
        private String buyCount;
        private String vipPrice;
        private String createTime;
        private String productType;
        /**
         * Plain strings, with no id or color data such as LessonLabelList holds.
         */
        private List<String> lessonLabelList;
        private List<LessonTeacherList> lessonTeacherList;

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonNameSub(String lessonNameSub) {
            this.lessonNameSub = lessonNameSub;
        }

        public String getLessonNameSub() {
            return lessonNameSub;
        }

        public void setLessonImageUrl(String lessonImageUrl) {
            this.lessonImageUrl = lessonImageUrl;
        }

        public String getLessonImageUrl() {
            return lessonImageUrl;
        }

        public void setHierarchyId(String hierarchyId) {
            this.hierarchyId = hierarchyId;
        }

        public String getHierarchyId() {
            return hierarchyId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setCateLog(String cateLog) {
            this.cateLog = cateLog;
        }

        public String getCateLog() {
            return cateLog;
        }

        public void setHasson(String hasson) {
            this.hasson = hasson;
        }

        public String getHasson() {
            return hasson;
        }

        public void setAuditionUrl(String auditionUrl) {
            this.auditionUrl = auditionUrl;
        }

        public String getAuditionUrl() {
            return auditionUrl;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductType() {
            return productType;
        }

        /**
         * Keeps the passed list reference as is. A null argument simply clears the field.
         */
        public void setLessonLabelList(List<String> lessonLabelList) {
            this.lessonLabelList = lessonLabelList;
        }

        public List<String> getLessonLabelList() {
            return lessonLabelList;
        }

        public void setLessonTeacherList(List<LessonTeacherList> lessonTeacherList) {
            this.lessonTeacherList = lessonTeacherList;
        }

        public List<LessonTeacherList> getLessonTeacherList() {
            return lessonTeacherList;
        }

    }

    /**
     * The only static nested class, so it can be created without a TeacherInfoBean. Lombok
     * generates getters and setters only, with no equals or toString.
     */
    @Getter
    @Setter
    public static class TeacherTag {

        /**
         * Defaults to 0 when never set.
         */
        private int tagId;
        /**
         * A long, unlike the String createTime fields in Introduce and CourseBuying.
         */
        private long createTime;
        private String labelName;
        private String fontColor;
        private String labelColor;

    }

    /**
     * Element type of selectedList, pairing a keyword string with a count.
     */
    public class Tags {

        private String keyWords;
        /**
         * The count is a string that is null when unset. Summing counts needs parsing, and
         * Integer.parseInt throws NumberFormatException on text that is not a whole number.
         */
        private String count;

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

    }
}
