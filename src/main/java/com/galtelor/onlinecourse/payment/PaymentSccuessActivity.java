/*
 * Shows a payment-success screen filled from Intent extras: order id, amount paid, and a numeric
 * pay type mapped to a label. It registers itself with ActivityManager on create and removes
 * itself on destroy. Tapping the detail row opens OrderActivity and closes this screen.
 */
package com.galtelor.onlinecourse.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.OrderActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

public class PaymentSccuessActivity extends Activity {
    private TextView mTitleTv, mOrderNumTv, mOrderPayNumTv, mOrderDiscountNumTv, mOrdePayModeTv;
    private LinearLayout mGoToDetailLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_payment_sccuess);
        // 全屏显示
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        initView();
        initData();
    }

    private void initData() {
        // Missing string extras come back null, and setText(null) shows empty text.
        String orderId = getIntent().getStringExtra("orderId");
        String payMoney = getIntent().getStringExtra("payMoney");
        // With the -1 default a missing or unknown type matches no branch, leaving the pay-mode
        // text as the layout set it; 0, 1 and 2 are the only mapped values.
        int payType = getIntent().getIntExtra("payType", -1);
        mOrderNumTv.setText(orderId);
        mOrderPayNumTv.setText(payMoney);
        if (payType == 0) {
            mOrdePayModeTv.setText("支付宝支付");
        } else if (payType == 1) {
            mOrdePayModeTv.setText("银联支付");
        } else if (payType == 2) {
            mOrdePayModeTv.setText("微信支付");
        }
    }

    private void initView() {
        // This id comes from another module's R class; if the layout lacks that view, findViewById
        // returns null and the next line throws.
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("支付成功");
        mOrderNumTv = findViewById(R.id.order_num_tv);
        mOrderPayNumTv = findViewById(R.id.order_pay_num_tv);
        mOrderDiscountNumTv = findViewById(R.id.order_discount_num_tv);
        mOrdePayModeTv = findViewById(R.id.order_pay_mode_tv);
        mGoToDetailLl = findViewById(R.id.go_to_detail_ll);
        mGoToDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaymentSccuessActivity.this, OrderActivity.class));
                // finish() keeps Back from the order list from returning to this screen.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
