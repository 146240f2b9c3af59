/*
 * Shows the course plan in a ListView whose adapter is created with a null list as soon as the
 * view is inflated.
 */
package com.galtelor.onlinecourse.im.fragment;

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
 *   Description : 课程计划
 **/
public class StudyPlanFragment extends Fragment {

    private ListView mStudyPlanLv;
    private Context mContext;
    private View view;

    /**
     * The no-argument constructor lets the framework recreate this fragment from saved state.
     */
    public StudyPlanFragment(){
    }

    public StudyPlanFragment(Context context){
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the fragment's own context when the no-argument constructor was used, so
        // the adapter gets the attached context.
        if (mContext == null) mContext = getContext();
        view = inflater.inflate(R.layout.fragment_study_plan,container, false);
        initView();
        initData();
        return view;
    }

    private void initData(){
        // initView must run first, because mStudyPlanLv is looked up there. The adapter is given
        // null in place of a data list.
        mStudyPlanLv.setAdapter(new StudyPlanLvAdapter(null,mContext));
    }

    private void initView() {
        mStudyPlanLv = view.findViewById(R.id.study_plan_lv);
    }
}
