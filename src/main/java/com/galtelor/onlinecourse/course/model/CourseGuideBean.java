/*
 * Carries the data for a course guide view as one flat Serializable container: product, price,
 * image and teacher details, label and route lists, service and addition lists, activity data and
 * evaluation data. Each property is a plain field with a getter and setter that neither validate
 * nor convert. Every value except longTime therefore stays a String or a list, and is null until
 * set. Two accessor pairs share one field: getEvaluateList/setEvaluateList and
 * getEvaluateInfoList/setEvaluateInfoList both read and write evaluateInfoList.
 */
package com.galtelor.onlinecourse.course.model;

import com.galtelor.onlinecourse.beans.HighLightTagEntity;
import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field then makes previously serialized instances fail to deserialize.
 */
public class CourseGuideBean implements Serializable {

    private String productDesc;
    private String catelogCount;
    private String coverImage;
    /**
     * This is the only primitive field, so it reads 0 rather than null until setLongTime is
     * called, and callers cannot tell an unset value from a stored zero.
     */
    private int longTime;
    private String token;
    private String vipId;
    private String validDay;
    private String courseSubName;
    private String view;
    private String littleIcon;
    private String remark;
    private String specRouteId;
    private String mspecProId;
    private String mspecProName;
    private String minPrice;
    private String maxPrice;
    private String appImage;
    private String buyCount;
    private String teacher;
    private String videoUrl;
    private String isCollection;
    /**
     * Each list field holds whatever list reference its setter received, and its getter hands back
     * that same object. Changes a caller makes to a returned list therefore change this bean's
     * contents too.
     */
    private List<HighLightTagEntity> highLightTagsList;
    private String fakeBuyCount;
    private String webImage;
    private String teacherId;
    private String teacherName;
    private String teacherImage;
    /**
     * The element types are nested classes of CourseInfoBean and RouteInfoList. The single-teacher
     * fields teacherId, teacherName and teacherImage are kept separately from this list, and
     * nothing here keeps the two consistent.
     */
    private List<CourseInfoBean.TeacherInfoV1ListBean> teacherList;
    private List<RouteInfoList.LabelList> labelList;
    private List<RouteInfoList> routeInfoList;
    private String labelColor;
    private String labelName;
    private String fontColor;
    private List<MspecMainInfoList> mspecMainInfoList;
    private List<CourseServiceV1ListBean> courseServiceV1List;
    /**
     * For a serialized guide to include its nested lists and objects, every element type in them
     * must itself be serializable. A single non-serializable element makes writing the whole bean
     * throw NotSerializableException.
     */
    private List<CourseAdditionListBean> courseAdditionList;

    private ActivityInfoBean activityInfo;
    private String evluateCount;
    private List<EvaluationTagBean> tagList;
    /**
     * evaluateInfoList is reachable through two accessor pairs,
     * getEvaluateInfoList/setEvaluateInfoList and getEvaluateList/setEvaluateList, so whichever
     * setter runs last decides its contents.
     */
    private List<EvaluationListBean> evaluateInfoList;
    /**
     * This is a separate list from evaluateInfoList; setting one never changes the other.
     */
    private List<EvaluationListBean> evaluateInfoListNew;

    private String simpleIntroduce;
    /**
     * isBuy and isSingle, like isCollection, are strings rather than booleans. Their text is
     * passed through as given and never interpreted here.
     */
    private String isBuy;
    private String isSingle;

    private String uploadName;
    private String allBuyCount;

