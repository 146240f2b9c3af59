/*
 * Response holder for a contacts member list; Gson fills dataList from the JSON field named data
 * rather than dataList.
 */
package com.galtelor.onlinecourse.module_im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactsMemberListRsp {

    @SerializedName("data")
    private List<MemberEntity> dataList;

    public void setDataList(List<MemberEntity> dataList) {
        this.dataList = dataList;
    }

    public List<MemberEntity> getDataList() {
        return dataList;
    }
}
