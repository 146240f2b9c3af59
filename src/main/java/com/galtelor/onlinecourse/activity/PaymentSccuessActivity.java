/*
 * Shows the result screen after a payment. It reads the order id, paid amount and pay-type code
 * from the launching Intent and writes them into the text views that initView looks up. A row on
 * the screen opens OrderActivity and closes this screen. The screen registers itself with
 * ActivityManager in onCreate and unregisters in onDestroy.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

public class PaymentSccuessActivity extends Activity {

    private TextView mTitleTv;//标题
    private TextView mOrderNumTv;//订单编号
    private TextView mOrderPayNumTv;//订单金额
    private TextView mOrderDiscountNumTv;//订单优惠金额
    private TextView mOrdePayModeTv;//支付方式
    private LinearLayout mGoToDetailLl;//查看详细订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_payment_sccuess);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        // initView must run first, because initData writes into the TextView fields that initView
        // fills, and those fields are still null before it.
        initView();
        initData();
    }

    private void initData() {
        String orderId = getIntent().getStringExtra("orderId");
        String payMoney = getIntent().getStringExtra("payMoney");
        // A missing extra gives -1, which matches none of the branches below, so the pay-mode view
        // keeps whatever text the layout gives it; only 0, 1 and 2 set a label.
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
        //标题
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mTitleTv.setText("支付成功");
        //订单编号
        mOrderNumTv = (TextView) findViewById(R.id.order_num_tv);
        //支付金额
        mOrderPayNumTv = (TextView) findViewById(R.id.order_pay_num_tv);
        //优惠金额
        mOrderDiscountNumTv = (TextView) findViewById(R.id.order_discount_num_tv);
        //支付方式
        mOrdePayModeTv = (TextView) findViewById(R.id.order_pay_mode_tv);

        //去查看详细订单
        mGoToDetailLl = (LinearLayout) findViewById(R.id.go_to_detail_ll);
        mGoToDetailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaymentSccuessActivity.this, OrderActivity.class));
                // Closing this screen after starting OrderActivity means Back from the order list
                // does not return to the success page.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so ActivityManager does not keep holding a destroyed
        // screen.
        ActivityManager.removeActivity(this);
    }
}
