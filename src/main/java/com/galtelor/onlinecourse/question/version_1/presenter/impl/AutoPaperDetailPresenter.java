/*
 * Paper-detail presenter that keeps every ExamPaperDetailPresenter behaviour except caching, which
 * it turns off by having needCache always return false.
 */
package com.galtelor.onlinecourse.question.version_1.presenter.impl;

import android.content.Context;

import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;

//自动组卷型题目
public class AutoPaperDetailPresenter extends ExamPaperDetailPresenter {
    public AutoPaperDetailPresenter(Context context, IQuestionDetailView view) {
        super(context, view);
    }
    
    @Override
    public boolean needCache() {
        return false;
    }
}
