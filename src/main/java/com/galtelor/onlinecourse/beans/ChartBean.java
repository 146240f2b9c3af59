/*
 * A Lombok @Data holder whose counts and rates are all strings, so the chart has to parse them.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A day of the study report chart: counts and rates of all members and of the member.
 */
@Data
public class ChartBean {
    private String time;
    private String allCount;
    private String personalCount;
    private String total;
    private String personal;
}
