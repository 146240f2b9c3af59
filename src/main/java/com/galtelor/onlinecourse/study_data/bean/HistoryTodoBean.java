/*
 * Groups focus records under one date string, each record a HistoryList entry with every value
 * kept as text.
 */
package com.galtelor.onlinecourse.study_data.bean;

import lombok.Data;

import java.util.List;

@Data
public class HistoryTodoBean {

    private String date;
    private List<HistoryList> dataList;

    @Data
    public class HistoryList {

        /**
         * Starts false; Lombok names its accessors isTitle() and setTitle().
         */
        private boolean isTitle = false;
        private String targetMin;
        private String createTime;
        private String deadlineDate;
        private String name;
        private String dayTotalMinute;
        private String focusId;
        private String totalTargetHours;
        private String fType;
        private String totalHours;
        private String lastDays;
    }
}
