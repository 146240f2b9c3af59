/*
 * Reply wrapper. dataList is filled from the JSON key "dzList", with one DzEntity per element, and
 * stays null when the key is absent.
 */
package com.galtelor.onlinecourse.module_partner.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DzListRsp {
    @SerializedName("dzList")
    private List<DzEntity> dataList;

    public void setDataList(List<DzEntity> dataList) {
        this.dataList = dataList;
    }

    public List<DzEntity> getDataList() {
        return dataList;
    }
}
