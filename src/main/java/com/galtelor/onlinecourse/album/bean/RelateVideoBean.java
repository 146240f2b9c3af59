package com.galtelor.onlinecourse.album.bean;

import lombok.Data;

/**
 * @desc 相关资料
 */

@Data
public class RelateVideoBean {
    /**
     * Fields are package-private; code outside this package reaches them through the Lombok
     * getters and setters.
     */
    String sourceType;
    String courseSubName;//专辑名称
    String videoCount;//专辑对应视频数
    String courseSubImage;//专辑封面图
    String courseId;//专辑id
    String courseImage;//课程封面图
    String courseName;//课程名称
}
