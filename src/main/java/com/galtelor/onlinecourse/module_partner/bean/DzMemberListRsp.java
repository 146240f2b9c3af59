/*
 * Reply wrapper that reads the JSON key "memberList" into dataList as MemberEntity items from the
 * IM module. Renaming the field keeps this mapping, but changing the annotation breaks it.
 */
package com.galtelor.onlinecourse.module_partner.bean;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;

import java.util.List;

public class DzMemberListRsp {
    @SerializedName("memberList")
    private List<MemberEntity> dataList;

    public void setDataList(List<MemberEntity> dataList) {
        this.dataList = dataList;
    }

    public List<MemberEntity> getDataList() {
        return dataList;
    }
}
