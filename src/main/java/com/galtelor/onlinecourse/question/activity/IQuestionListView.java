/*
 * View for a list of exam papers with a top banner; it opens a paper's detail from the paper's id,
 * name and type.
 */
package com.galtelor.onlinecourse.question.activity;

import com.galtelor.onlinecourse.question.model.bean.ExamBannerBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;

import java.util.List;

/**
 * @Description: listview
 */

public interface IQuestionListView {
    void setExamListData(List<ExamPaperBean> data);
    void setTopBanner(ExamBannerBean banner);
    void enterPaperDeatil(String id, String name, String type);
}
