/*
 * Holds the state of one video row in a cache or download list, mixing display strings with three
 * Boolean flags. It uses neither Lombok nor Serializable, and its fields are package-private, so
 * code in the same package can read or write them without going through the accessors.
 */
package com.galtelor.onlinecourse.beans;

public class CacheCourseBean {
    String videoName;//视频名称
    String videoUrl;//视频地址
    String videoTime;//视频时间
    String initialSize;
    String printSize;
    /**
     * Boolean wrappers start as null, so unboxing a getter result such as getChecked() into a
     * boolean throws NullPointerException until a value is set.
     */
    Boolean isChecked;
    Boolean isDownloading;
    String videoId;//视频id
    Boolean idDownloaded;//是否下载
    String videoDate;//视频日期


    /**
     * Accessor names drop the is prefix, so the bean property names are downloading and checked,
     * not isDownloading and isChecked.
     */
    public Boolean getDownloading() {
        return isDownloading;
    }

    public void setDownloading(Boolean downloading) {
        isDownloading = downloading;
    }

    public Boolean getIdDownloaded() {
        return idDownloaded;
    }

    public void setIdDownloaded(Boolean idDownloaded) {
        this.idDownloaded = idDownloaded;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public void setVideoDate(String videoDate) {
        this.videoDate = videoDate;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getInitialSize() {
        return initialSize;
    }

    public void setInitialSize(String initialSize) {
        this.initialSize = initialSize;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getPrintSize() {
        return printSize;
    }

    public void setPrintSize(String printSize) {
        this.printSize = printSize;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
