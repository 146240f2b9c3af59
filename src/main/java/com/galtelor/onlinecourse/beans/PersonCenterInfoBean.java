/*
 * Carries the personal-center data as a serializable holder: a related-course count, one member
 * profile and a list of related courses. Lombok generates getters, setters, toString, equals and
 * hashCode from the declared fields, so nested beans are compared field by field. Every value is a
 * String, including counts and age, so any numeric parsing is left to callers.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 个人中心的个人信息
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PersonCenterInfoBean implements Serializable {

    /**
     * 加入的作业数量；加入的课程数量
     */
    private String relateCourseCount;

    /**
     * A single nested profile. It stays null until set, and it takes part in the outer equals and
     * hashCode.
     */
    private MemberInfoBean memberInfo;

    /**
     * 关联课程
     */
    private List<RelateCourseListBean> relateCourseList;

    /**
     * Lombok's toString prints every field here, including identifiers such as phoneNum and
     * idNumber.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class MemberInfoBean implements Serializable{
        private String memberId;
        private String phoneNum;
        private String memberName;
        private String realName;
        private String randomId;
        private String wxNumber;
        /**
         * 年龄，切记接口取的时候千万别写成int型
         */
        private String age;
        private String sex;
        private String imageUrl;
        private String mailAddress;
        private String province;
        private String city;
        private String area;
        private String detailAddress;
        private String memberType;
        private String storeId;
        private String remark;
        private String wyToken;
        private String idNumber;
        /**
         * qq登陆标识
         */
        private String qqId;
        /**
         * apple登录标识
         */
        private String appleId;
        /**
         * 粉丝数量
         */
        private String funsCount;
        /**
         * 关注数量
         */
        private String followCount;
        /**
         * 是否认证
         */
        private String approveFlag;
        /**
         * 用户随机id用于网页端
         */
        private String randomIdWeb;
        /**
         * 点赞数量
         */
        private String likeCount;
        /**
         * 个人简介
         */
        private String userDesc;
        /**
         * 推送标识用于消息推送
         */
        private String registionId;
        /**
         * 用户微信号，用于公开
         */
        private String wxId;
    }

    /**
     * Describes one entry of relateCourseList. Its equals compares all nine fields, so two entries
     * with the same courseId but watchCount "5" and "6" are not equal.
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    public static class RelateCourseListBean implements Serializable{
        /**
         * "courseSubImage": "课程配图的entId",
         * "courseName": "课程名字",
         * "courseType": "课程类型",
         * "courseImage": "课程封面图片的entId",
         * "sourceType": "来源类型",
         * "courseSubName": "课程配语",
         * "memberName": "发布者的会员名字",
         * "courseId": "课程Id",
         * "watchCount": "课程浏览数量"
         */

        private String courseSubImage;
        private String courseName;
        private String courseType;
        private String courseImage;
        private String sourceType;
        private String courseSubName;
        private String memberName;
        private String courseId;
        /**
         * Held as a String, so sorting by it compares text: "10" sorts before "9" unless it is
         * parsed first.
         */
        private String watchCount;
    }
}
