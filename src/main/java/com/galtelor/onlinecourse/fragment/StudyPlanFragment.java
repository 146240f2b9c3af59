/*
 * Shows a study plan list. onCreateView first fills in a missing context from getContext, then
 * inflates the layout, finds the ListView in initView and sets a StudyPlanLvAdapter with a null
 * data list in initData. No data is fetched here.
 */
package com.galtelor.onlinecourse.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.StudyPlanLvAdapter;

/**
 * Suppressed because one constructor takes a Context.
 */
@SuppressLint("ValidFragment")
public class StudyPlanFragment extends Fragment {
    private View view;
    private ListView mStudyPlanLv;
    private Context mContext;

    /**
     * No-arg constructor, so the fragment can be recreated by the framework after process
     * death.
     */
    public StudyPlanFragment() {
    }

    public StudyPlanFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Done before initView and initData, so the adapter gets the host's context even when the
        // framework built the fragment with the no-arg constructor.
        if (mContext == null) mContext = getContext();
        view = inflater.inflate(R.layout.fragment_study_plan, container, false);
        initView();
        initData();
        return view;
    }

    private void initData() {
        mStudyPlanLv.setAdapter(new StudyPlanLvAdapter(null, mContext));
    }

    private void initView() {
        mStudyPlanLv = (ListView) view.findViewById(R.id.study_plan_lv);
    }
}
