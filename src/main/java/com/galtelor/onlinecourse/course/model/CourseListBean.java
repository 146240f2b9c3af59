/*
 * Holds a course's table of contents: a course type string and a list of FileInfoBean rows, each
 * of which may carry a VideoListBean list. The one FileInfoBean shape has both label fields and
 * lesson fields, such as courseStatus, channelId and rtmpPullUrl, and nothing here enforces which
 * set a row fills. Every field is a string or a list and may be null, so readers check courseType
 * and null-check each field before use.
 */
package com.galtelor.onlinecourse.course.model;

import java.util.List;

/**
 * A course's table: for recorded courses (courseType "1") the chapters with their videos, for live ones the lessons.
 */
public class CourseListBean {
    /**
     * Kept as a string; compare it with "1".equals(courseType) so that a null type falls into the
     * non-"1" branch.
     */
    private String courseType;
    /**
     * One row per chapter or lesson, in the order received; may be null when absent.
     */
    private List<FileInfoBean> fileInfo;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public List<FileInfoBean> getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(List<FileInfoBean> fileInfo) {
        this.fileInfo = fileInfo;
    }

    /**
     * One type serves every row, and nothing marks which fields a row fills, so readers null-check
     * each field they use.
     */
    public static class FileInfoBean {
        private String labelId;
        private String labelName;
        private String subCourseId;
        private String subCourseName;
        /**
         * A string, so values are compared as text; "1" and "01" would not match.
         */
        private String courseStatus;
        /**
         * Begin time as text; this class fixes no format, so parse it with whatever format the
         * data uses.
         */
        private String courseBeginTime;
        private String channelId;
        /**
         * Stream address as a plain string; it is not validated or parsed here.
         */
        private String rtmpPullUrl;
        /**
         * totalTime appears both here and in each VideoListBean; the two are separate values and
         * neither is computed from the other.
         */
        private String totalTime;
        /**
         * The videos under this row; may be null, so check before iterating.
         */
        private List<VideoListBean> videoList;

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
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

        public String getCourseBeginTime() {
            return courseBeginTime;
        }

        public void setCourseBeginTime(String courseBeginTime) {
            this.courseBeginTime = courseBeginTime;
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

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * One video: its ids, name, file address and playback timing, all kept as strings.
         */
        public static class VideoListBean {
            private String id;
            private String cid;
            /**
             * This labelId is separate from the labelId of the enclosing FileInfoBean; nothing
             * here checks that they agree.
             */
            private String labelId;
            /**
             * The snake-case name is kept as is, so the accessors are getVideo_name and
             * setVideo_name, and reflection-based mapping sees the name video_name.
             */
            private String video_name;
            private String fileUrl;
            /**
             * presentTime, endTime, sizeTime and totalTime are all text; any progress arithmetic
             * needs a null check and a parse first.
             */
            private String presentTime;
            private String endTime;
            private String sizeTime;
            private String totalTime;
            /**
             * A string flag, so compare it by string equality rather than parsing it as a number.
             */
            private String isfinish;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(String totalTime) {
                this.totalTime = totalTime;
            }

            public String getIsfinish() {
                return isfinish;
            }

            public void setIsfinish(String isfinish) {
                this.isfinish = isfinish;
            }
        }
    }
}
