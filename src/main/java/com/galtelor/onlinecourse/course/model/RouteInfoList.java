/*
 * Holds one course route's detail data as a plain mutable bean: prices and purchase counts,
 * teacher and image references, descriptive text, evaluation and tag lists, label lists, route
 * specs, service and addition lists, and a teacher list. Each field is reached only through its
 * paired accessors, which neither validate nor derive anything. A getter therefore returns exactly
 * the last value given to its setter, or null before any set. Two nested types describe list
 * entries: LabelList for labels and RouteList for spec ids.
 */
package com.galtelor.onlinecourse.course.model;

import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every field starts as null until its setter
 * runs; list getters likewise return null rather than an empty list when nothing was set.
 */
public class RouteInfoList {
    /**
     * Prices are kept as text, not numbers, so any arithmetic or comparison needs parsing first,
     * and a null or non-numeric value must be handled by the caller.
     */
    private String vipPrice;
    private String oldPrice;
    private String teacherImage;
    private String appImage;
    private String webImage;
    private String teacherId;
    private String teacherName;
    private String simpleIntroduce;
    /**
     * fakeBuyCount and buyCount are separate strings that this class never combines, so a screen
     * showing one total must pick or add them itself.
     */
    private String fakeBuyCount;
    private String buyCount;
    /**
     * Stored independently of evaluateInfoList, so this count need not equal that list's size.
     */
    private String evluateCount;
    private String remark;

    private List<EvaluationListBean> evaluateInfoList;
    private List<EvaluationTagBean> tagList;
    /**
     * Each entry carries its own name and colours; these are separate from the single top-level
     * label fields further down.
     */
    private List<LabelList> labelList;

    /**
     * Each entry carries only a spec id; see RouteList.
     */
    private List<RouteList> routeList;
    private List<CourseServiceV1ListBean> courseServiceV1List;
    private List<CourseAdditionListBean> courseAdditionList;


    /**
     * specIds is one string, not a list, and nothing here splits it; the spec ids in routeList are
     * held separately and are not kept in step with it.
     */
    private String specIdsName;
    private String productName;
    private String videoUrl;

    private String productDesc;//培训介绍
    private String buyDesc;//购买须知

    private String specRouteId;
    private String specIds;

    private String status;
    private String littleIcon;

    /**
     * A single label held directly on the route, in addition to the labelList entries; colours are
     * text in the form shown in LabelList's sample, such as #000.
     */
    private String labelName;
    private String labelColor;
    private String fontColor;

    /**
     * Has no access modifier, so unlike the other fields it is visible to any class in the same
     * package, not only through its accessors.
     */
    List<CourseInfoBean.TeacherInfoV1ListBean> teacherList;

    public String getBuyDesc() {
        return buyDesc;
    }

    public void setBuyDesc(String buyDesc) {
        this.buyDesc = buyDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSpecRouteId() {
        return specRouteId;
    }

    public void setSpecRouteId(String specRouteId) {
        this.specRouteId = specRouteId;
    }

    public String getSpecIds() {
        return specIds;
    }

    public void setSpecIds(String specIds) {
        this.specIds = specIds;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getWebImage() {
        return webImage;
    }

    public void setWebImage(String webImage) {
        this.webImage = webImage;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }


    public String getSpecIdsName() {
        return specIdsName;
    }

    public void setSpecIdsName(String specIdsName) {
        this.specIdsName = specIdsName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLittleIcon() {
        return littleIcon;
    }

    public void setLittleIcon(String littleIcon) {
        this.littleIcon = littleIcon;
    }

    public String getSimpleIntroduce() {
        return simpleIntroduce;
    }

    public void setSimpleIntroduce(String simpleIntroduce) {
        this.simpleIntroduce = simpleIntroduce;
    }

    public String getFakeBuyCount() {
        return fakeBuyCount;
    }

    public void setFakeBuyCount(String fakeBuyCount) {
        this.fakeBuyCount = fakeBuyCount;
    }

    public List<LabelList> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelList> labelList) {
        this.labelList = labelList;
    }

    /**
     * Declared static, so it can be created without an enclosing RouteInfoList instance.
     */
    public static class LabelList {
        /**
         * labelId : 11
         * labelPosition : 11
         * labelName : 11
         * labelColor : #000
         * fontColor : #fff
         */

        private int labelId;
        /**
         * labelId is an int and defaults to 0 when never set, while these string fields default to
         * null; labelPosition is text even though the sample shows a number.
         */
        private String labelPosition;
        private String labelName;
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


    public List<RouteList> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<RouteList> routeList) {
        this.routeList = routeList;
    }

    public List<CourseAdditionListBean> getCourseAdditionList() {
        return courseAdditionList;
    }

    public void setCourseAdditionList(List<CourseAdditionListBean> courseAdditionList) {
        this.courseAdditionList = courseAdditionList;
    }

    public List<CourseServiceV1ListBean> getCourseServiceV1List() {
        return courseServiceV1List;
    }

    public void setCourseServiceV1List(List<CourseServiceV1ListBean> courseServiceV1List) {
        this.courseServiceV1List = courseServiceV1List;
    }

    public String getEvluateCount() {
        return evluateCount;
    }

    public void setEvluateCount(String evluateCount) {
        this.evluateCount = evluateCount;
    }

    public List<EvaluationTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<EvaluationTagBean> tagList) {
        this.tagList = tagList;
    }

    public List<EvaluationListBean> getEvaluateInfoList() {
        return evaluateInfoList;
    }

    public void setEvaluateInfoList(List<EvaluationListBean> evaluateInfoList) {
        this.evaluateInfoList = evaluateInfoList;
    }

    /**
     * Unlike LabelList this is an inner class without static, so each instance is bound to an
     * enclosing RouteInfoList and cannot be created with new outside one.
     */
    public class RouteList {

        /**
         * specId : 1685102097971720194
         */

        private String specId;

        /**
         * The id is held as text, so a 19-digit value like the sample keeps every digit; a double
         * is exact only up to about 16 digits and would round it.
         */
        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public String getSpecId() {
            return specId;
        }
    }

    /**
     * These accessors read the top-level label fields, not any entry of labelList.
     */
    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    /**
     * Returns the stored list object itself, so changes made through the returned list affect this
     * bean.
     */
    public List<CourseInfoBean.TeacherInfoV1ListBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<CourseInfoBean.TeacherInfoV1ListBean> teacherList) {
        this.teacherList = teacherList;
    }
}
