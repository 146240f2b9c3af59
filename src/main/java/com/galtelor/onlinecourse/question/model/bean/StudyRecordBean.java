/*
 * Holds a two-level record: a course's id and names as strings, and the list of its watched
 * videos, each a StudyVideoListBean with its own times and a liveStatus that separates recorded
 * from live. The getter returns the stored list itself.
 */
package com.galtelor.onlinecourse.question.model.bean;

import java.util.List;

/**
 * A studied course with the videos watched.
 */
public class StudyRecordBean {
    private String courseId;
    private String courseName;
    private String subCourseName;
    /**
     * Null until set rather than empty; check it before iterating.
     */
    private List<StudyVideoListBean> studyVideoList;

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

    public List<StudyVideoListBean> getStudyVideoList() {
        return studyVideoList;
    }

    public void setStudyVideoList(List<StudyVideoListBean> studyVideoList) {
        this.studyVideoList = studyVideoList;
    }

    /**
     * liveStatus "0" recorded, other values live.
     */
    public static class StudyVideoListBean {
        /**
         * The video's own id, independent of the course id above.
         */
        private String videoId;
        private String videoName;
        /**
         * liveVideoTime, endTime and updateTime are all text in whatever format the source gives;
         * nothing here parses or orders them.
         */
        private String liveVideoTime;
        private String endTime;
        private String videoDetail;
        private String updateTime;
        /**
         * Text; test it with "0".equals(...) so that a null status does not throw.
         */
        private String liveStatus;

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
    }
}
