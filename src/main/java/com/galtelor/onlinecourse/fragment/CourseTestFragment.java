/*
 * Shows a course test list by inflating a layout and giving its ListView a CourseTestLvAdapter
 * built with a null data list. Nothing is fetched here.
 */
package com.galtelor.onlinecourse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CourseTestLvAdapter;

public class CourseTestFragment extends Fragment {
    private ListView mCourseTestLv;
    private View view;
    /**
     * Set only by the one-argument constructor; otherwise initData fills it from getContext.
     */
    private Context context;

    public CourseTestFragment(Context context) {
        this.context = context;
    }

    public CourseTestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_test, container, false);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Needed when the framework created the fragment with the no-arg constructor. During
        // onCreateView the fragment is attached, so getContext returns its host.
        if (context == null) {
            context = getContext();
        }
        mCourseTestLv.setAdapter(new CourseTestLvAdapter(null, context));
    }

    private void initView() {
        mCourseTestLv = (ListView) view.findViewById(R.id.course_test_lv);
    }
}
