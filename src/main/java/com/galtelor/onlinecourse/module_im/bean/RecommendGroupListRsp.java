/*
 * Response holder for recommended groups; Gson maps the JSON field rows onto dataList of
 * GroupEntity items.
 */
package com.galtelor.onlinecourse.module_im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendGroupListRsp {

    @SerializedName("rows")
    private List<GroupEntity> dataList;

    public void setDataList(List<GroupEntity> dataList) {
        this.dataList = dataList;
    }

    public List<GroupEntity> getDataList() {
        return dataList;
    }
}
