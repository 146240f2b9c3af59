package com.galtelor.onlinecourse.study.model;

import lombok.Data;

/**
 * The study sessions of a day.
 */
@Data
public class TimeLineListBean {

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
