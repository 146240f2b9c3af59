/*
 * Wraps a list of subject details; Gson fills dataList from the JSON key mapKey, not from the
 * field's own name.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectDetailListRsp {
    @SerializedName("mapKey")
    private List<SubjectDetailRsp> dataList;
    public void setDataList(List<SubjectDetailRsp> dataList) {
        this.dataList = dataList;
    }
    public List<SubjectDetailRsp> getDataList() {
        return dataList;
    }
}
