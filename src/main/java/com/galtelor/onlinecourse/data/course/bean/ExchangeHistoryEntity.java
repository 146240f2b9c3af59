/*
 * Holds one exchange-history record, a course name and its exchange time, both as plain strings
 * behind simple accessors.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class ExchangeHistoryEntity {

    private String courseName;
    private String exchangeTime;

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }
}
