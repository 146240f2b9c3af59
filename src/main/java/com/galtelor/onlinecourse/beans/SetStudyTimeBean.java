/*
 * Models a month of study days; Lombok's @Data generates each accessor.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SetStudyTimeBean implements Serializable {

    private String yearMonth;
    private String today;
    private String studyTime;
    private List<CalendarBean> calendar;

    @Data
    public static class CalendarBean implements Serializable {

        /**
         * As a String, not a boolean, its Lombok accessors are getIsHaveStudy and setIsHaveStudy.
         */
        private String isHaveStudy;
        private String date;
        private String isTodayAfter;
        private int dayOfWeek;
    }
}
