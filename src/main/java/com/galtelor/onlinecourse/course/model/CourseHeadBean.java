/*
 * Holds the header data for a course page: progress, chat room id, first image, video and watch
 * counts, homework flag and name. A nested RecentVideoBean holds the last video. Both classes
 * offer objectFromData, which builds a new instance from a JSON string through Gson by matching
 * JSON keys to field names.
 */
package com.galtelor.onlinecourse.course.model;

import com.google.gson.Gson;

public class CourseHeadBean {
    private String courseProgress;
    private String chatRoomId;
    /**
     * Gson fills this from a nested JSON object by the same field-name matching. If the key is
     * absent, getRecentVideo returns null, so callers must check before reading the video fields.
     */
    private RecentVideoBean recentVideo;
    private String firstImage;
    private String videoCount;
    private String watchCount;
    private String isHomeWorkValid;
    private String courseName;

    /**
     * Creates a fresh Gson on every call, so no parser state is shared between calls. Keys missing
     * from the JSON leave their fields null, unknown keys are ignored, and malformed JSON raises
     * JsonSyntaxException.
     */
    public static CourseHeadBean objectFromData(String str) {

        return new Gson().fromJson(str, CourseHeadBean.class);
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public RecentVideoBean getRecentVideo() {
        return recentVideo;
    }

    public void setRecentVideo(RecentVideoBean recentVideo) {
        this.recentVideo = recentVideo;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(String courseProgress) {
        this.courseProgress = courseProgress;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getIsHomeWorkValid() {
        return isHomeWorkValid;
    }

    public void setIsHomeWorkValid(String isHomeWorkValid) {
        this.isHomeWorkValid = isHomeWorkValid;
    }

    public String getCourseName() {
        return courseName;
    }


    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }


    /**
     * Declared static so Gson can create it without an enclosing CourseHeadBean instance. Its own
     * objectFromData parses a standalone video JSON object.
     */
    public static class RecentVideoBean {

        private String presentTime;
        private String videoUrl;
        private String videoId;
        private String videoName;

        public static RecentVideoBean objectFromData(String str) {

            return new Gson().fromJson(str, RecentVideoBean.class);
        }

        public String getPresentTime() {
            return presentTime;
        }

        public void setPresentTime(String presentTime) {
            this.presentTime = presentTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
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
    }
}
