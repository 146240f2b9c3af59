/*
 * Reply wrapper whose dataList comes from the JSON key "shareExamList", one ExamPaperEntity per
 * element. It stays null when that key is missing.
 */
package com.galtelor.onlinecourse.module_partner.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamPaperListRsp {
    @SerializedName("shareExamList")
    private List<ExamPaperEntity> dataList;

    public void setDataList(List<ExamPaperEntity> dataList) {
        this.dataList = dataList;
    }

    public List<ExamPaperEntity> getDataList() {
        return dataList;
    }
}
