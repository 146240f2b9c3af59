/*
 * Inflates the question layout and returns it with no data. initView and initData are called in
 * that order but have empty bodies, so no views are looked up and nothing is fetched.
 */
package com.galtelor.onlinecourse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.R;

public class QuestionFragment extends Fragment {
    private View view;
    private Context context;

    public QuestionFragment() {
    }

    public QuestionFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_question, container, false);
        initView();
        initData();
        return view;
    }

    /**
     * Runs after initView, so any views found there would already be set when this runs.
     */
    private void initData() {
    }

    private void initView() {
    }
}
