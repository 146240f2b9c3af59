/*
 * Represents one sub-course as a group in an expandable list, with VideoInfo children passed to
 * the ExpandableGroup base. formToVideoInfo builds a full group from a FileInfoBean and turns each
 * of its videos into a child. formToChildInfo builds an entry with no children from a single
 * VideoListBean, passing null items. equals and hashCode both key on subCourseId alone, so hashed
 * collections treat two groups with the same id as one, whatever their titles or children.
 */
package com.galtelor.onlinecourse.course.model;

import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FatherVideoInfo extends ExpandableGroup<VideoInfo> {

    private String subCourseId;
    private String subCourseName;

    private String courseStatus;
    private String playBackUrl;

    private String channelId;
    private String rtmpPullUrl;
    private String labelLongTime;

    private String isfinish;
    private String totalTime;
    private String presentTime;
    private String courseBeginTime;

    public String getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Both factories pass subCourseName as the title handed to ExpandableGroup.
     */
    public FatherVideoInfo(int groupPosition, String title, List<VideoInfo> items) {
        super(groupPosition, title, items);
    }

    /**
     * Copies the group-level fields from fileInfoBean and sets labelLongTime to an empty string;
     * playBackUrl, presentTime and isfinish stay null. getVideoList() must not return null, since
     * the for-each loop would then throw NullPointerException. An empty list gives a group with no
     * children.
     */
    public static FatherVideoInfo formToVideoInfo(int groupPosition, String subCourseId, String subCourseName, CourseListBean.FileInfoBean fileInfoBean) {
        List<VideoInfo> videoInfoList = new ArrayList<>();
        // Children keep the order of getVideoList(): a list of three videos yields three VideoInfo
        // items in the same order.
        for (CourseListBean.FileInfoBean.VideoListBean videoListBean : fileInfoBean.getVideoList()) {
            videoInfoList.add(VideoInfo.FormToVideoInfo(videoListBean));
        }
        FatherVideoInfo videoInfo = new FatherVideoInfo(groupPosition, subCourseName, videoInfoList);
        videoInfo.setSubCourseId(subCourseId);
        videoInfo.setSubCourseName(subCourseName);
        videoInfo.setCourseStatus(fileInfoBean.getCourseStatus());
        videoInfo.setCourseBeginTime(fileInfoBean.getCourseBeginTime());
        videoInfo.setChannelId(fileInfoBean.getChannelId());
        videoInfo.setLabelLongTime("");
        videoInfo.setRtmpPullUrl(fileInfoBean.getRtmpPullUrl());
        videoInfo.setTotalTime(fileInfoBean.getTotalTime());
        return videoInfo;
    }

    public static FatherVideoInfo formToChildInfo(int groupPosition, String subCourseId, String subCourseName, CourseListBean.FileInfoBean.VideoListBean videoListBean) {
        // Items are null here, so this entry carries one video's data in its own fields rather
        // than as children. courseStatus, channelId and rtmpPullUrl are left unset.
        FatherVideoInfo videoInfo = new FatherVideoInfo(groupPosition, subCourseName, null);
        videoInfo.setSubCourseId(subCourseId);
        videoInfo.setSubCourseName(subCourseName);
        videoInfo.setCourseBeginTime(videoListBean.getEndTime());
        // labelLongTime takes the video's sizeTime here, whereas formToVideoInfo leaves it as an
        // empty string.
        videoInfo.setLabelLongTime(videoListBean.getSizeTime());
        videoInfo.setPlayBackUrl(videoListBean.getFileUrl());
        videoInfo.setPresentTime(videoListBean.getPresentTime());
        videoInfo.setIsfinish(videoListBean.getIsfinish());
        videoInfo.setTotalTime(videoListBean.getTotalTime());
        return videoInfo;
    }

    //按 subCourseId 判断是否为同一分组
    @Override
    public boolean equals(Object obj) {
        // Returns true at once for the same instance. For another FatherVideoInfo it compares
        // subCourseIds with Objects.equals, so two null ids count as equal; any other type gives
        // false. Groups with subCourseId "12" titled "A" and "B" are therefore equal.
        boolean result = true;
        if (obj == this) {
            return result;
        }
        if (obj instanceof FatherVideoInfo) {
            return Objects.equals(getSubCourseId(), ((FatherVideoInfo) obj).getSubCourseId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This matches equals because both use only subCourseId. A null subCourseId throws
        // NullPointerException here, so it must be set before the object goes into a HashSet or
        // HashMap.
        return getSubCourseId().hashCode();
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public void setSubCourseId(String subCourseId) {
        this.subCourseId = subCourseId;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public void setRtmpPullUrl(String rtmpPullUrl) {
        this.rtmpPullUrl = rtmpPullUrl;
    }

    public String getCourseBeginTime() {
        return courseBeginTime;
    }

    public void setCourseBeginTime(String courseBeginTime) {
        this.courseBeginTime = courseBeginTime;
    }

    public String getLabelLongTime() {
        return labelLongTime;
    }

    public void setLabelLongTime(String labelLongTime) {
        this.labelLongTime = labelLongTime;
    }

    public String getPresentTime() {
        return presentTime;
    }

    public void setPresentTime(String presentTime) {
        this.presentTime = presentTime;
    }
}
