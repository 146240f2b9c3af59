/*
 * Holds one group row of a collapsible video list together with the data of the video it stands
 * for. The constructor hands number, title and child items to ExpandableGroup. All other state is
 * plain per-video fields that are set and read through accessors with no checks or conversion.
 * Most values are kept as Strings exactly as given, so any parsing of counts, times or flag text
 * happens in callers.
 */
package com.galtelor.onlinecourse.beans;

import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class CompleteCollectionBean extends ExpandableGroup<CollectionChildBean> {

    /**
     * Both boolean flags start as false. The setters drop the "is" prefix (setPromotion,
     * setNewAdd), so under JavaBeans naming the properties are promotion and newAdd.
     */
    private boolean isPromotion;

    private boolean isNewAdd;

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public boolean isNewAdd() {
        return isNewAdd;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    /**
     * Every String field starts as null and is returned exactly as stored, so callers must
     * null-check before they compare or parse one.
     */
    private String videoId;
    private String courseId;
    private String videoName;
    private String repeatCount;
    private String playBackUrl;
    private String isBuckShee;
    private String labelId;
    private String labelName;
    private String isLabel;
    private String token;
    private String beginTime;
    private String endTime;
    private String courseStatus;
    private String sessionId;
    private String bjyVideoId;

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    private String videoStatus;
    private String length;
    private String isPrepare;

    private String videoPrice;
    /**
     * videoList is separate from the items passed to the constructor. It stays null until
     * setVideoList is called, and getVideoList returns that same reference, so edits made through
     * it are seen by every holder of the list.
     */
    private List<CollectionChildBean> videoList;

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    /**
     * Number is not filled by the constructor's number argument, which goes only to the
     * superclass. getNumber returns 0 until setNumber is called.
     */
    private int Number;

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }


    public String getIsPrepare() {
        return isPrepare;
    }

    public void setIsPrepare(String isPrepare) {
        this.isPrepare = isPrepare;
    }

    public void setVideoList(List<CollectionChildBean> videoList) {
        this.videoList = videoList;
    }

    public List<CollectionChildBean> getVideoList() {
        return videoList;
    }

    /**
     * Constructor.
     *
     * @param title title of the expandable group
     * @param items initial child items of the group
     */
    public CompleteCollectionBean(int number ,String title, List<CollectionChildBean> items) {
        // number, title and items go only to ExpandableGroup. No field of this class is set here,
        // so every getter returns its default (null, false or 0) until its setter runs.
        super(number, title, items);
    }

    public void setBjyVideoId(String bjyVideoId) {
        this.bjyVideoId = bjyVideoId;
    }

    public String getBjyVideoId() {
        return bjyVideoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setRepeatCount(String repeatCount) {
        this.repeatCount = repeatCount;
    }

    public String getRepeatCount() {
        return repeatCount;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    /**
     * The flag text is stored as given, and nothing here maps it to a boolean.
     */
    public void setIsBuckShee(String isBuckShee) {
        this.isBuckShee = isBuckShee;
    }

    public String getIsBuckShee() {
        return isBuckShee;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getSerialno() {
        return serialno;
    }


    private String serialno;

    public void setIsLabel(String isLabel) {
        this.isLabel = isLabel;
    }

    public String getIsLabel() {
        return isLabel;
    }


}
