/*
 * Behaves exactly like ExamPaperDetailPresenter, except that needCache returns false.
 */
package com.galtelor.onlinecourse.question.presenter.impl;

import android.content.Context;

import com.galtelor.onlinecourse.question.activity.IQuestionDetailView;

public class DailyPaperDetailPresenter extends ExamPaperDetailPresenter {

    public DailyPaperDetailPresenter(Context context, IQuestionDetailView view) {
        super(context, view);
    }

    @Override
    public boolean needCache() {
        return false;
    }
}
