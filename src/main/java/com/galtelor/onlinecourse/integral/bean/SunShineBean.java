/*
 * Holds one day's record of three string values (a count, a study duration and a date label).
 * Lombok adds the constructors, equals, hashCode and toString around the hand-written accessors
 * below.
 */
package com.galtelor.onlinecourse.integral.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok skips any getter or setter that already exists, so the explicit accessors are the ones in
 * use.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SunShineBean {


    /**
     * sunShineCount : 阳光值
     * studyHour : 学习时长（小时）
     * dateStr : 日期
     */

    private String sunShineCount;
    private String studyHour;
    private String dateStr;



    public String getSunShineCount() {
        return sunShineCount;
    }

    public void setSunShineCount(String sunShineCount) {
        this.sunShineCount = sunShineCount;
    }

    public String getStudyHour() {
        return studyHour;
    }

    public void setStudyHour(String studyHour) {
        this.studyHour = studyHour;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
