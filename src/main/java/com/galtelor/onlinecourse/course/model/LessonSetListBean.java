/*
 * Holds one lesson entry of a course listing as string and list fields. Gson fills it from JSON
 * through the static objectFromData factories on the outer class and on its label and teacher
 * nested classes. Gson matches JSON keys to field names by reflection, so a key missing from the
 * input leaves its String or List field null and its int field 0. Label and teacher lists sit one
 * level below the lesson. The addition list reuses the element type declared on HomeMultipleBean.
 * Lombok's @Data adds equals, hashCode and toString over all fields alongside the hand-written
 * accessors.
 */
package com.galtelor.onlinecourse.course.model;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;

import java.util.List;

import lombok.Data;

@Data
public class LessonSetListBean {

    /**
     * The element type comes from HomeMultipleBean rather than the nested AdditionList declared at
     * the end of this class, so JSON entries here deserialize into HomeMultipleBean's class.
     */
    private List<HomeMultipleBean.AdditionList> additionList;
    private String videoDesc;
    private String finishFlag;
    private String createTime;
    private String courseAttr;
    /**
     * Kept as text exactly as received; a numeric comparison needs parsing first, and an absent
     * key gives null.
     */
    private String score;
    private String updateTimeVideo;
    private String lessonId;
    private String lessonName;
    private String lessonNameSub;
    private String lessonImageUrl;
    private String hierarchyId;
    private String auditionUrl;
    /**
     * Prices and the buy count arrive as strings and are stored verbatim, so summing or ordering
     * them needs parsing, and a missing key yields null rather than zero.
     */
    private String maxPrice;
    private String minPrice;
    private String buyCount;
    private String vipPrice;
    private String productType;
    private List<LessonLabelListBean> lessonLabelList;
    private List<LessonTeacherListBean> lessonTeacherList;

    /**
     * Builds a new Gson on every call; a null or empty str makes fromJson return null, and
     * malformed JSON makes it throw JsonSyntaxException.
     */
    public static LessonSetListBean objectFromData(String str) {

        return new Gson().fromJson(str, LessonSetListBean.class);
    }

    /**
     * Returns the stored list object itself, so changes made through it show up in this bean.
     */
    public List<HomeMultipleBean.AdditionList> getAdditionList() {
        return additionList;
    }

    public void setAdditionList(List<HomeMultipleBean.AdditionList> additionList) {
        this.additionList = additionList;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public void setFinishFlag(String finishFlag) {
        this.finishFlag = finishFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCourseAttr() {
        return courseAttr;
    }

    public void setCourseAttr(String courseAttr) {
        this.courseAttr = courseAttr;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUpdateTimeVideo() {
        return updateTimeVideo;
    }

    public void setUpdateTimeVideo(String updateTimeVideo) {
        this.updateTimeVideo = updateTimeVideo;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonNameSub() {
        return lessonNameSub;
    }

    public void setLessonNameSub(String lessonNameSub) {
        this.lessonNameSub = lessonNameSub;
    }

    public String getLessonImageUrl() {
        return lessonImageUrl;
    }

    public void setLessonImageUrl(String lessonImageUrl) {
        this.lessonImageUrl = lessonImageUrl;
    }

    public String getHierarchyId() {
        return hierarchyId;
    }

    public void setHierarchyId(String hierarchyId) {
        this.hierarchyId = hierarchyId;
    }

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public void setAuditionUrl(String auditionUrl) {
        this.auditionUrl = auditionUrl;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public List<LessonLabelListBean> getLessonLabelList() {
        return lessonLabelList;
    }

    public void setLessonLabelList(List<LessonLabelListBean> lessonLabelList) {
        this.lessonLabelList = lessonLabelList;
    }

    public List<LessonTeacherListBean> getLessonTeacherList() {
        return lessonTeacherList;
    }

    public void setLessonTeacherList(List<LessonTeacherListBean> lessonTeacherList) {
        this.lessonTeacherList = lessonTeacherList;
    }

    /**
     * Tag attached to a lesson; being static, Gson and callers can create it without an enclosing
     * LessonSetListBean.
     */
    public static class LessonLabelListBean {

        private String labelColor;
        /**
         * An int, so a missing labelId key reads back as 0, the same as a real id of 0.
         */
        private int labelId;
        private String labelPosition;
        private String labelName;
        private String fontColor;

        /**
         * Same Gson factory as the outer class, for a single label object's JSON.
         */
        public static LessonLabelListBean objectFromData(String str) {

            return new Gson().fromJson(str, LessonLabelListBean.class);
        }

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public String getLabelPosition() {
            return labelPosition;
        }

        public void setLabelPosition(String labelPosition) {
            this.labelPosition = labelPosition;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }

    /**
     * Teacher linked to a lesson; it has no Lombok annotation, so only the accessors written here
     * exist and equals falls back to object identity.
     */
    public static class LessonTeacherListBean {

        /**
         * An int like labelId, so an absent relateId key deserializes to 0.
         */
        private int relateId;
        private String memberId;
        private String memberName;
        private String imageUrl;

        /**
         * A new Gson per call; null or empty input returns null.
         */
        public static LessonTeacherListBean objectFromData(String str) {

            return new Gson().fromJson(str, LessonTeacherListBean.class);
        }

        public int getRelateId() {
            return relateId;
        }

        public void setRelateId(int relateId) {
            this.relateId = relateId;
        }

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
    }

    @Data
    public class AdditionList {

        private String descInfo;
        private String level;
        private String imageUrl;
        private String descFontColor;
        private String descBgtColor;
        private String courseId;
        private String descType;
        private String courseType;
    }
}
