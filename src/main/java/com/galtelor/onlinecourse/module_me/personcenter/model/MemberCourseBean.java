/*
 * Gson-mapped holder for one course record and its nested addition entries. Lombok's @Data
 * generates the accessors, equals, hashCode and toString on both classes. Each objectFromData call
 * builds a fresh Gson and parses a JSON string into that class, leaving any field whose key is
 * absent as null.
 */
package com.galtelor.onlinecourse.module_me.personcenter.model;

import com.google.gson.Gson;

import java.util.List;

import lombok.Data;

@Data
public class MemberCourseBean {

    private String courseId;
    private String courseName;
    private String courseSubName;
    private String courseImage;
    private String courseType;
    private String sourceType;
    private String courseSubImage;
    private String score;
    private String price;
    private String courseAttr;
    private String homepageDesc;
    private String watchCount;
    /**
     * Stays null when the JSON has no "additionList" key, so callers must check before iterating.
     */
    private List<AdditionListBean> additionList;

    public static MemberCourseBean objectFromData(String str) {

        return new Gson().fromJson(str, MemberCourseBean.class);
    }

    @Data
    public static class AdditionListBean {

        private String level;
        private String courseId;
        private String courseType;
        private String descInfo;
        private String descType;
        private String descFontColor;
        private String descBgtColor;
        private String imageUrl;
        private String additionId;

        public static AdditionListBean objectFromData(String str) {

            return new Gson().fromJson(str, AdditionListBean.class);
        }
    }
}
