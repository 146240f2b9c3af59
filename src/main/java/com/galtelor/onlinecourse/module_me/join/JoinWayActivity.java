/*
 * Shows four join types, and each row opens an application screen with a type code; it loads no
 * data.
 */
package com.galtelor.onlinecourse.module_me.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityJoinWayBinding;

public class JoinWayActivity extends RxBaseActivity<ActivityJoinWayBinding> {

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, JoinWayActivity.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_join_way;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());

        // ApplyJoinActivity receives 0 or 1 here; what the codes mean is decided by that activity.
        binding.rlJoinCourse.setOnClickListener(v -> ApplyJoinActivity.start(mContext, 0));
        binding.rlJoinTeacher.setOnClickListener(v -> ApplyJoinActivity.start(mContext, 1));

        // The shop screen receives codes 1 and 2, not 0 and 1.
        binding.rlJoinShop.setOnClickListener(v -> ApplyJoinShopActivity.start(mContext, 1));
        binding.rlJoinOperation.setOnClickListener(v -> ApplyJoinShopActivity.start(mContext, 2));
    }
}
