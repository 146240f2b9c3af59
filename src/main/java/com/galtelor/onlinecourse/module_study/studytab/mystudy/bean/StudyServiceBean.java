/*
 * Holds one study-service entry: course name, validity period and wxNumber, with Lombok-generated
 * getters and setters. objectFromData builds an instance by parsing a JSON string with Gson.
 */
package com.galtelor.onlinecourse.module_study.studytab.mystudy.bean;

import com.google.gson.Gson;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StudyServiceBean {
    private String courseName;
    private String validPeriod;
    private String wxNumber;

    public StudyServiceBean() {
    }

    public StudyServiceBean(String name, String date, String wxNumber) {
        courseName = name;
        validPeriod = date;
        this.wxNumber = wxNumber;
    }

    public static StudyServiceBean objectFromData(String str) {

        return new Gson().fromJson(str, StudyServiceBean.class);
    }


}
