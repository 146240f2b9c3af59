/*
 * Holds one list of KnowNoteBean entries under dataList, with a plain getter and setter and no
 * null handling.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_course.knowdedge.model.KnowNoteBean;

import java.util.List;

public class GetKnowledgeNoteListBean {

    private List<KnowNoteBean> dataList;

    public List<KnowNoteBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<KnowNoteBean> dataList) {
        this.dataList = dataList;
    }
}
