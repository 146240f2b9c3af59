/*
 * Response holder for a member list, filled by Gson from the JSON field rows rather than from a
 * field named dataList.
 */
package com.galtelor.onlinecourse.module_im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberListRsp {

    @SerializedName("rows")
    private List<MemberEntity> dataList;

    public void setDataList(List<MemberEntity> dataList) {
        this.dataList = dataList;
    }

    public List<MemberEntity> getDataList() {
        return dataList;
    }
}
