/*
 * Describes one course video and lets it travel between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel read and write the same eight string fields in the same
 * order, and CREATOR rebuilds instances from that stream. FormToVideoInfo copies a video entry
 * from the course list model into this type. Equality and hashing depend on id alone, so two
 * objects with the same id count as one in sets and maps.
 */
package com.galtelor.onlinecourse.course.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {
    /**
     *[
     *        {
     *          "id": "1515311924929122304",
     *           "presentTime": "2022-04-22 09:13:21",
     *          "endTime": "2022-04-22 09:13:24",
     *           "sizeTime": "3543",
     *          "video_name": "15-语言入门",
     *          "cid": "1515305888072781824XRU-010072",
     *          "labelId": "1084"
     *        }
     *       ]
     */

    private String id;
    private String presentTime;
    private String endTime;
    private String sizeTime;
    private String video_name;
    private String fileUrl;
    private String cid;
    private String labelId;
    private String isfinish;

    public String getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    /**
     * Leaves every field null; FormToVideoInfo starts from this and then fills the fields one by
     * one.
     */
    public VideoInfo() {

    }

    /**
     * Sets only id and name; every other field stays null.
     */
    public VideoInfo(String id, String video_name) {
        this.id = id;
        this.video_name = video_name;
    }


    /**
     * Copies eight fields through matching getter and setter pairs; the model is dereferenced at
     * once, so a null argument throws NullPointerException.
     */
    public static VideoInfo FormToVideoInfo(CourseListBean.FileInfoBean.VideoListBean model) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setId(model.getId());
        videoInfo.setCid(model.getCid());
        videoInfo.setEndTime(model.getEndTime());
        videoInfo.setFileUrl(model.getFileUrl());
        videoInfo.setLabelId(model.getLabelId());
        videoInfo.setPresentTime(model.getPresentTime());
        videoInfo.setSizeTime(model.getSizeTime());
        videoInfo.setVideo_name(model.getVideo_name());
        return videoInfo;
    }

    /**
     * The read order must match writeToParcel exactly, because a Parcel holds values by position,
     * not by name; swapping two reads would silently put one field's text into another.
     */
    protected VideoInfo(Parcel in) {
        id = in.readString();
        presentTime = in.readString();
        endTime = in.readString();
        sizeTime = in.readString();
        video_name = in.readString();
        fileUrl = in.readString();
        cid = in.readString();
        labelId = in.readString();


    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel a VideoInfo, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPresentTime() {
        return presentTime;
    }

    public void setPresentTime(String presentTime) {
        this.presentTime = presentTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSizeTime() {
        return sizeTime;
    }

    public void setSizeTime(String sizeTime) {
        this.sizeTime = sizeTime;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoInfo)) {
            return false;
        }
        VideoInfo videoInfo = (VideoInfo) o;
        // Only id is compared: two videos with id "1" but different names are equal, and two
        // videos with null ids are also equal.
        return getId() != null ? getId().equals(videoInfo.getId()) : videoInfo.getId() == null;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals because it also uses only id: a null id gives 0, otherwise
        // the result is 31 times the id string's hash, with int overflow wrapping silently.
        return 31 * (getId() != null ? getId().hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(presentTime);
        dest.writeString(endTime);
        dest.writeString(sizeTime);
        dest.writeString(video_name);
        dest.writeString(fileUrl);
        dest.writeString(cid);
        dest.writeString(labelId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which fits because only strings are
        // written.
        return 0;
    }
}
