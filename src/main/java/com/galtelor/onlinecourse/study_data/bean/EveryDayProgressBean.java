/*
 * Holds one day's video and job progress figures, all kept as strings; Lombok @Data generates the
 * accessors.
 */
package com.galtelor.onlinecourse.study_data.bean;

import lombok.Data;

@Data
public class EveryDayProgressBean {
    private String dayId;
    private String videoTotal;
    private String jobTotal;
    private String jobPercent;
    private String videoPercent;
    private String videoMaxTime;
    private String jobMaxTime;
}
