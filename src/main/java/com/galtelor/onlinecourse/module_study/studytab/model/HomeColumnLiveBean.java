/*
 * Data holder for one live or video session entry, parsed from JSON by Gson. It carries a list of
 * BjyTagListBean tags. Fields are Strings held as received with no defaults, so any key missing
 * from the JSON reads back as null. The nested tag class parses in the same way and can also be
 * built alone through its own objectFromData.
 */
package com.galtelor.onlinecourse.module_study.studytab.model;

import com.google.gson.Gson;

import java.util.List;

public class HomeColumnLiveBean {
    /**
     * Builds a new Gson on each call. The bjyTagList element type comes from the field's generic
     * declaration, so nested tags are parsed as BjyTagListBean objects.
     */
    public static HomeColumnLiveBean objectFromData(String str) {
        return new Gson().fromJson(str, HomeColumnLiveBean.class);
    }

    private String bjyVideoId;
    private String bjyCourseId;
    private String videoName;
    private String beginTime;
    private String endTime;
    private String courseStatus;
    private String sessionId;
    private String repeatCount;
    private String playbackUrl;
    private String labelId;
    private String memberName;
    private String reserveCount;
    private String imageUrl;
    private String videoId;
    private String studentCode;
    /**
     * A separate field from beginTime; Gson fills each only from its own key.
     */
    private String beginTime2;
    private String roomId;
    private String serialno;
    private String token;
    private String isShare;
    private String isPrepare;

    private String courseName;
    /**
     * Stored as the raw string from the JSON; this class does not convert it to a boolean.
     */
    private String isBuckshee;
    /**
     * Null, not an empty list, when the JSON has no bjyTagList key, so callers iterating it need a
     * null check.
     */
    private List<BjyTagListBean> bjyTagList;
    private String price;
    /**
     * Kept apart from isBuckshee and price; no value is derived from another field here.
     */
    private String isVip;
    private String videoPrice;
    private String videoStatus;

    /**
     * Returns the raw string, or null if the key was absent.
     */
    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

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

    /**
     * Plain accessor; no formatting or parsing of the time text happens in this class.
     */
    public String getBeginTime2() {
        return beginTime2;
    }

    public void setBeginTime2(String beginTime2) {
        this.beginTime2 = beginTime2;
    }

    public String getBjyVideoId() {
        return bjyVideoId;
    }

    public void setBjyVideoId(String bjyVideoId) {
        this.bjyVideoId = bjyVideoId;
    }

    public String getBjyCourseId() {
        return bjyCourseId;
    }

    public void setBjyCourseId(String bjyCourseId) {
        this.bjyCourseId = bjyCourseId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(String repeatCount) {
        this.repeatCount = repeatCount;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }



    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getReserveCount() {
        return reserveCount;
    }

    public void setReserveCount(String reserveCount) {
        this.reserveCount = reserveCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getIsPrepare() {
        return isPrepare;
    }

    public void setIsPrepare(String isPrepare) {
        this.isPrepare = isPrepare;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getIsBuckshee() {
        return isBuckshee;
    }

    public void setIsBuckshee(String isBuckshee) {
        this.isBuckshee = isBuckshee;
    }

    /**
     * Returns the same list instance Gson built or that was passed to the setter.
     */
    public List<BjyTagListBean> getBjyTagList() {
        return bjyTagList;
    }

    public void setBjyTagList(List<BjyTagListBean> bjyTagList) {
        this.bjyTagList = bjyTagList;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing HomeColumnLiveBean instance.
     */
    public static class BjyTagListBean {
        public static BjyTagListBean objectFromData(String str) {
            return new Gson().fromJson(str, BjyTagListBean.class);
        }

        /**
         * An int, unlike the other fields, so a missing key leaves it at 0 rather than null.
         */
        private int bjyTagId;
        private String labelName;
        /**
         * Colour strings are stored as given; turning them into colour values is up to the caller.
         */
        private String labelColor;
        private String fontColor;

        public int getBjyTagId() {
            return bjyTagId;
        }

        public void setBjyTagId(int bjyTagId) {
            this.bjyTagId = bjyTagId;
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
}
