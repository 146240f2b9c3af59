/*
 * Shows an instructor's page: a header with avatar, name, course and learner counts, a badge and
 * an introduction, above a vertical list of their courses. onCreate requests the data through
 * PersonPresenter and then builds the list. The success callback fills the adapter or shows the
 * empty view, then fills the header. Tapping a course picks a target screen from its type fields.
 */
package com.galtelor.onlinecourse.module_me.personcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.databinding.ActivityThirdCenterV2Binding;
import com.galtelor.onlinecourse.home.adapter.HomeCourseAdapter;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.result.GetAllMyCourseThirdBean;
import com.galtelor.onlinecourse.single_course.SingleCourseV2Activity;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity;

import java.util.List;

public class ThirdCenterV2Activity extends BaseDataBindingActivity<ActivityThirdCenterV2Binding> {

    private String memberId;
    private HomeCourseAdapter homeCourseAdapter;

    public static void start(Context context, String memberId) {
        Intent intent = new Intent();
        intent.setClass(context, ThirdCenterV2Activity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        // The request is started before initView creates homeCourseAdapter, and the success
        // callback uses that adapter. So the result must arrive after onCreate has returned.
        initData();
        initView();
    }

    private void initData() {
        memberId = getIntent().getStringExtra("memberId");
        PersonPresenter personPresenter = new PersonPresenter();
        // Page 1 with a page size of 9999, so the whole course list comes in one response.
        personPresenter.getThirdCenterInfo(memberId, 1, 9999, new DataRequestCallBack<GetAllMyCourseThirdBean>() {
            @Override
            public void onSuccessful(GetAllMyCourseThirdBean result) {
                List<HomeCourseBean> data = result.getDataList();

                // A null or empty list only shows rlNoData. The adapter keeps whatever data it
                // already had.
                if (data != null && data.size() > 0) {
                    homeCourseAdapter.setData(data);
                    binding.rlNoData.setVisibility(View.GONE);
                } else {
                    binding.rlNoData.setVisibility(View.VISIBLE);
                }

                // The header is refreshed whether or not the course list was empty.
                refreshInsDetail(result.getInsDetail());
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    private void initView() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list uses the home-page course adapter with setSpecialType(true).
        homeCourseAdapter = new HomeCourseAdapter(this, false);
        homeCourseAdapter.setSpecialType(true);
        binding.recyclerView.setAdapter(homeCourseAdapter);

        homeCourseAdapter.setClickListener(v -> {
            // Type "16" goes to the material guide before any other check.
            if (v.getCourseType() != null && v.getCourseType().equals("16")) {
                MaterialGuideActivity.start(ThirdCenterV2Activity.this, v.getCourseId(), false);
                return;
            }
            // getMspecType and getContentType may be null; a null value matches no type and
            // falls through to the checks below.
            if ("2".equals(v.getMspecType())) {
                if ("2".equals(v.getContentType())) {
                    MaterialGuideActivity.start(ThirdCenterV2Activity.this, v.getCourseId(), false);
                    return;
                } else if ("1".equals(v.getContentType())) {
                    SingleCourseV2Activity.start(ThirdCenterV2Activity.this, v.getCourseId());
                    return;
                }
            }
            // Reached when neither earlier branch returned. Example: mspecType "2", contentType
            // "3", dataType null and linkTo "" fall through to the last branch, the course guide.
            if (v.getDataType() != null && v.getDataType().equals("1")) {
                NewCourseGuideActivity.newStart(ThirdCenterV2Activity.this, v.getCourseId(), v.getCourseType());

            } else if (v.getLinkTo() != null && v.getLinkTo().length()>0){
                MainRouteUtil.getInstance().enterRoute(ThirdCenterV2Activity.this, v.getLinkTo());
            } else {
                NewCourseGuideActivity.newStart(ThirdCenterV2Activity.this, v.getCourseId(), v.getCourseType());
            }
        });
    }

    /**
     * A null detail leaves the whole header as laid out.
     */
    private void refreshInsDetail(InsDetailBean insDetailBean) {
        if (insDetailBean==null){
            return;
        }

        Glide.with(this).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_de_de_img)
                .load(insDetailBean.getImageUrl()).skipMemoryCache(true).into(binding.ivTeacherIcon);

        binding.tvTeacherName.setText(insDetailBean.getNickName());

        String courseCount = insDetailBean.getCourseCount();
        // A missing or empty count hides its label. Otherwise a suffix is appended, so "12" is
        // shown as "12门课程".
        if (courseCount == null || TextUtils.isEmpty(courseCount)) {
            binding.tvCourseCount.setVisibility(View.GONE);
        } else {
            binding.tvCourseCount.setVisibility(View.VISIBLE);
            binding.tvCourseCount.setText(courseCount + "门课程");
        }

        String studyCount = insDetailBean.getStudyCount();
        if (studyCount == null || TextUtils.isEmpty(studyCount)) {
            binding.tvStudyCount.setVisibility(View.GONE);
        } else {
            binding.tvStudyCount.setVisibility(View.VISIBLE);
            binding.tvStudyCount.setText(studyCount + "人学过");
        }
        // officialFlag 1 shows the self-operated badge and 0 shows the authenticated badge; any
        // other value hides the badge.
        if (insDetailBean.getOfficialFlag() == 1) {
            binding.ivTeacherType.setVisibility(View.VISIBLE);
            binding.ivTeacherType.setImageResource(R.mipmap.ic_smate_self_operated);
        } else if (insDetailBean.getOfficialFlag() == 0) {
            binding.ivTeacherType.setVisibility(View.VISIBLE);
            binding.ivTeacherType.setImageResource(R.mipmap.ic_smate_auth);
        } else {
            binding.ivTeacherType.setVisibility(View.GONE);
        }

        // A null description clears the introduction to an empty string.
        binding.tvIntroduce.setText(insDetailBean.getEnterpriseDesc() == null ? "" : insDetailBean.getEnterpriseDesc());
    }
}
