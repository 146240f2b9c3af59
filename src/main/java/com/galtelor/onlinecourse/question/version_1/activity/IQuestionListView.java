/*
 * Declares how a paper list screen receives the paper list and banner data, shows messages and
 * opens the detail of a paper.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import com.galtelor.onlinecourse.question.model.bean.ExamBannerBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;

import java.util.List;

/**
 * 试卷列表View
 *
 */
public interface IQuestionListView {

    //设置试卷列表数据
    public void setExamListData(List<ExamPaperBean> examPaperList);

    //设置顶部轮播图片
    public void setTopBanner(ExamBannerBean bannerBean);

    //进入试题详情
    public void enterPaperDetail(String value, String name, String vTime);
    /**
     * Each enterPaperDetail overload adds arguments to the one before, ending with tab name, a
     * state flag and an extra string; an implementation must provide all four.
     */
    public void enterPaperDetail(String value, String name, String vTime, String tabId);
    public void enterPaperDetail(String value, String name, String vTime, String tabId, String tabName);
    public void enterPaperDetail(String value, String name, String vTime, String tabId, String tabName, boolean state, String extra);

    void showToast(String msg);
}
