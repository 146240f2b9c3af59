/*
 * Wraps a list of subjects; Gson fills dataList from the JSON key list, not from the field's own
 * name.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectListRsp {

    @SerializedName("list")
    private List<SubjectEntity> dataList;

    public void setDataList(List<SubjectEntity> dataList) {
        this.dataList = dataList;
    }

    public List<SubjectEntity> getDataList() {
        return dataList;
    }

}
