/*
 * Same shape as GetKnowledgeNoteListBean, but its dataList holds KnowListBean entries; it is
 * stored by reference and null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_course.knowdedge.model.KnowListBean;

import java.util.List;

public class GetKnowledgeNoteSummaryBean {

    private List<KnowListBean> dataList;

    public List<KnowListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<KnowListBean> dataList) {
        this.dataList = dataList;
    }
}
