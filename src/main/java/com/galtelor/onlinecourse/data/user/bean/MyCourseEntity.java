package com.galtelor.onlinecourse.data.user.bean;

import java.util.List;

import lombok.Data;

/**
 * 学生课程
 */
@Data
public class MyCourseEntity {

    /**
     * 子课程目录
     */
    private List<MyCourseEntity> childCourseList;

    /**
     * 课程简介
     */
    private String courseDescription;

    /**
     * 课程ID
     */
    private String courseId;

    /**
     * 课程图片地址
     */
    private String courseImage;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 课程类型:"1：课程；2：课程目录"
     */
    private String courseType;

    /**
     * 是否删除 1: 是 0: 否
     */
    private String deleteFlag;

    /**
     * 是否过期:0未过期；1已过期
     */
    private String expiredStatus;

    /**
     * 过期时间
     */
    private String expiryDay;

    /**
     * 是否置顶：1：已置顶；2：未置顶
     */
    private String isTop;

    /**
     * 是不是VIP专属：1:不是；2是
     */
    private String isVip;

    /**
     * 进度
     */
    private String learningProgress;

    /**
     * 总课时
     */
    private String longTime;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 学习状态(1先学后讲2先讲后学3讲学4无状态)
     */
    private String studyStatus;

    /**
     * 购买有效期:  单位月
     */
    private String validDay;
}