    /**
     * isOver, activityStatus and activityInfo are stored independently; no accessor here derives
     * one from another.
     */
    private String isOver;
    private String activityStatus;
    private String bjyVideoId;

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }


    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    public String getBjyVideoId() {
        return bjyVideoId;
    }

    public void setBjyVideoId(String bjyVideoId) {
        this.bjyVideoId = bjyVideoId;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getCatelogCount() {
        return catelogCount;
    }

    public void setCatelogCount(String catelogCount) {
        this.catelogCount = catelogCount;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<CourseInfoBean.TeacherInfoV1ListBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<CourseInfoBean.TeacherInfoV1ListBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * Reads the same evaluateInfoList field that getEvaluateList returns.
     */
    public List<EvaluationListBean> getEvaluateInfoList() {
        return evaluateInfoList;
    }

    public void setEvaluateInfoList(List<EvaluationListBean> evaluateInfoList) {
        this.evaluateInfoList = evaluateInfoList;
    }


    public List<EvaluationListBean> getEvaluateInfoListNew() {
        return evaluateInfoListNew;
    }

    public void setEvaluateInfoListNew(List<EvaluationListBean> evaluateInfoListNew) {
        this.evaluateInfoListNew = evaluateInfoListNew;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }


    public void setView(String view) {
        this.view = view;
    }

    public String getView() {
        return view;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setHighLightTagsList(List<HighLightTagEntity> highLightTagsList) {
        this.highLightTagsList = highLightTagsList;
    }

    public List<HighLightTagEntity> getHighLightTagsList() {
        return highLightTagsList;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public String getValidDay() {
        return validDay;
    }

    /**
     * Stores the value as given with no range check, so a negative number is kept unchanged.
     */
    public void setLongTime(int longTime) {
        this.longTime = longTime;
    }

    public int getLongTime() {
        return longTime;
    }

    public void setCourseSubName(String courseSubName) {
        this.courseSubName = courseSubName;
    }

    public String getCourseSubName() {
        return courseSubName;
    }


    // always reports a fixed source type, regardless of the stored field
    public String getSourceType() {
        return "9";
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }


    public String getUploadImage() {
        return uploadImage;
    }

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    /**
     * These fields being declared after the methods has no effect on the accessors; field
     * declaration order within the class does not change what they read or write.
     */
    private String sourceType;
    private String uploadImage;

    public String getAllBuyCount() {
        return allBuyCount;
    }

    public void setAllBuyCount(String allBuyCount) {
        this.allBuyCount = allBuyCount;
    }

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

    /**
     * Alias accessor that returns evaluateInfoList, the same object getEvaluateInfoList returns.
     */
    public List<EvaluationListBean> getEvaluateList() {
        return evaluateInfoList;
    }

    /**
     * Overwrites evaluateInfoList, replacing whatever setEvaluateInfoList stored earlier; the
     * reverse also holds.
     */
    public void setEvaluateList(List<EvaluationListBean> evaluateInfoList) {
        this.evaluateInfoList = evaluateInfoList;
    }

    public String getFakeBuyCount() {
        return fakeBuyCount;
    }

    public void setFakeBuyCount(String fakeBuyCount) {
        this.fakeBuyCount = fakeBuyCount;
    }

    public String getSimpleIntroduce() {
        return simpleIntroduce;
    }

    public void setSimpleIntroduce(String simpleIntroduce) {
        this.simpleIntroduce = simpleIntroduce;
    }

    public List<CourseServiceV1ListBean> getCourseServiceV1List() {
        return courseServiceV1List;
    }

    public void setCourseServiceV1List(List<CourseServiceV1ListBean> courseServiceV1List) {
        this.courseServiceV1List = courseServiceV1List;
    }

    public List<CourseAdditionListBean> getCourseAdditionList() {
        return courseAdditionList;
    }

    public void setCourseAdditionList(List<CourseAdditionListBean> courseAdditionList) {
        this.courseAdditionList = courseAdditionList;
    }

    public String getLittleIcon() {
        return littleIcon;
    }

    public void setLittleIcon(String littleIcon) {
        this.littleIcon = littleIcon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSpecRouteId() {
        return specRouteId;
    }

    public void setSpecRouteId(String specRouteId) {
        this.specRouteId = specRouteId;
    }

    /**
     * mspecProId, mspecProName and mspecMainInfoList are separate fields; setting one leaves the
     * others unchanged.
     */
    public void setMspecProId(String mspecProId) {
        this.mspecProId = mspecProId;
    }

    public String getMspecProId() {
        return mspecProId;
    }

    public void setMspecProName(String mspecProName) {
        this.mspecProName = mspecProName;
    }

    public String getMspecProName() {
        return mspecProName;
    }

    /**
     * Nothing here checks that minPrice is not above maxPrice; each setter stores its string
     * unchanged.
     */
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

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setWebImage(String webImage) {
        this.webImage = webImage;
    }

    public String getWebImage() {
        return webImage;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    /**
     * labelList and routeInfoList are separate lists even though labelList's element type is
     * nested in RouteInfoList. Setting one does not fill the other.
     */
    public void setLabelList(List<RouteInfoList.LabelList> labelList) {
        this.labelList = labelList;
    }

    public List<RouteInfoList.LabelList> getLabelList() {
        return labelList;
    }

    public void setRouteInfoList(List<RouteInfoList> routeInfoList) {
        this.routeInfoList = routeInfoList;
    }

    public List<RouteInfoList> getRouteInfoList() {
        return routeInfoList;
    }

    public void setMspecMainInfoList(List<MspecMainInfoList> mspecMainInfoList) {
        this.mspecMainInfoList = mspecMainInfoList;
    }

    public List<MspecMainInfoList> getMspecMainInfoList() {
        return mspecMainInfoList;
    }


}
