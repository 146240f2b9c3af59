/*
 * Holds course, product and teacher fields parsed from a JSON string with Gson; Lombok's @Data
 * supplies the accessors, equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.evaluation.model;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class CommentProductBean {

    private String courseName;
    private String teacherId;
    private String productId;
    private String teacherName;
    private String subName;
    /**
     * Typed Object, so Gson fills this and routeInfo with whatever JSON shape arrives: a map,
     * list, string, double or boolean.
     */
    private Object appImage;
    private String teacherImage;
    private String productType;
    private Object routeInfo;

    public static CommentProductBean objectFromData(String str) {

        return new Gson().fromJson(str, CommentProductBean.class);
    }
}
