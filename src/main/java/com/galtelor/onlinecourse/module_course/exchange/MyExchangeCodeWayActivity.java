/*
 * Menu screen that offers two ways to redeem: cvNormalExchange opens MyExchangeCodeActivity and
 * cvRedBookExchange opens RedBookCodeActivity. Neither tap finishes this screen, so pressing back
 * from either returns here.
 */
package com.galtelor.onlinecourse.module_course.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityMyExchangeCodeWayBinding;

public class MyExchangeCodeWayActivity extends RxBaseActivity<ActivityMyExchangeCodeWayBinding> {
    public static void start(Context context){
        Intent intent = new Intent(context,MyExchangeCodeWayActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.cvNormalExchange.setOnClickListener(v -> {
            // mContext is supplied by the base activity and serves as the launching Context.
            MyExchangeCodeActivity.start(mContext);
        });
        binding.cvRedBookExchange.setOnClickListener(v -> {
            RedBookCodeActivity.start(mContext);
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_exchange_code_way;
    }
}
