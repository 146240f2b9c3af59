/*
 * Wraps the task list under data, which stays null until set.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * The daily point tasks; status -1 not done, 0 done and not yet taken, 1 taken.
 */
@Data
public class DailySignTaskBean {
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String taskId;
        private String taskName;
        private String taskDesc;
        private String taskImageUrl;
        /**
         * point is text and needs parsing to add up.
         */
        private String point;
        /**
         * An int, unlike the other fields, so compare it numerically with -1, 0 and 1.
         */
        private int status;
    }
}
