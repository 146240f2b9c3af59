/*
 * Shows a teacher's service, with its name and first price option, or a no-data view when there is
 * no service info. The constructor writes the info to JSON in the arguments and init reads it
 * back, so a recreated fragment shows the same data. init needs the views bound before it runs.
 */
package com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseFragment;
import com.galtelor.onlinecourse.result.TeacherServiceInfoBean;

/**
 * With the no-argument constructor the info is null and only the no-data view is shown; the info
 * is kept in the arguments, so a fragment the system recreates shows it again.
 */
@SuppressLint("ValidFragment")
public class CompanionTeacherServiceFragment extends CommonBaseFragment {

    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.ll_service)
    LinearLayout llService;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private TeacherServiceInfoBean mTeacherServiceInfo;

    public CompanionTeacherServiceFragment() {
        this(null);
    }

    @SuppressLint("ValidFragment")
    public CompanionTeacherServiceFragment(TeacherServiceInfoBean teacherServiceInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("TeacherServiceInfo", new Gson().toJson(teacherServiceInfo));
        setArguments(bundle);
    }


    @Override
    public void init() {
        // Gson reads a stored "null" back as null, which leads to the no-data branch.
        mTeacherServiceInfo = new Gson().fromJson(getArguments().getString("TeacherServiceInfo"), TeacherServiceInfoBean.class);
        if (mTeacherServiceInfo != null) {
            tvServiceName.setText(mTeacherServiceInfo.getCourseServiceName());
            // Only the first price entry is shown. A missing or empty list leaves the price text
            // as the layout set it.
            if (mTeacherServiceInfo.getCourseServicePriceInfo() != null && mTeacherServiceInfo.getCourseServicePriceInfo().size() > 0) {
                // For example, a price of 99 with a 30-day cycle shows "￥99/30天".
                tvServicePrice.setText("￥" + mTeacherServiceInfo.getCourseServicePriceInfo().get(0).getServicePrice() + "/" + mTeacherServiceInfo.getCourseServicePriceInfo().get(0).getServiceCycle() + "天");
            }

        } else {
            // Only this view's visibility changes here. The other views keep the state the layout
            // gives them.
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_companion_teacher_service;
    }
}
