/*
 * Base class for question page fragments. It fixes the view-building order (inflate, initLayout,
 * initView, initListener, start) and gives empty defaults for the iQuestionView hooks, so
 * subclasses override only what they need.
 */
package com.galtelor.onlinecourse.question.version_1.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;

public class BaseQuestionFragment extends Fragment implements iQuestionView {

    /**
     * Starts in exercise mode; the two mode methods only flip this flag for subclasses to read.
     */
    protected boolean isExerciseMode = true;
    protected Context mContext;
    protected View view;

    @Override
    public void showExerciseMode() {
        isExerciseMode = true;
    }

    @Override
    public void showAnalysisMode() {
        isExerciseMode = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayout returns 0 here, so a subclass must override it before inflation has a layout
        // to use.
        view = inflater.inflate(getLayout(), container, false);
        initLayout();
        initView();
        initListener();
        start();
        return view;
    }
    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void start() {

    }

    @Override
    public String getSubjectid() {
        return null;
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public AnswerBean getAnswer() {
        return null;
    }

}
