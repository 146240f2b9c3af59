/*
 * One day of study sessions: the date string plus a list of TimeLineBean entries, each holding a
 * name, start and end times, completion flag and per-session minutes, all as strings.
 */
package com.galtelor.onlinecourse.study.model;

import java.util.List;
import lombok.Data;

/**
 * The study sessions of a day (date "yyyy.MM.dd").
 */
@Data
public class TimeLineListBean {
    private String date;
    private List<TimeLineBean> dataList;

    /**
     * A study session; isSuccess "1" when completed.
     */
    @Data
    public static class TimeLineBean {
        private String name;
        private String startTime;
        private String endTime;
        private String isSuccess;
        private String everyTimeMinute;
    }
}
