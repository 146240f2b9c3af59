/*
 * Holds one date group of free live sessions: year and date strings for the group plus a list of
 * per-session records, with every value kept as a String. Lombok's @Data on both the outer and the
 * nested class generates the getters, setters, equals, hashCode and toString, so no logic lives
 * here.
 */
package com.galtelor.onlinecourse.home.model;

import java.util.List;

import lombok.Data;

@Data
public class FreeLiveBean {

    private String year;
    private String subDate;

    private String wholeDate;
    /**
     * Starts as null; nothing here creates the list, so callers must check before iterating.
     */
    private List<LiveCourseInfo> liveCourseInfo;

    @Data
    public static class LiveCourseInfo {
        /**
         * 伪报名人次
         */
        private String fakeReserveCount;

        private String isBuy;

        private String courseType; //1：网授 2：录播
        /**
         * 直播日期
         */
        private String liveDate;
        /**
         * 授课老师
         */
        private String teacherName;
        /**
         * 学习中心编码
         */
        private String studentCode;

        /**
         * Counts are strings, so a caller must parse them before comparing or adding.
         */
        private String reserveCount;

        private String allReserveCount;

        private String videoId;
        /**
         * 教师头像，
         */
        private String teacherImage;
        /**
         * 课程名称
         */
        private String courseName;
        /**
         * 大课ID
         */
        private String parentLabelId;
        /**
         * 直播视频名称
         */
        private String videoName;

        private String endTime;

        /**
         * No time format is enforced here; the raw string is kept as received.
         */
        private String beginTime;
        /**
         * 课程ID
         */
        private String courseId;
        /**
         * 1：预约 2：正在直播 3：回看
         */
        private String liveStatus;
        /**
         * 直播群组房间ID
         */
        private String roomId;


    }
}
