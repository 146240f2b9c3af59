/*
 * Turns a StudyRecordBean into a display row that keeps the course fields plus the fields of only
 * the first entry of its video list. It derives a seconds timestamp and two display strings from
 * that entry's updateTime. A second constructor makes a row that carries only a type and showData.
 * compareTo orders rows by timestamp, latest first, which the date helpers make possible by
 * turning updateTime text into whole seconds.
 */
package com.galtelor.onlinecourse.question.model.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StudyRecordShowBean implements Comparable<StudyRecordShowBean> {
    private String courseId;
    private String courseName;
    private String subCourseName;

    private String type;

    private String videoId;
    private String videoName;
    private String liveVideoTime;
    private String endTime;
    private String videoDetail;
    private String updateTime;
    private String liveStatus;

    private String timestamp;

    private String showTime;
    private String showData;

    /**
     * Sets type to "0" first and keeps it only when the video list is null or empty. Otherwise
     * type takes the first video's liveStatus, and the video fields, timestamp, showData and
     * showTime come from that one entry; later entries are ignored.
     */
    public StudyRecordShowBean(StudyRecordBean bean) {
        this.type = "0";
        this.courseId = bean.getCourseId();
        this.courseName = bean.getCourseName();
        this.subCourseName = bean.getSubCourseName();
        if (bean.getStudyVideoList() != null && bean.getStudyVideoList().size() >= 1) {
            this.videoId = bean.getStudyVideoList().get(0).getVideoId();
            this.videoName = bean.getStudyVideoList().get(0).getVideoName();
            this.liveVideoTime = bean.getStudyVideoList().get(0).getLiveVideoTime();
            this.endTime = bean.getStudyVideoList().get(0).getEndTime();
            this.videoDetail = bean.getStudyVideoList().get(0).getVideoDetail();
            this.updateTime = bean.getStudyVideoList().get(0).getUpdateTime();
            this.liveStatus = bean.getStudyVideoList().get(0).getLiveStatus();
            this.type = bean.getStudyVideoList().get(0).getLiveStatus();
            // The timestamp is kept as text in seconds and parsed back to int for the two
            // formatters. For example, a parse result of 1,234,567 ms becomes "1234", which
            // formats as 1,234,000 ms, so the sub-second part is dropped.
            this.timestamp = dateToStamp(bean.getStudyVideoList().get(0).getUpdateTime());
            this.showData = stampToDate(Integer.parseInt(this.timestamp));
            this.showTime = stampToDate2(Integer.parseInt(this.timestamp));
            System.out.println(123123);
        }

    }

    /**
     * Only type and showData are set; every other field, timestamp included, stays null.
     */
    public StudyRecordShowBean(String type, String showData) {
        this.type = type;
        this.showData = showData;
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" pattern in the default time zone and returns whole seconds
     * as text. An empty string yields the current time instead, and a value the pattern cannot
     * parse prints a message and returns an empty string.
     */
    public static String dateToStamp(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStamp = "";
        if (!"".equals(date)) {
            try {
                timeStamp = String.valueOf(simpleDateFormat.parse(date).getTime() / 1000);
            } catch (Exception e) {
                System.out.println("参数为空！");
            }
        } else {
            timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        }
        return timeStamp;
    }

    public static String stampToDate(int s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // Multiplying by 1000L makes the product a long, so the seconds are widened before they
        // are scaled to milliseconds rather than overflowing int; both formatters use the default
        // time zone, as dateToStamp does.
        return sdf.format(new Date(s * 1000L));
    }

    public static String stampToDate2(int s) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(s * 1000L));
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getLiveVideoTime() {
        return liveVideoTime;
    }

    public void setLiveVideoTime(String liveVideoTime) {
        this.liveVideoTime = liveVideoTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(String videoDetail) {
        this.videoDetail = videoDetail;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getShowData() {
        return showData;
    }

    public void setShowData(String showData) {
        this.showData = showData;
    }

    /**
     * Subtracts this timestamp from the other's, which gives descending order: with this at 100
     * and o at 200 the result is 100, so this sorts after o.
     */
    @Override
    public int compareTo(StudyRecordShowBean o) {
        return (Integer.parseInt(o.timestamp) - Integer.parseInt(this.timestamp));
    }
}
