/*
 * Shows the child courses of one combined course, which the caller passes as a JSON string in the
 * "data" extra. `initData` turns that JSON into `combCourseEntity`. `initView` reads it to fill
 * the title, the course count and a linear list backed by `MyCourseListAdapter`. Tapping a row
 * sends the user to a different screen depending on the row's delete flag, expiry status and
 * course type.
 */
package com.galtelor.onlinecourse.module_me.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.user.bean.MyCourseEntity;
import com.galtelor.onlinecourse.databinding.ActivityCombCourseListBinding;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.adapter.MyCourseListAdapter;
import com.galtelor.onlinecourse.util.ToastHelper;

public class CombCourseListActivity extends RxBaseActivity<ActivityCombCourseListBinding> {


    private MyCourseEntity combCourseEntity;
    private MyCourseListAdapter myCourseListAdapter;

    /**
     * Callers must serialise a `MyCourseEntity` to JSON first, because `initData` parses the
     * "data" extra back with Gson.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent();
        intent.putExtra("data",data);
        intent.setClass(context,CombCourseListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        // `initView` reads this field without a null check, so the "data" extra must hold valid
        // `MyCourseEntity` JSON before `initView` runs.
        combCourseEntity = new Gson().fromJson(data, MyCourseEntity.class);
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvCombName.setText(combCourseEntity.getCourseName());
        // The count label is set only when there is at least one child; otherwise the layout's own
        // text stays. For example, three children give "共3个课程".
        if (combCourseEntity.getChildCourseList()!=null && !combCourseEntity.getChildCourseList().isEmpty()){
            binding.tvCourseCount.setText(String.format("共%d个课程",combCourseEntity.getChildCourseList().size()));
        }
        myCourseListAdapter = new MyCourseListAdapter(mContext, true);
        myCourseListAdapter.setClickListener(new MyCourseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MyCourseEntity myCourseEntity) {
                // The deleted check runs before the expiry check, so a course that is both deleted
                // and expired only shows the deleted toast and opens nothing.
                if ("1".equals(myCourseEntity.getDeleteFlag())) {
                    ToastHelper.showToastCenterLong(mContext, "课程已删除");
                } else if ("1".equals(myCourseEntity.getExpiredStatus())) {
                    ToastHelper.showToastCenterLong(mContext, "该课程已到有效期，请重新购买");
                    // After the expiry toast, types "12" and "13" open the course guide and type
                    // "16" opens the material guide. Any other type only shows the toast.
                    if ("12".equals(myCourseEntity.getCourseType()) || "13".equals(myCourseEntity.getCourseType())) {
                        NewCourseGuideActivity.start(mContext, myCourseEntity.getCourseId(), myCourseEntity.getCourseType());
                    } else if ("16".equals(myCourseEntity.getCourseType())) {
                        MaterialGuideActivity.start(mContext, myCourseEntity.getCourseId(), false);
                    }
                } else {
                    // A course that is neither deleted nor expired opens the material screen for
                    // type "16" and the course detail screen for every other type.
                    if ("16".equals(myCourseEntity.getCourseType())) {
                        NewMaterialActivity.start(mContext, myCourseEntity.getCourseId());
                    } else {
                        CourseDetailV3Activity.start(mContext, myCourseEntity.getCourseId(), myCourseEntity.getCourseType(), "");
                    }
                }
            }

            @Override
            public void onSetTopUp(MyCourseEntity bean) {
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(myCourseListAdapter);
        myCourseListAdapter.setData(combCourseEntity.getChildCourseList());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comb_course_list;
    }
}
