/*
 * Label entry with count, sort id, name and id; Lombok generates the accessors, and objectFromData
 * parses one entry from a JSON string.
 */
package com.galtelor.onlinecourse.course.bean;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class CourseTypeBean {

    private int count;
    private String sortId;
    private String labelName;
    private String labelId;

    public static CourseTypeBean objectFromData(String str) {

        return new Gson().fromJson(str, CourseTypeBean.class);
    }

}
