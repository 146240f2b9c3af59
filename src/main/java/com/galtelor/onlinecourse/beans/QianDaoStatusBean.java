/*
 * code is an int checked against 200.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * Reply of the sign-in reminder query: code 200 with data.status telling whether the daily
 * reminder is on.
 */
@Data
public class QianDaoStatusBean {
    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Primitive, false until set.
         */
        private boolean status;
    }
}
