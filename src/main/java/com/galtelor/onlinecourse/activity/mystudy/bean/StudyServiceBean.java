/*
 * Plain data holder for one study service entry, with the course name, valid period and wx number
 * all held as strings and read by StudyServiceAdapter. objectFromData builds one from a JSON
 * string with Gson, which fills the fields by matching their names.
 */
package com.galtelor.onlinecourse.activity.mystudy.bean;

import com.google.gson.Gson;

public class StudyServiceBean {

    private String courseName;
    private String validPeriod;
    private String wxNumber;

    public static StudyServiceBean objectFromData(String str) {

        return new Gson().fromJson(str, StudyServiceBean.class);
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }
}
