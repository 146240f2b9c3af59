/*
 * Gson response holder: the JSON key labelInfos fills dataList, a list of parent label entries
 * read and replaced through the getter and setter.
 */
package com.galtelor.onlinecourse.course.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseLabelListRsp {

    @SerializedName("labelInfos")
    private List<CourseParentLabelDTO> dataList;

    public void setDataList(List<CourseParentLabelDTO> dataList) {
        this.dataList = dataList;
    }

    public List<CourseParentLabelDTO> getDataList() {
        return dataList;
    }
}
