/*
 * Presenter contract for an exam paper list: setData takes the lab id and exam type, and two
 * callbacks handle a click or a buy action on an ExamPaperBean.
 */
package com.galtelor.onlinecourse.question.presenter;

import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;

public interface IQuestionListPresenter extends BasePresenter {
    void onExamClickAction(ExamPaperBean item);
    void onExamBuyAction(ExamPaperBean item);

    void setData(String labId, String examType);
}
