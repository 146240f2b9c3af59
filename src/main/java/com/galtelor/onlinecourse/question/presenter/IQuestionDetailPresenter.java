/*
 * Contract for a question detail presenter. Setters supply the paper ids, VIP flag and course
 * info. It reacts to page selection, resume, back, recite, note, collect, upload, delete, timing
 * and orientation events. It also exposes the answers and the SubjectInfoBean currently shown, and
 * backAction and needCache report their outcome as booleans.
 */
package com.galtelor.onlinecourse.question.presenter;

import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;

import java.util.List;

public interface IQuestionDetailPresenter extends BasePresenter {
    String getExamPaperId();
    void setPaperId(String paperId);
    void setPaperIds(String paperIds);
    boolean backAction();
    void reciteAction();
    void onPageSelected(int position);
    boolean needCache();
    void onResumeAction();
    void moreAction();
    void uploadAction();
    void discussAction(String note);
    void deleteAction();
    void enterNoteAction();//进入写笔记页面
    void saveData();
    void collAction();
    void answerTimeAction();
    void showAll();
    void showAnalysis();
    List<AnswerBean> getAnswer();
    SubjectInfoBean getShowSubject();
    void cleanData();
    void setIsVip(boolean isVip);
    void setCourseInfo(String courseId, String courseName);
    void onConfigurationChanged(boolean isLand);
    void setWrongData(ExamAnswerResultBean answerResultBean);
}
