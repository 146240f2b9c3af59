/*
 * Holds a study plan's id, total length and begin/end times, filled through setters or parsed from
 * JSON by objectFromData.
 */
package com.galtelor.onlinecourse.study.model;

import com.google.gson.Gson;
import lombok.Data;

@Data
public class PlanInfo {

    private Integer planStudyLength;    //计划总时长
    private String beginTime;           //计划开始时间
    private Integer planId;             //计划id
    private String endTime;             //计划结束时间

    /**
     * Lombok keeps these hand-written setters and generates only the accessors still missing.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPlanStudyLength(Integer planStudyLength) {
        this.planStudyLength = planStudyLength;
    }

    /**
     * Gson matches JSON keys to field names, so absent keys leave the Integer fields null.
     */
    public static PlanInfo objectFromData(String str) {

        return new Gson().fromJson(str, PlanInfo.class);
    }

}
