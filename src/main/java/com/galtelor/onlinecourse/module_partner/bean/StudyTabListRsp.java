/*
 * Reply wrapper that reads the JSON key "categoryList" into dataList as CategoryBean items from
 * the question module. The annotation, not the field name, carries the mapping.
 */
package com.galtelor.onlinecourse.module_partner.bean;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import java.util.List;

public class StudyTabListRsp {
    @SerializedName("categoryList")
    private List<CategoryBean> dataList;

    public void setDataList(List<CategoryBean> dataList) {
        this.dataList = dataList;
    }

    public List<CategoryBean> getDataList() {
        return dataList;
    }
}
