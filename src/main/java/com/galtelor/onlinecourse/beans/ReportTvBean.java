/*
 * Holds classroom and course-video report figures as strings, each with a plain getter and setter;
 * no field is parsed, validated or derived from another.
 */
package com.galtelor.onlinecourse.beans;

public class ReportTvBean {


    String tvCompleteRate; //电子教室完成率
    /**
     * A duration kept as free text, so its unit and format are whatever the caller stores.
     */
    String tvUsageTime;//电子教室使用时长
    String tvComplete; //电子教室完成
    String tvVideoCount; //电子课程观看次数

    public String getTvVideoCount() {
        return tvVideoCount;
    }

    public void setTvVideoCount(String tvVideoCount) {
        this.tvVideoCount = tvVideoCount;
    }

    public String getTvComplete() {
        return tvComplete;
    }

    public void setTvComplete(String tvComplete) {
        this.tvComplete = tvComplete;
    }

    public String getTvUsageTime() {
        return tvUsageTime;
    }

    public void setTvUsageTime(String tvUsageTime) {
        this.tvUsageTime = tvUsageTime;
    }

    public String getTvCompleteRate() {
        return tvCompleteRate;
    }

    public void setTvCompleteRate(String tvCompleteRate) {
        this.tvCompleteRate = tvCompleteRate;
    }
}
