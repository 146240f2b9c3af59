/*
 * Lets the user pick one service period for a planner, places the order, then hands off to
 * PaymentOrderActivity. onCreate reads the planner id and renew flag that newIntent stored,
 * registers payLauncher, then loads the order info. setOrderInfo fills the planner card, the study
 * details and the price list. checkService stores the chosen period in checkedService, which
 * insertPlannerOrder needs before it will order. The renew flag goes to the server as 1 or 0 on
 * both requests, so they always agree.
 */
package com.galtelor.onlinecourse.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.adapter.PlannerPriceAdapter;
import com.galtelor.onlinecourse.payment.model.PaymentEntity;
import com.galtelor.onlinecourse.payment.model.PlannerOrderRsp;
import com.galtelor.onlinecourse.payment.model.PlannerServiceEntity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

/**
 * 购买（或续费）规划师的学习服务：选一档服务周期，下单（商品类型 30）后到付款页付款；
 * 付款成功后告知规划师“已下单”，并以 RESULT_OK 返回，发起页据此刷新。
 */
public class PlannerOrderActivity extends BaseActivity {

    /**
     * Sent as an int to paymentPlanner and as the string "30" in the payment Intent, so both
     * places rely on this one constant.
     */
    private static final int PRODUCT_TYPE_PLANNER = 30;

    private final OrderPresenter orderPresenter = new OrderPresenter();
    private String plannerId;
    private boolean renew;
    /**
     * Null until a period is chosen, either by a tap in the list or by a service the server marks
     * as checked; insertPlannerOrder refuses to order while it is null.
     */
    private PlannerServiceEntity checkedService;
    private TextView tvPrice;
    private PlannerPriceAdapter priceAdapter;
    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * starts; it is used only to launch the payment page.
     */
    private ActivityResultLauncher<Intent> payLauncher;

    /**
     * For callers that want the outcome: their launcher receives RESULT_OK after a successful
     * payment.
     */
    public static void start(ActivityResultLauncher<Intent> launcher, Context context, String plannerId, boolean renew) {
        launcher.launch(newIntent(context, plannerId, renew));
    }

    /**
     * Starts with no result channel, so the caller is never told that payment completed.
     */
    public static void start(Context context, String plannerId, boolean renew) {
        context.startActivity(newIntent(context, plannerId, renew));
    }

