/*
 * Shows the course assignments list in a ListView, whose adapter is created once in onCreateView
 * with no data list.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CourseTestLvAdapter;

//课程作业
public class CourseTestFragment extends Fragment {
    private View view;
    private Context context;
    private ListView mCourseTestLv;
    /**
     * The context is kept for the adapter. This fragment also has a no-argument constructor, so
     * the system can recreate it.
     */
    public CourseTestFragment(Context context) {
        this.context = context;
    }

    public CourseTestFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_test,
                container, false);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // When the system has recreated the fragment through the no-argument constructor, context
        // is still null, so the attached context is used for the adapter instead.
        if (context == null) {
            context = getContext();
        }
        // null is passed as the adapter's data; no request is made, and nothing else in this class
        // supplies data.
        mCourseTestLv.setAdapter(new CourseTestLvAdapter(null,context));
    }

    private void initView() {
        mCourseTestLv = (ListView) view.findViewById(R.id.course_test_lv);
    }
}
