/*
 * Response holder for a label list; Gson reads the JSON field rows into dataList.
 */
package com.galtelor.onlinecourse.module_im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabelRsp {

    @SerializedName("rows")
    private List<LabelItemEntity> dataList;

    public void setDataList(List<LabelItemEntity> dataList) {
        this.dataList = dataList;
    }

    public List<LabelItemEntity> getDataList() {
        return dataList;
    }
}
