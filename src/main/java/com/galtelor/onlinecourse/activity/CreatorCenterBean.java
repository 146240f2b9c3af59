/*
 * Holds a creator's dashboard data as a serializable bean: profile and counter fields are plain
 * strings, with one nested record for a published live course and one for a classroom replay
 * video. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.activity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CreatorCenterBean implements Serializable {

    private String yellowVFlag;
    private String funsCount;//粉丝数
    private String imageUrl;//头像链接
    private String memberName;//名称
    private String profit;//收益
    private String interactionCount;//互动次数
    private PublishCourseBean publishCourse;//历史直播数据
    private String playBackCount;//历史回播量
    private PublishVideoBean publishVideo;//教室回播

    /**
     * Static and Serializable, so it can be created without an outer instance and serialized along
     * with the outer bean.
     */
    @Data
    public static class PublishCourseBean  implements Serializable {
        private String createTime;
        private String buyCount;
        private String price;
        private String watchCount;
        private String score;
        private String courseId;//课程id
        private String commentCount;
        private String courseType;
        private String isValid;
        private String courseImage;
        private String courseName;
    }

    @Data
    public static class PublishVideoBean  implements Serializable {

        /**
         * Kept as a string, so no unit or format is enforced here.
         */
        private String videoLength;//视频最新时长
        private String watchCount;
        private String courseId;
        private String commentCount;
        private String courseType;
        private String courseImage;
        private String courseName;
    }
}
