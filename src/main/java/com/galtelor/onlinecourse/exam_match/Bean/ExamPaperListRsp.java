/*
 * Wraps the list of ExamPaperEntity items from a response.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamPaperListRsp {
    /**
     * Gson fills dataList from the JSON key list, so the field can be renamed but this string must
     * match the payload.
     */
    @SerializedName("list")
    private List<ExamPaperEntity> dataList;

    public void setDataList(List<ExamPaperEntity> dataList) {
        this.dataList = dataList;
    }

    public List<ExamPaperEntity> getDataList() {
        return dataList;
    }
}
