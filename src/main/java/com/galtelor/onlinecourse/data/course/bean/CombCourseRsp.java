/*
 * Holds course data: name, image, detail text, two prices, rating and view counts, a collect flag,
 * a spec list, a score list, a coupon and activity information. It is a plain container of setters
 * and getters, with no logic. It reuses ActivityInfoBean and CouponEntity from other modules, so
 * changes to those types change what this one carries.
 */
package com.galtelor.onlinecourse.data.course.bean;

import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;

import java.util.List;

public class CombCourseRsp {
    private ActivityInfoBean activityInfo;
    /**
     * Scores and counts, including allScoreNum, avgScore, studyCount and view, are Strings and are
     * returned exactly as set.
     */
    private String allScoreNum;
    private String avgScore;
    /**
     * Spec entries as CombCourseSkuEntity objects; null until set, and stored by reference.
     */
    private List<CombCourseSkuEntity> combinationCourseSpecsPoList;
    /**
     * Coupon object; null when none was set.
     */
    private CouponEntity courseCoupon;
    private String courseDetailInfo;
    private String courseImage;
    private String courseName;
    /**
     * discountPrice and dynamicPrice are Strings, so any arithmetic or comparison needs parsing
     * first, and a malformed value fails at that point, not here.
     */
    private String discountPrice;
    private String dynamicPrice;
    /**
     * isCollect is a String flag rather than a boolean; its value is whatever the setter received.
     */
    private String isCollect;
    private String mainId;
    private List<CourseScore> scoreList;
    private String studyCount;
    private String view;

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setAllScoreNum(String allScoreNum) {
        this.allScoreNum = allScoreNum;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public void setCombinationCourseSpecsPoList(List<CombCourseSkuEntity> combinationCourseSpecsPoList) {
        this.combinationCourseSpecsPoList = combinationCourseSpecsPoList;
    }

    public void setCourseCoupon(CouponEntity courseCoupon) {
        this.courseCoupon = courseCoupon;
    }

    public void setCourseDetailInfo(String courseDetailInfo) {
        this.courseDetailInfo = courseDetailInfo;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDynamicPrice(String dynamicPrice) {
        this.dynamicPrice = dynamicPrice;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setScoreList(List<CourseScore> scoreList) {
        this.scoreList = scoreList;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public void setView(String view) {
        this.view = view;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public String getAllScoreNum() {
        return allScoreNum;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public List<CombCourseSkuEntity> getCombinationCourseSpecsPoList() {
        return combinationCourseSpecsPoList;
    }

    public CouponEntity getCourseCoupon() {
        return courseCoupon;
    }

    public String getCourseDetailInfo() {
        return courseDetailInfo;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDynamicPrice() {
        return dynamicPrice;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getMainId() {
        return mainId;
    }

    public List<CourseScore> getScoreList() {
        return scoreList;
    }

    public String getStudyCount() {
        return studyCount;
    }

    /**
     * getDiscountPrice sits apart from the other price getter but returns the field written by
     * setDiscountPrice.
     */
    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getView() {
        return view;
    }
}
