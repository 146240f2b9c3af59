/*
 * Gson response holder: the JSON key courseInfoByLabelId fills dataList, a list of recommended
 * course entries exposed through a plain getter and setter.
 */
package com.galtelor.onlinecourse.course.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListRsp {

    @SerializedName("courseInfoByLabelId")
    private List<RecommendCourseDTO> dataList;

    public void setDataList(List<RecommendCourseDTO> dataList) {
        this.dataList = dataList;
    }

    public List<RecommendCourseDTO> getDataList() {
        return dataList;
    }
}
