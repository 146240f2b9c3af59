/*
 * Shows the refund request for an order handed over in the launching Intent, and lets the user
 * either cancel the request or apply again. initData reads the order and fetches the refund detail
 * through OrderPresenter, using the order's refund shopping id and the cached member id, and
 * refreshView fills the labels and image rows from the result. The fetched entity is kept in
 * detailEntity, which stays null until the first successful fetch, and the status card's click
 * reads it. Cancelling and a successful re-application both set RESULT_OK, so the screen that
 * launched this one through its launcher can tell that something changed.
 */
package com.galtelor.onlinecourse.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.payment.model.OrderItemEntity;
import com.galtelor.onlinecourse.payment.model.RefundDetailEntity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.payment.view.CommonDialog;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

/**
 * Description:退款详情
 */
public class RefundDetailActivity extends CommonBaseActivity {

    @BindView(R.id.id_tv_title)
    TextView id_tv_title;
    @BindView(R.id.id_title_detail)
    TextView id_title_detail;

    @BindView(R.id.id_tv_status)
    TextView id_tv_status;

    @BindView(R.id.id_tv_apply_time_value)
    TextView id_tv_apply_time_value;

    @BindView(R.id.id_tv_apply_amount_value)
    TextView id_tv_apply_amount_value;

    @BindView(R.id.id_tv_refund_reason_value)
    TextView id_tv_refund_reason_value;

    @BindView(R.id.id_tv_order_no)
    TextView id_tv_order_no;

    @BindView(R.id.id_tv_explain_value)
    TextView id_tv_explain_value;

