package com.galtelor.onlinecourse.im.fragment;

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
 * Shows a list of course ware whose adapter is always built with no data, so the list content
 * comes only from the adapter itself.
 */
public class CourseWareFragment extends Fragment {

    private Context context;
    private ListView mCourseWareLv;
    private View view;


    /**
     * The context is kept for building the adapter; it is held as given, and taken from the
     * attached activity only when the no-argument constructor was used.
     */
    public CourseWareFragment(Context context) {
        this.context = context;
    }

    public CourseWareFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_ware, container, false);

        // initView must run before initData, because initData uses the list view it looks up.
        initView();
        initData();
        return view;
    }

    private void initData() {
        if (context == null) {
            context = getContext();
        }
        mCourseWareLv.setAdapter(new CourseWareLvAdapter(null, context));
    }

    private void initView() {
        mCourseWareLv = view.findViewById(R.id.course_ware_lv);
    }


}
