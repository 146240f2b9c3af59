/*
 * Receives history report data: the latest report, the category list to show and the full list of
 * past reports.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.HistoryReportBean;

import java.util.List;

public interface IHistoryReportView {

    void setLastData(HistoryReportBean bean);

    void setShowCateList(List<CategoryBean> list);

    void setHistoryDatas(List<HistoryReportBean> datas);

}
