/*
 * Shows a teacher's courses in a list, or an empty view when there are none. The constructor turns
 * the list into JSON and stores it in the arguments, and init reads it back, so the data survives
 * when the fragment is recreated. Tapping a course opens one of two guide screens, chosen by the
 * course type. init uses recyclerView and ivEmpty, so they must be bound before it runs.
 */
package com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseFragment;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;

import java.util.List;

/**
 * Takes its data through a constructor, which keeps the list in the arguments so that it is
 * restored if the system recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class CompanionTeacherCourseFragment extends CommonBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty)
    TextView ivEmpty;

    private List<HomeCourseBean> mTeacherCourseList;
    private CompanionTeacherCourseAdapter adapter;

    public CompanionTeacherCourseFragment() {
        // Stores null, which Gson writes as the JSON text "null". init reads that back as a null
        // list and shows the empty view.
        this(null);
    }

    @SuppressLint("ValidFragment")
    public CompanionTeacherCourseFragment(List<HomeCourseBean> teacherCourseList) {
        Bundle bundle = new Bundle();
        bundle.putString("TeacherCourseList", new Gson().toJson(teacherCourseList));
        setArguments(bundle);
    }

    @Override
    public void init() {
        // The TypeToken carries the element type, so Gson builds HomeCourseBean objects rather
        // than generic maps.
        mTeacherCourseList = new Gson().fromJson(getArguments().getString("TeacherCourseList"), new TypeToken<List<HomeCourseBean>>() {}.getType());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null list and an empty list both fall to the empty-view branch.
        if (mTeacherCourseList != null && mTeacherCourseList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
            adapter = new CompanionTeacherCourseAdapter(mTeacherCourseList);
            adapter.setOnItemClickListener(position -> {
                // Course type "16" opens MaterialGuideActivity with the course id. Any other type,
                // null included, opens NewCourseGuideActivity with both the id and the type.
                if ("16".equals(mTeacherCourseList.get(position).getCourseType())) {
                    MaterialGuideActivity.start(getActivity(), mTeacherCourseList.get(position).getCourseId(), false);
                } else {
                    NewCourseGuideActivity.newStart(getActivity(), mTeacherCourseList.get(position).getCourseId(), mTeacherCourseList.get(position).getCourseType());
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_companion_teacher_course;
    }
}
