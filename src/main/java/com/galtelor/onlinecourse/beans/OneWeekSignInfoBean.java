/*
 * The sign-in week sits under data.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * The member's sign-in week.
 */
@Data
public class OneWeekSignInfoBean {
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * total, today, dayOfWeek and signDayNum are all text and must be parsed for arithmetic.
         */
        private String total;
        private String today;
        private String dayOfWeek;
        private String signDayNum;
        /**
         * A string flag compared by equals.
         */
        private String todaySignFlag;
        /**
         * One entry per day, holding a string isSigned and a text point value.
         */
        private List<SignWeekBean> signWeek;

        /**
         * A day of the week; isSigned "0" not signed.
         */
        @Data
        public static class SignWeekBean {
            private String isSigned;
            private String point;
        }
    }
}
