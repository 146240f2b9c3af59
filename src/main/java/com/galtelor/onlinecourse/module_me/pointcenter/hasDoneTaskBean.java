/*
 * Holds one points-center task record parsed from JSON by Gson, with Lombok's @Data generating
 * accessors, equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.module_me.pointcenter;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class hasDoneTaskBean {

    private Integer pointListId;
    private Integer dayOfWeek;
    private String taskName;
    private Integer type;
    private Boolean isDel;
    private String createTime;
    private String updateTime;
    private Integer point;
    private String taskDesc;
    private String taskImageUrl;

    /**
     * Creates a new Gson instance on every call.
     */
    public static hasDoneTaskBean objectFromData(String str) {

        return new Gson().fromJson(str, hasDoneTaskBean.class);
    }

}