    /**
     * The extra keys "plannerId" and "renew" must match the ones read back in onCreate.
     */
    private static Intent newIntent(Context context, String plannerId, boolean renew) {
        Intent intent = new Intent(context, PlannerOrderActivity.class);
        intent.putExtra("plannerId", plannerId);
        intent.putExtra("renew", renew);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_planner_order);
        HelpToolsUtil.showFullScreenTitleBar(this);
        plannerId = getIntent().getStringExtra("plannerId");
        // A missing renew extra defaults to false, so the screen then acts as a first purchase.
        renew = getIntent().getBooleanExtra("renew", false);
        ((TextView) findViewById(R.id.title_tv)).setText(renew ? "续费学习服务" : "购买学习服务");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvPrice = findViewById(R.id.tv_price);
        RecyclerView rvService = findViewById(R.id.rv_service);
        rvService.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new PlannerPriceAdapter(this);
        priceAdapter.setOnClickCallback(this::checkService);
        rvService.setAdapter(priceAdapter);
        findViewById(R.id.tv_pay).setOnClickListener(v -> insertPlannerOrder());
        // Only RESULT_OK from the payment page counts; on any other result the user stays here and
        // can retry. On success the planner is notified through IMHelper, RESULT_OK is passed on
        // to this screen's caller, and the screen closes.
        payLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                IMHelper.getInstance().addPlannerOrder(plannerId, "");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        getPlannerOrderInfo();
    }

    private void getPlannerOrderInfo() {
        DialogMaker.showProgressDialog(this, "加载中");
        // On failure only the server's message is shown and the price list is never filled.
        orderPresenter.getPlannerOrderInfo(plannerId, renew ? 1 : 0, new DataRequestCallBack<PlannerOrderRsp>() {
            @Override
            public void onSuccessful(PlannerOrderRsp rsp) {
                DialogMaker.dismissProgressDialog();
                setOrderInfo(rsp);
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(PlannerOrderActivity.this, message);
            }
        });
    }

    private void setOrderInfo(PlannerOrderRsp rsp) {
        // The card fragment is added only when planner info is present; commitAllowingStateLoss
        // lets the commit go through even if the response arrives after the state was saved.
        if (rsp.getPlannerInfo() != null) {
            PlannerCardFragment cardFragment = new PlannerCardFragment();
            cardFragment.setTabDTO(rsp.getPlannerInfo());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_planner_card, cardFragment).commitAllowingStateLoss();
        }
        ((TextView) findViewById(R.id.tv_study_type)).setText(rsp.getStudyType());
        List<String> tutorTypes = rsp.getTutorTypes();
        ((TextView) findViewById(R.id.tv_tutor_types)).setText(tutorTypes == null ? "" : TextUtils.join("、", tutorTypes));
        ((TextView) findViewById(R.id.tv_other_requirements)).setText(rsp.getOtherRequirements());
        List<PlannerServiceEntity> services = rsp.getServiceList();
        priceAdapter.setData(services);
        if (services != null && !services.isEmpty()) {
            // Every service flagged as checked goes through checkService, so when several are
            // flagged the last one in the list ends up selected and priced.
            for (PlannerServiceEntity service : services) {
                if (service.isChecked()) {
                    checkService(service);
                }
            }
        }
    }

    private void checkService(PlannerServiceEntity service) {
        checkedService = service;
        // For example, a price of "199" shows as "¥199".
        tvPrice.setText("¥" + service.getPrice());
    }

    /**
     * 下单后到付款页
     */
    private void insertPlannerOrder() {
        if (checkedService == null) {
            ToastHelper.showToast(this, "请选择服务周期");
            return;
        }
        DialogMaker.showProgressDialog(this, "下单中...");
        // Sends the product type, the chosen product id, the planner, the member id from
        // ACacheDataUtil and the renew flag as 1 or 0; the sixth argument is null.
        orderPresenter.paymentPlanner(PRODUCT_TYPE_PLANNER, checkedService.getProductId(), plannerId,
                ACacheDataUtil.getInstance().getMemberId(), renew ? 1 : 0, null, new DataRequestCallBack<PaymentEntity>() {
                    @Override
                    public void onSuccessful(PaymentEntity payment) {
                        DialogMaker.dismissProgressDialog();
                        // The server's price wins when present; if it is null or empty the chosen
                        // service's price is used, so "" and "199" give "199".
                        String price = TextUtils.isEmpty(payment.getPrice()) ? checkedService.getPrice() : payment.getPrice();
                        Intent intent = new Intent(PlannerOrderActivity.this, PaymentOrderActivity.class);
                        intent.putExtra("productType", String.valueOf(PRODUCT_TYPE_PLANNER));
                        intent.putExtra("productId", checkedService.getProductId());
                        intent.putExtra("price", price);
                        // The service period text serves as the product name on the payment page.
                        intent.putExtra("productName", checkedService.getServerCycle());
                        intent.putExtra("orderId", payment.getOrderId());
                        // Launched through payLauncher so the payment result reaches the callback
                        // registered in onCreate.
                        payLauncher.launch(intent);
                    }

                    @Override
                    public void onFailed(String message) {
                        DialogMaker.dismissProgressDialog();
                        // Shows a fixed retry message instead of the server's message, and keeps
                        // checkedService so the user can tap pay again.
                        ToastHelper.showToast(PlannerOrderActivity.this, "下单失败，请重试");
                    }
                });
    }
}
