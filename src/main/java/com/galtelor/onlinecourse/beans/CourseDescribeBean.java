/*
 * Carries the details of one course: names and descriptions, prices and a discount price, buy and
 * study counts, an evaluation list with its tags, highlight tags, a coupon, a discount breakdown
 * and activity data. Every field is set and read through plain accessors with no checks, except
 * getSourceType, which ignores the stored value. Lists and nested objects are held by reference
 * and start as null, as do the Strings and the Integer longTime. The two int fields start at 0.
 */
package com.galtelor.onlinecourse.beans;

import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;

import java.util.List;

public class CourseDescribeBean {

    /**
     * This is an int rather than a String, so it reads 0 when never set. Any meaning of its values
     * is decided by callers.
     */
    private int couponOrDiscount;
    private String courseName;
    private String courseDesc;
    /**
     * validDayOld, validDayNew and validDay are three separate fields with no link between them,
     * so setting one leaves the others unchanged.
     */
    private String validDayOld;
    private String bjyCourseId;
    private String studentCode;
    private String subscribe;
    private String teacherCode;
    private String studyingNowCount;
    private String validDayNew;
    private String adminCode;
    private String courseUpdateCount;
    private String roomId;
    private String imageUrl;
    private String isBuy;
    /**
     * price, oldPrice and discountPrice are Strings, so arithmetic or comparison needs parsing by
     * the caller. An empty or non-numeric value passes through unchanged.
     */
    private String price;
    private String videoStatus;
    private String isVip;
    private String vipBuy;

    /**
     * Both lists are stored and returned as the same reference the setter received, so a caller
     * that edits a returned list also changes this bean's data.
     */
    private List<EvaluationListBean> evaluateList;
    private List<EvaluationTagBean> tagList;
    private String oldPrice;
    private String labelColor;
    private String fontColor;
    private String labelName;
    private String evaluateCount;
    private String videoUrl;
    private String buyCount;
    private String buyDesc;
    /**
     * activityInfo is a nested object held by reference and is separate from the String
     * activityStatus. Nothing here keeps the two consistent.
     */
    private ActivityInfoBean activityInfo;

    /**
     * isExchange is declared further down, and methods may use a field declared later in the class
     * body.
     */
    public void setIsExchange(String isExchange) {
        this.isExchange = isExchange;
    }

    public String getIsExchange() {
        return isExchange;
    }

    /**
     * isOver, isCollection and the other flags here are Strings, so tests against them must
     * compare text, not booleans.
     */
    private String view;
    private String isOver;
    private String point;
    private String catelogCount;
    private String isCollection;
    private String bjyVideoId;
    private String token;
    private String activityStatus;


    public void setView(String view) {
        this.view = view;
    }

    public String getView() {
        return view;
    }

    public void setCouponOrDiscount(int couponOrDiscount) {
        this.couponOrDiscount = couponOrDiscount;
    }

    public int getCouponOrDiscount() {
        return couponOrDiscount;
    }

    /**
     * courseCoupon and discountDetail are independent nested objects. Setting one does not clear
     * the other, whatever value couponOrDiscount holds.
     */
    public void setCourseCoupon(CouponEntity courseCoupon) {
        this.courseCoupon = courseCoupon;
    }

    public CouponEntity getCourseCoupon() {
        return courseCoupon;
    }

    public void setDiscountDetail(DiscountDetailEntity discountDetail) {
        this.discountDetail = discountDetail;
    }

    public DiscountDetailEntity getDiscountDetail() {
        return discountDetail;
    }

    private CouponEntity courseCoupon; //优惠券
    private String allBuyCount;
    private String coverImage;
    private String courseSubName;
    private String discountPrice;//优惠价格
    private List<HighLightTagEntity> highLightTagsList; //亮点列表
    /**
     * This is an Integer, not an int: it is null until set, and unboxing it to int before then
     * throws a NullPointerException.
     */
    private Integer longTime; //总时长
    private String teacher;
    private String sourceType;
    private String uploadImage;
    private String uploadName;
    private String subCourseName;//课程名称
    private String validDay; //课程有效期

    private DiscountDetailEntity discountDetail;//优惠明细
    private String isExchange;
    /**
     * This is a primitive int, so it reads 0 when no value was set.
     */
    private int enableGroupBuy;




    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage() {
        return coverImage;
    }


    public void setCourseSubName(String courseSubName) {
        this.courseSubName = courseSubName;
    }

    public String getCourseSubName() {
        return courseSubName;
    }



    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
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

    public void setLongTime(Integer longTime) {
        this.longTime = longTime;
    }

    public Integer getLongTime() {
        return longTime;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setEnableGroupBuy(int enableGroupBuy) {
        this.enableGroupBuy = enableGroupBuy;
    }

    public int getEnableGroupBuy() {
        return enableGroupBuy;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    /**
     * Always returns the string "9", whatever setSourceType stored, so this class writes the
     * sourceType field but never reads it.
     */
    public String getSourceType() {
        return "9";
    }


    /**
     * The stored value does not change what getSourceType returns.
     */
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

    public String getAllBuyCount() {
        return allBuyCount;
    }

    public void setAllBuyCount(String allBuyCount) {
        this.allBuyCount = allBuyCount;
    }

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBjyVideoId() {
        return bjyVideoId;
    }

    public void setBjyVideoId(String bjyVideoId) {
        this.bjyVideoId = bjyVideoId;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * catelogCount, buyCount, evaluateCount and allBuyCount are Strings returned exactly as
     * received. None is derived from or kept in step with the lists, so evaluateCount need not
     * match the size of evaluateList.
     */
    public String getCatelogCount() {
        return catelogCount;
    }

    public void setCatelogCount(String catelogCount) {
        this.catelogCount = catelogCount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getBuyDesc() {
        return buyDesc;
    }

    public void setBuyDesc(String buyDesc) {
        this.buyDesc = buyDesc;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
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

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public List<EvaluationTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<EvaluationTagBean> tagList) {
        this.tagList = tagList;
    }

    public List<EvaluationListBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluationListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }


    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getVipBuy() {
        return vipBuy;
    }

    public void setVipBuy(String vipBuy) {
        this.vipBuy = vipBuy;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * isBuy, isVip and vipBuy are kept as separate Strings, and this class derives none of them
     * from another.
     */
    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setCourseUpdateCount(String courseUpdateCount) {
        this.courseUpdateCount = courseUpdateCount;
    }

    public String getCourseUpdateCount() {
        return courseUpdateCount;
    }

    public void setAdminCode(String adminCode) {
        this.adminCode = adminCode;
    }

    public String getAdminCode() {
        return adminCode;
    }

    public void setValidDayNew(String validDayNew) {
        this.validDayNew = validDayNew;
    }

    public String getValidDayNew() {
        return validDayNew;
    }

    public void setStudyingNowCount(String studyingNowCount) {
        this.studyingNowCount = studyingNowCount;
    }

    public String getStudyingNowCount() {
        return studyingNowCount;
    }

    public void setTeacherCode(String teacherCode) {
        this.teacherCode = teacherCode;
    }

    public String getTeacherCode() {
        return teacherCode;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setBjyCourseId(String bjyCourseId) {
        this.bjyCourseId = bjyCourseId;
    }

    public String getBjyCourseId() {
        return bjyCourseId;
    }

    public void setValidDayOld(String validDayOld) {
        this.validDayOld = validDayOld;
    }

    public String getValidDayOld() {
        return validDayOld;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    /**
     * courseName is separate from subCourseName and courseSubName. Each has its own accessor pair,
     * and none falls back to another when it is null.
     */
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }




}
