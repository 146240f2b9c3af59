/*
 * Holds homework report figures as strings, each with one getter and setter; the package-private
 * fields can also be touched directly by code in the same package.
 */
package com.galtelor.onlinecourse.beans;

//作业
public class ReportHwBean {

    String homeWorkCount;
    String homeWorkQuestionCount;
    String homeWorkNumber;  //已完成次数
    /**
     * Set independently of homeWorkNumber and homeWorkCount; nothing here derives it from them or
     * checks it against them.
     */
    String homeWorkCompleteRate; //完成率

    public String getHomeWorkCount() {
        return homeWorkCount;
    }

    public void setHomeWorkCount(String homeWorkCount) {
        this.homeWorkCount = homeWorkCount;
    }

    public String getHomeWorkQuestionCount() {
        return homeWorkQuestionCount;
    }

    public void setHomeWorkQuestionCount(String homeWorkQuestionCount) {
        this.homeWorkQuestionCount = homeWorkQuestionCount;
    }

    public String getHomeWorkNumber() {
        return homeWorkNumber;
    }

    public void setHomeWorkNumber(String homeWorkNumber) {
        this.homeWorkNumber = homeWorkNumber;
    }

    public String getHomeWorkCompleteRate() {
        return homeWorkCompleteRate;
    }

    public void setHomeWorkCompleteRate(String homeWorkCompleteRate) {
        this.homeWorkCompleteRate = homeWorkCompleteRate;
    }

}
