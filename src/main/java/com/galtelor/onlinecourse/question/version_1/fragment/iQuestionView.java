/*
 * Declares the question-page hooks for layout id, view setup, listeners, refresh, start, subject
 * id, answer collection and exercise or analysis display.
 */
package com.galtelor.onlinecourse.question.version_1.fragment;

import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;

public interface iQuestionView {

    public void initLayout();

    public int getLayout();

    public void initView();

    public void initListener();

    public void refreshUI();

    public void start();

    public String getSubjectid();

    public AnswerBean getAnswer();

    public void showExerciseMode();

    public void showAnalysisMode();

}
