/*
 * View contract for the history report screen, which is handed the latest report, the earlier
 * reports and the categories to show.
 */
package com.galtelor.onlinecourse.question.activity;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.HistoryReportBean;

import java.util.List;

/**
 * @Description: 历史记录view
 *
 */

public interface IHistoryReportView {
    void setLastData(HistoryReportBean bean);
    void setHistoryDatas(List<HistoryReportBean> historyDatas);
    void setShowCateList(List<CategoryBean> showCateList);
}
