/*
 * Behaves exactly like ExamPaperDetailPresenter, except that needCache returns false.
 */
package com.galtelor.onlinecourse.question.presenter.impl;

import android.content.Context;

import com.galtelor.onlinecourse.question.activity.IQuestionDetailView;

public class AutoPaperDetailPresenter extends ExamPaperDetailPresenter {

    public AutoPaperDetailPresenter(Context context, IQuestionDetailView view) {
        super(context, view);
    }

    @Override
    public boolean needCache() {
        return false;
    }
}
