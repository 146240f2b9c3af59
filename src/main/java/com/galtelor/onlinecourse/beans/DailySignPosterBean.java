/*
 * Carries a response envelope of code, msg and data for a daily sign-in share poster; data holds
 * member identity, study time split into hours and minutes, day counts and the share date. Lombok
 * @Data generates accessors and equality.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * 学程签到海报内容
 */
@Data
public class DailySignPosterBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * Every field here, counts and durations included, is a String, so numeric use requires
     * parsing first.
     */
    @Data
    public static class DataBean implements Serializable {
        private String codeUrl;
        /**
         * 学习时长（小时）
         */
        private String studyHour;
        private String origin;
        private String memberName;
        /**
         * Year, month and day of the share date arrive as three separate strings rather than one
         * date value.
         */
        private String shareYear;
        private String shareMonth;
        /**
         * 海报Id
         */
        private String posterId;
        private String content;
        /**
         * 学习时长（分）
         */
        private String studyMinute;
        /**
         * 连续学习天数
         */
        private String continueStudyDays;
        /**
         * 图片地址
         */
        private String imageUrl;
        private String shareDay;
        /**
         * 会员Id
         */
        private String memberId;
        /**
         * 学习天数
         */
        private String studyDaysCount;
        /**
         * 连续签到天数
         */
        private String continueSignDays;
    }
}
