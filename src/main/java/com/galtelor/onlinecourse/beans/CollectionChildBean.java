/*
 * Holds one video entry as plain String fields with getters and setters, and videoList lets an
 * entry hold further entries of the same type, forming a nested tree. It implements Parcelable so
 * Android can pass it through a Parcel, with CREATOR building instances through the protected
 * Parcel constructor.
 */
package com.galtelor.onlinecourse.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CollectionChildBean implements Parcelable {
    /**
     * Every field except videoList is a String, so callers parse any numeric or time value
     * themselves, and no value is checked or converted here.
     */
    private String videoId;
    private String token;
    private String bjyVideoId;
    private String courseId;
    private String videoName;
    private String beginTime;
    private String endTime;
    private String courseStatus;
    private String sessionId;
    private String repeatCount;
    private String playBackUrl;
    private String isBuckShee;
    private String labelId;
    private String labelName;
    private String serialno;
    private String isLabel;
    /**
     * Children use this same class, so nesting can go to any depth; nothing initialises the list,
     * so it stays null until setVideoList is called.
     */
    private List<CollectionChildBean> videoList;
    private String isPrepare;
    private String length;
    private String videoStatus;
    private String videoPrice;

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getIsPrepare() {
        return isPrepare;
    }

    public void setIsPrepare(String isPrepare) {
        this.isPrepare = isPrepare;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getVideoList.
     */
    public void setVideoList(List<CollectionChildBean> videoList) {
        this.videoList = videoList;
    }

    public List<CollectionChildBean> getVideoList() {
        return videoList;
    }

    /**
     * No-argument constructor leaves every field null, for beans filled in field by field through
     * the setters.
     */
    public CollectionChildBean() {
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

    public void setIsLabel(String isLabel) {
        this.isLabel = isLabel;
    }
    public String getIsLabel() {
        return isLabel;
    }

    protected CollectionChildBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Zero tells Android the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android calls createFromParcel when reading this type back from a Parcel, and it hands that
     * Parcel to the protected constructor; newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<CollectionChildBean> CREATOR = new Creator<CollectionChildBean>() {
        @Override
        public CollectionChildBean createFromParcel(Parcel in) {
            return new CollectionChildBean(in);
        }

        @Override
        public CollectionChildBean[] newArray(int size) {
            return new CollectionChildBean[size];
        }
    };
}
