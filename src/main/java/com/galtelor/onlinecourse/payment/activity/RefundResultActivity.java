/*
 * Shows the amount and times of a completed refund for the order passed in the launching Intent.
 * initData reads the order, asks OrderPresenter for the refund money by order id, and refreshView
 * copies the result into three labels. A failed request or a null result leaves the labels as the
 * layout defines them. The screen is started without a result launcher, so it returns nothing to
 * its caller.
 */
package com.galtelor.onlinecourse.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.payment.model.OrderItemEntity;
import com.galtelor.onlinecourse.payment.model.RefundMoneyEntity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;

/**
 * Description:退款成功
 */
public class RefundResultActivity extends CommonBaseActivity {

    @BindView(R.id.id_tv_amount)
    TextView id_tv_amount;
    @BindView(R.id.id_tv_refund_start_time)
    TextView id_tv_refund_start_time;
    @BindView(R.id.id_tv_refund_end_time)
    TextView id_tv_refund_end_time;
    private OrderItemEntity orderItemEntity;

    @Override
    protected void initData() {
        // This reads the order under the same key that start() writes.
        orderItemEntity = (OrderItemEntity) getIntent().getExtras().get("KEY_CONTENT");

        OrderPresenter orderPresenter = new OrderPresenter();
        // Unlike the detail screen, neither callback touches a progress dialog, and failures are
        // silently ignored.
        orderPresenter.getRefundMoney(orderItemEntity.getOrderId(), new DataRequestCallBack<RefundMoneyEntity>() {
            @Override
            public void onSuccessful(RefundMoneyEntity data) {
                if (data != null) {
                    refreshView(data);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_refund_result;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void refreshView(RefundMoneyEntity entity) {
        // String concatenation turns the amount into text for setText. A null reference would be
        // shown as the word null.
        id_tv_amount.setText(entity.getRefundMoney() + "");
        id_tv_refund_start_time.setText(entity.getRefundTime());
        id_tv_refund_end_time.setText(entity.getRefundPassTime());

    }

    /**
     * The screen is opened with plain startActivity, so no result reaches the caller.
     */
    public static void start(Context context, OrderItemEntity orderItemEntity) {
        Intent intent = new Intent();
        intent.setClass(context, RefundResultActivity.class);
        intent.putExtra("KEY_CONTENT", orderItemEntity);
        context.startActivity(intent);
    }
}
