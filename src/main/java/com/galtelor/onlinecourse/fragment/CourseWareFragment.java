/*
 * Shows the courseware list by inflating the layout, finding its ListView and giving it a
 * CourseWareLvAdapter with a null data list. Nothing is requested from the network here.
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
import com.galtelor.onlinecourse.adapter.CourseWareLvAdapter;

/**
 * @Function:课件
 */
public class CourseWareFragment extends Fragment {
    private ListView mCourseWareLv;
    private View view;
    /**
     * Set only by the one-argument constructor; otherwise initData fills it from getContext and
     * keeps that value.
     */
    private Context context;
    public CourseWareFragment(Context context) {
        this.context = context;
    }

    public CourseWareFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_ware,container,false);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // Reached after the no-arg constructor. During onCreateView the fragment is attached, so
        // getContext returns the host.
        if (context == null) {
            context = getContext();
        }
        mCourseWareLv.setAdapter(new CourseWareLvAdapter(null,context));
    }

    private void initView() {
        mCourseWareLv = (ListView)view.findViewById(R.id.course_ware_lv);
    }
}
