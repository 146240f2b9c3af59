/*
 * Holds the course catalogue response: a list of modules and a list of menu entries, mapped by
 * Gson from the JSON keys modelInfo and data.
 */
package com.galtelor.onlinecourse.module_course.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 课程目录返回信息
 */
@Data
public class CourseCatalogueRsp {
    @SerializedName("modelInfo")
    private List<ModelInfo> modelInfoList;

    @SerializedName("data")
    private List<GuideMenuBean> guideMenuBeanList;
    /**
     * 课程节数
     */
    private String courseCount;
}
