/*
 * Holds one video course bundled with a membership, parsed from JSON by Gson; Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.module_me.personcenter.model;

import com.google.gson.Gson;

import lombok.Data;

/**
 * 会员配套的视频课程
 */
@Data
public class MemberVideoBean {

    private String sourceType;
    private String courseSubName;
    private String watchCount;
    private String courseSubImage;
    private String memberName;
    private String courseId;
    private String courseType;
    private String courseImage;
    private String courseName;

    /**
     * JSON keys must match these field names exactly, since no field declares another serialized
     * name.
     */
    public static MemberVideoBean objectFromData(String str) {

        return new Gson().fromJson(str, MemberVideoBean.class);
    }

}
