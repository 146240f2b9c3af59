package com.galtelor.onlinecourse.data.user.bean;

import lombok.Data;

/**
 * 课程表
 */
@Data
public class TableTimeEntity {

    /**
     * 课堂时间
     */
    private String classHourTime;

    /**
     * 课时名称
     */
    private String courseHourName;

    /**
     * 课程ID
     */
    private String courseId;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 房间ID
     */
    private String roomId;

    /**
     * 课程状态(1 正在上课 2 已下课 3 即将开课)
     */
    private String status;

    /**
     * 直播视频ID
     */
    private String videoId;
}
