/*
 * Carries a response envelope of code, msg and data for a daily sign-in calendar: data gives
 * today's sign flag, month layout figures and a per-day list of sign states. Lombok @Data
 * generates accessors and equality for each nested level.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 学程签到日历
 */
@Data
public class DailySignCalendarBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        /**
         * 今日是否签到
         */
        private int todaySignFlag;
        /**
         * 上月天数
         */
        private int lengthOfLastMonth;
        /**
         * 一共多少天
         */
        private int total;
        /**
         * 月初1号是周几
         */
        private int firstDayOfWeek;
        /**
         * 本月第几月
         */
        private int monthValue;
        /**
         * 今天多少号
         */
        private int today;
        /**
         * 签到月信息
         */
        private List<SignMonthBean> signMonth;

        /**
         * Both nested classes implement Serializable so the whole response tree can be serialized;
         * isSigned is kept as an int flag rather than a boolean.
         */
        @Data
        public static class SignMonthBean implements Serializable {
            /**
             * 日期字符串
             */
            private String dateStr;
            /**
             * 是否已签到
             */
            private int isSigned;
        }
    }
}
