/*
 * A @Data holder for a course. courseType decides which list is meant: fileInfoList for "1",
 * subCourseList for "2". The other list may be null, so both need a null check.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * A course of the store with its recorded files (courseType "1") or live lessons (courseType "2").
 */
@Data
public class CourseInfoBean {
    private String courseId;
    private String courseName;
    /**
     * courseType is a string, so compare it with "1" or "2" by equals.
     */
    private String courseType;
    private String specialType;
    private String firstImage;
    private String personCount;
    /**
     * price and personCount are text and need parsing before any arithmetic or sorting.
     */
    private String price;
    private List<VideoFileInfoBean> fileInfoList;
    private List<SubCourseListBean> subCourseList;

    @Data
    public static class VideoFileInfoBean {
        private String videoId;
        private String orgFileName;
        private String newFileName;
        private String fileUrl;
    }

    /**
     * A live lesson; courseStatus "1" live now, "2" ended with playback.
     */
    @Data
    public static class SubCourseListBean {
        private String courseId;
        private String subCourseId;
        private String subCourseName;
        private String courseBeginTime;
        /**
         * courseStatus is a string to compare by equals.
         */
        private String courseStatus;
        private String chatRoomId;
        private String rtmpPullUrl;
        private String playBackUrl;
    }
}
