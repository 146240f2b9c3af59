/*
 * Gson-parsed group that pairs a name and an id with a list of PersonalCourseInfoListBean; Lombok
 * @Data generates its accessors.
 */
package com.galtelor.onlinecourse.module_study.studytab.model;

import com.google.gson.Gson;

import java.util.List;

import lombok.Data;

@Data
public class MutliTypeBean {

    private String  mspecProName;
    private Integer mspecProId;
    private List<PersonalCourseInfoListBean>  courseList;

    public static MutliTypeBean objectFromData(String str) {

        return new Gson().fromJson(str, MutliTypeBean.class);
    }
}
