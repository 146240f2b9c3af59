/*
 * Holds one latest-live entry for the home page as a plain data record, with every value except
 * showDefault kept as a String.
 */
package com.galtelor.onlinecourse.home.model;

import lombok.Data;

/**
 * Lombok builds the accessors, equals, hashCode and toString; since showDefault is a boxed
 * Boolean, its getter is getShowDefault rather than isShowDefault.
 */
@Data
public class HomeLatestLiveBean {
    //'封面图片'
    private String headImageUrl;
    //免费名额
    private String limitedExemption;
    //直播状态
    private String courseStatus;
    //开始时间
    private String beginTime;
    //课程id
    private String bjyCourseId;
    //显示日期
    private String beginTime2;
    //endTime结束时间
    private String endTime;
    //视频名称
    private String videoName;
    //预约数
    private String reserveCount;
    //标签id
    private String labelId;
    //视频课ID
    private String bjyVideoId;
    //课程名称
    private String courseName;
    //默认显示的
    private Boolean showDefault;
}
