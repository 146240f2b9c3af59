/*
 * Screen that lists the user's coupons. initView creates the adapter and its tap routing, and
 * initData asks PersonPresenter for the coupon list while a progress dialog is shown. The result
 * callback writes into couponListAdapter, so initView must have run before any result arrives. An
 * empty or null result shows the no-data layout, and a failure shows the error message as a toast.
 * Taps are routed by how many courses the coupon applies to: one course opens that course
 * directly, and more than one opens CouponDetailActivity.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class MyCouponActivity extends CommonBaseActivity {

    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private CouponListAdapter couponListAdapter;

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Both callbacks dismiss the progress dialog, so it does not stay on screen after either
        // outcome.
        DialogMaker.showProgressDialog(MyCouponActivity.this, "正在加载...");
        new PersonPresenter().getCouponList(new DataRequestCallBack<List<CouponEntity>>() {
            @Override
            public void onSuccessful(List<CouponEntity> result) {
                DialogMaker.dismissProgressDialog();
                // A null or empty result only shows the no-data layout and leaves the adapter as
                // it is. The no-data layout is shown here and never hidden.
                if (result == null || result.isEmpty()) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    return;
                }
                couponListAdapter.setData(result);
            }

            @Override
            public void onFailed(String errMsg) {
                DialogMaker.dismissProgressDialog();
                // errMsg is shown exactly as the presenter passes it.
                ToastHelper.showToastCenterLong(MyCouponActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void initView() {
        couponListAdapter = new CouponListAdapter(this);
        // Routing depends on getApplyCourseNum(). 0 shows a toast, 1 opens the single course, and
        // any other value, negative ones included, opens CouponDetailActivity with the coupon id.
        // For example, a count of 3 opens the detail screen.
        couponListAdapter.setClickListener(entity -> {
            if (entity.getApplyCourseNum() == 0) {//无关联课程
                ToastHelper.showToastCenterLong(MyCouponActivity.this, "课程不存在");
            } else if (entity.getApplyCourseNum() == 1) {//如果关联一个课程，则进入相应的课程
                // An empty course id and the string "0" are both treated as a course that can no
                // longer be opened. isEmpty is checked first, which avoids calling equals on a
                // null id.
                if (TextUtils.isEmpty(entity.getCourseId()) || entity.getCourseId().equals("0")) {
                    ToastHelper.showToastCenterLong(MyCouponActivity.this, "课程已经下架");
                } else {
                    // Calling equals on the constant means a null course type does not throw; it
                    // falls through to NewCourseGuideActivity, which receives the type as it is.
                    if ("16".equals(entity.getCourseType())) {//素材课程
                        MaterialGuideActivity.start(this, entity.getCourseId(), false);
                    } else {
                        NewCourseGuideActivity.start(MyCouponActivity.this, entity.getCourseId(), entity.getCourseType());
                    }
                }
            } else {//关联多门课程
                CouponDetailActivity.start(MyCouponActivity.this, entity.getCouponId());
            }
        });
        // A vertical LinearLayoutManager is attached before the adapter, so rows can be laid out
        // as soon as data arrives.
        id_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        id_recycler_view.setAdapter(couponListAdapter);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back button is wired to this method, and it behaves like the system back
        // action.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getContentViewId() {
        // The layout id returned here must contain id_recycler_view, ll_no_data and iv_back,
        // because the view binding looks up all three as required views.
        return R.layout.activity_my_coupon;
    }
}