    @BindView(R.id.rl_img)
    RelativeLayout rl_img;
    @BindView(R.id.rl_img1)
    RelativeLayout rl_img1;

    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.iv_image4)
    ImageView iv_image4;
    @BindView(R.id.iv_image5)
    ImageView iv_image5;
    @BindView(R.id.iv_image6)
    ImageView iv_image6;

    private OrderPresenter orderPresenter = new OrderPresenter();
    private OrderItemEntity orderItemEntity;
    private RefundDetailEntity detailEntity;

    private ActivityResultLauncher<Intent> forwardRefreshLauncher;

    @Override
    protected void initData() {
        // This must run before getRefundDetail, which reads the refund shopping id from this
        // order. The value is the one start() put under "KEY_CONTENT".
        orderItemEntity = (OrderItemEntity) getIntent().getExtras().get("KEY_CONTENT");
        getRefundDetail();

        // When ApplyRefundActivity returns RESULT_OK, the detail is fetched again and RESULT_OK is
        // passed on to this screen's own caller. Any other result code leaves the screen
        // unchanged.
        forwardRefreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != RESULT_OK) {
                return;
            }

            getRefundDetail();
            setResult(RESULT_OK);
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_refund_detail;
    }


    /**
     * Both the back arrow and the status card are routed here by the generated binding.
     */
    @OnClick({R.id.iv_back, R.id.id_card_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.id_card_status:
                // Until a fetch has succeeded, taps on the status card are ignored. This also
                // holds when the server returned null or the request failed.
                if (detailEntity == null) {
                    break;
                }
                // Status "12" is the state for which refreshView shows the cancel label, so it
                // asks for confirmation. Any other status opens a new application, passing the
                // order's data and service lists as JSON, the refund shopping id and an empty
                // string.
                if(detailEntity.getOrderStatus().equals("12")) {
                    showConfirmDialog();
                }else{
                    Gson  gson = new Gson();
                    ApplyRefundActivity.start(forwardRefreshLauncher,RefundDetailActivity.this, gson.toJson(orderItemEntity.getDataList()),gson.toJson(orderItemEntity.getServiceList()),orderItemEntity.getRefundShoppingId(),"");
                }
                break;
        }
    }

    /**
     * 刷新详情
     *
     * @param entity
     */
    private void refreshView(RefundDetailEntity entity) {
        // Only statuses "12" and "13" set the title, subtitle and button text. For any other
        // status those three views keep whatever text they already had.
        if ("12".equals(entity.getOrderStatus())) {
            id_tv_title.setText("待官方审核…");
            id_title_detail.setText("你发起了退款申请，请耐心等待");
            id_tv_status.setText("取消退款");
        } else if ("13".equals(entity.getOrderStatus())) {
            id_tv_title.setText("官方拒绝了您的退款");
            id_title_detail.setText(entity.getRejectreason());
            id_tv_status.setText("再次申请");
        }
        id_tv_apply_time_value.setText(entity.getCreateTime());
        id_tv_apply_amount_value.setText(entity.getProductPrice());
        id_tv_refund_reason_value.setText(getReason(entity.getRefundreason()));
        id_tv_explain_value.setText(entity.getRefundexplain());
        id_tv_order_no.setText(entity.getOrderId());

        // The note images arrive as one comma-separated string. If it is null or empty, both image
        // rows are hidden and no image is loaded.
        String imgs = entity.getNoteimage();
        if (TextUtils.isEmpty(imgs)) {
            rl_img.setVisibility(View.GONE);
            rl_img1.setVisibility(View.GONE);
            return;
        } else {
            rl_img.setVisibility(View.VISIBLE);
            rl_img1.setVisibility(View.VISIBLE);
        }

        // Indexes 0 to 4 map to the first five views, and every later index goes to iv_image6. For
        // "a,b", a loads into iv_image1 and b into iv_image2, and the other views are left
        // untouched. For seven entries, the sixth and seventh both load into iv_image6, and the
        // later load replaces the earlier one.
        String[] imgStr = imgs.split(",");
        for (int i = 0; i < imgStr.length; i++) {
            ImageView imgView;
            if (i == 0) {
                imgView = iv_image1;
            } else if (i == 1) {
                imgView = iv_image2;
            } else if (i == 2) {
                imgView = iv_image3;
            } else if (i == 3) {
                imgView = iv_image4;
            } else if (i == 4) {
                imgView = iv_image5;
            } else {
                imgView = iv_image6;
            }
            // skipMemoryCache(true) makes Glide bypass its in-memory cache for these loads.
            Glide.with(this).asBitmap().load(imgStr[i]).skipMemoryCache(true).into(imgView);
        }
    }

    /**
     * 获取退款详情
     */
    private void getRefundDetail() {
        // Both callbacks dismiss the progress dialog, though this method never shows it. A null
        // result keeps the previous detailEntity and the views as they were.
        orderPresenter.getRefundDetail(orderItemEntity.getRefundShoppingId(), ACacheDataUtil.getInstance().getMemberId(), new DataRequestCallBack<RefundDetailEntity>() {
            @Override
            public void onSuccessful(RefundDetailEntity data) {
                DialogMaker.dismissProgressDialog();
                if (data != null) {
                    detailEntity = data;
                    refreshView(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * 取消退款
     */
    private void cancelRefund() {
        // detailEntity is non-null here, because the only caller is reached after the null check
        // in onViewClicked. On success the screen closes with RESULT_OK. On failure only the
        // dialog is dismissed and the screen stays open.
        DialogMaker.showProgressDialog(this, "加载中");
        orderPresenter.cancelRefund(detailEntity.getShoppingId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                DialogMaker.dismissProgressDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void showConfirmDialog() {
        // The first listener runs the cancellation, and the second one does nothing.
        new CommonDialog(RefundDetailActivity.this).initView("确认取消申请？", "取消", "确认", view -> cancelRefund(), view -> {
        }).show();
    }


    /**
     * Maps reason codes "1" to "4" to their display text; any other code yields an empty string. A
     * null code throws NullPointerException from equals.
     */
    private String getReason(String reason) {
        String reasonStr = "";
        if (reason.equals("1")) {
            reasonStr = "不想要了";
        } else if (reason.equals("2")) {
            reasonStr = "商品选错了";
        } else if (reason.equals("3")) {
            reasonStr = "地址信息填写错误";
        } else if (reason.equals("4")) {
            reasonStr = "其他原因";
        }
        return reasonStr;
    }

    /**
     * The order is stored under the key initData reads. Launching through the caller's launcher
     * lets the caller receive the RESULT_OK set after a cancellation or a successful
     * re-application.
     */
    public static void start(ActivityResultLauncher<Intent> launcher, Context context, OrderItemEntity orderItemEntity) {
        Intent intent = new Intent();
        intent.setClass(context, RefundDetailActivity.class);
        intent.putExtra("KEY_CONTENT", orderItemEntity);
        launcher.launch(intent);
    }

}
