/*
 * Pairs a text mark with a video timestamp and offers plain accessors.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class VideoMarkEntity {
    private String mark;
    private int videoTimestamp;

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setVideoTimestamp(int videoTimestamp) {
        this.videoTimestamp = videoTimestamp;
    }

    public String getMark() {
        return mark;
    }

    public int getVideoTimestamp() {
        return videoTimestamp;
    }

    /**
     * Scales the stored timestamp by 1000, so 90 becomes 90000; values above 2147483 overflow int.
     */
    public int getVideoPosition() {
        return videoTimestamp*1000;
    }
}
