/*
 * Shows the user's orders, loads them page by page and runs the refund flow for a chosen order.
 * getOrderList fetches page 1 through OrderPresenter, fills the address block and replaces the
 * adapter's rows, while load-more calls getMoreOrderList to append pages; both share pageNo and
 * hasMore. A refund request from a row may first pass a warning dialog, then asks the server for
 * the refundable amount. An amount equal to the product price offers an instant refund, and any
 * other positive amount opens ApplyRefundActivity through a result launcher. A successful instant
 * refund or a RESULT_OK from that screen reloads the list from page 1.
 */
package com.galtelor.onlinecourse.payment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.MyAddressActivity;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.module_me.view.CustomerServiceDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.payment.adapter.OrderListAdapter;
import com.galtelor.onlinecourse.payment.model.MyOrderRsp;
import com.galtelor.onlinecourse.payment.model.OrderAddressEntity;
import com.galtelor.onlinecourse.payment.model.OrderItemEntity;
import com.galtelor.onlinecourse.payment.model.RefundAmountEntity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.payment.view.CommonDialog;
import com.galtelor.onlinecourse.util.DateUtils;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class OrderListActivity extends CommonBaseActivity {

    @BindView(R.id.id_tv_name)
    TextView id_tv_name;
    @BindView(R.id.phone_number)
    TextView phone_number;
    @BindView(R.id.detail_address)
    TextView detail_address;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.id_tv_no_data)
    TextView id_tv_no_data;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Built in initView; its row callbacks start the refund, payment result and customer service
     * actions.
     */
    private OrderListAdapter orderListAdapter;

    private OrderPresenter orderPresenter = new OrderPresenter();

    /**
     * Next page to request. getOrderList resets it to 1 and each non-empty page advances it, so
     * after a first page of 10 rows load-more asks for page 2.
     */
    protected int pageNo = 1;

    protected int pageSize = 10;

    /**
     * True only when the last loaded page was full: 10 rows with pageSize 10 gives true, 7 rows
     * gives false and load-more then stops without a request.
     */
    protected boolean hasMore = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_list;
    }


    @Override
    protected void initData() {
        getOrderList();
        // The launcher is registered here and used later by getOrderRefundStatus; it stays null
        // until initData has run.
        forwardRefreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK from the refund screen reloads the list; cancelling leaves
                    // the rows as they are.
                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }
                    getOrderList();
                });
    }

    @Override
    protected void initView() {
        orderListAdapter = new OrderListAdapter(this);
        orderListAdapter.setClickCallback(new OrderListAdapter.OnClickCallback() {
            @Override
            public void onRefund(OrderItemEntity entity) {
                // Orders whose dataList holds exactly two entries see the linked-service warning
                // first; confirming it leads into the same amount check used for all other orders.
                if (entity.getDataList().size() == 2) {
                    showOrderPlanDialog(entity);
                } else {
                    //判断退款的类型
                    getOrderRefundStatus(entity);
                }
            }

            @Override
            public void onPaymentResult(OrderItemEntity entity) {
                RefundResultActivity.start(OrderListActivity.this, entity);
            }

            @Override
            public void onRefundDetail(OrderItemEntity entity) {
                new CustomerServiceDialog(OrderListActivity.this).show();
            }
        });
        id_recycler_view.setAdapter(orderListAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is disabled, so the list is only reloaded from page 1 by the initial
        // load, a successful instant refund or a RESULT_OK from the refund screen.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                getMoreOrderList(refreshLayout);
            } else {
                // No request is made once a short page has been seen; the footer switches to its
                // no-more-data state.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.id_tv_address, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.id_tv_address:
            case R.id.rl_address:
                Intent intent = new Intent();
                intent.setClass(OrderListActivity.this, MyAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * A missing address hides the whole block; otherwise province, city, area and street are
     * joined with single spaces into one line.
     */
    private void refreshAddressView(OrderAddressEntity addressMap) {
        if (addressMap != null) {
            ll_address.setVisibility(View.VISIBLE);
            id_tv_name.setText(addressMap.getReceiver());
            phone_number.setText(addressMap.getPhoneNum());
            String address = addressMap.getProvinceName() + " " + addressMap.getCityName() + " " + addressMap.getAreaName() + " " + addressMap.getDetailAddress();
            detail_address.setText(address);
        } else {
            ll_address.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in initData; a RESULT_OK from the screen it starts triggers getOrderList.
     */
    private ActivityResultLauncher<Intent> forwardRefreshLauncher;

    /**
     * 判断退款的类型
     */
    private void getOrderRefundStatus(OrderItemEntity entity) {
        DialogMaker.showProgressDialog(OrderListActivity.this, "加载中...");
        orderPresenter.getRefundAmount(entity.getRefundShoppingId(), new DataRequestCallBack<RefundAmountEntity>() {
            @Override
            public void onSuccessful(RefundAmountEntity refundAmountEntity) {
                DialogMaker.dismissProgressDialog();
                // An empty amount, a zero or negative one, and a failed request all end in the
                // same not-refundable toast.
                if (!StringUtils.isEmpty(refundAmountEntity.getRefundAmount())) {
                    double refundAmount = Double.valueOf(refundAmountEntity.getRefundAmount());
                    if (refundAmount > 0) {
                        //判断对应的金额
                        if (refundAmountEntity.getRefundAmount().equals(entity.getRefundProductPrice())) {
                            // Reached only when the returned amount string equals the order's
                            // product price string exactly, so "99.00" against "99.00" offers the
                            // instant refund while "99" against "99.00" goes to the refund screen.
                            showSimpleRefundDialog(entity);
                        } else {
                            //跳转页面
                            Gson gson = new Gson();
                            LogUtil.e("跳转退款详情：" + gson.toJson(entity));
                            // The refund screen gets the order's data and service lists as JSON,
                            // the shopping id and the server's amount, and is started through the
                            // launcher so its result can reload this list.
                            ApplyRefundActivity.start(forwardRefreshLauncher,
                                    OrderListActivity.this,
                                    gson.toJson(entity.getDataList()),
                                    gson.toJson(entity.getServiceList()),
                                    entity.getRefundShoppingId(),
                                    refundAmountEntity.getRefundAmount());
                        }
                    } else {
                        ToastHelper.showToastCenterLong(OrderListActivity.this, "该订单不可退款");
                    }
                } else {
                    ToastHelper.showToastCenterLong(OrderListActivity.this, "该订单不可退款");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(OrderListActivity.this, "该订单不可退款");
            }
        });
    }

    private void getOrderList() {
        // Always restarts at page 1 and replaces the adapter's rows instead of appending.
        pageNo = 1;
        DialogMaker.showProgressDialog(OrderListActivity.this, "加载中...");
        orderPresenter.getOrderList(pageNo, pageSize, new DataRequestCallBack<MyOrderRsp>() {
            @Override
            public void onSuccessful(MyOrderRsp myOrderRsp) {
                DialogMaker.dismissProgressDialog();
                refreshAddressView(myOrderRsp.getAddressMap());
                List<OrderItemEntity> orderList = myOrderRsp.getOrderList();
                if (orderList != null && !orderList.isEmpty()) {
                    orderListAdapter.setData(orderList);
                    // 是否还有下一页数据
                    hasMore = (orderList.size() == pageSize);
                    // Advanced only after a non-empty page, so pageNo names the next page to
                    // fetch.
                    pageNo++;
                    id_recycler_view.setVisibility(View.VISIBLE);
                    id_tv_no_data.setVisibility(View.GONE);
                } else {
                    // A null or empty first page shows the no-data text instead of the list.
                    id_recycler_view.setVisibility(View.GONE);
                    id_tv_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogMaker.dismissProgressDialog();
                // A failed first load shows the empty state even if rows were displayed before.
                id_tv_no_data.setVisibility(View.VISIBLE);
                id_recycler_view.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 加载更多
     */
    private void getMoreOrderList(final RefreshLayout refreshLayout) {
        // Requests the page pageNo points at; no progress dialog is shown here, the refresh footer
        // marks the loading instead.
        orderPresenter.getOrderList(pageNo, pageSize, new DataRequestCallBack<MyOrderRsp>() {
            @Override
            public void onSuccessful(MyOrderRsp myOrderRsp) {
                List<OrderItemEntity> orderList = myOrderRsp.getOrderList();
                if (orderList != null && !orderList.isEmpty()) {
                    orderListAdapter.addData(orderList);
                    hasMore = (orderList.size() == pageSize);
                    pageNo++;
                } else {
                    // An empty page ends paging in the footer; finishLoadMore below still runs in
                    // every success path.
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(OrderListActivity.this, errorMsg);
                // Resetting the footer on failure leaves pageNo unchanged, so the next load-more
                // retries the same page.
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showSimpleRefundDialog(OrderItemEntity entity) {
        // Instant refund confirmation: one callback runs applySimpleRefund and the other does
        // nothing.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.initView("享受无理由退款，立即到账", "取消",
                        "确认退款",
                        v -> {
                            applySimpleRefund(entity);
                        },
                        v -> {

                        })
                .show();
    }

    private void showOrderPlanDialog(OrderItemEntity entity) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.initView("由于您购买的课程与服务是相互关联的，退款后服务可能也将无法继续使用",
                        "取消",
                        "确认退款",
                        v -> {
                            getOrderRefundStatus(entity);
                        },
                        v -> {

                        })
                .show();
    }

    private void applySimpleRefund(OrderItemEntity entity) {
        // Sends the shopping id with the product price; on success the list reloads from page 1 so
        // the order shows its new state, while failure only shows a toast.
        orderPresenter.simpleRefund(entity.getRefundShoppingId(), entity.getRefundProductPrice(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String s) {
                ToastHelper.showToastCenterLong(OrderListActivity.this, "退款成功");
                getOrderList();
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastHelper.showToastCenterLong(OrderListActivity.this, "退款失败");
            }
        });
    }

    /**
     * 给定日期是否尚未过去
     */
    private boolean isLastRefund(String currentDate) {
        // Empty input counts as already past.
        if (TextUtils.isEmpty(currentDate)) {
            return false;
        }
        long currentTimeStamp = DateUtils.dateToStamp(currentDate);
        long systemDate = System.currentTimeMillis();
        // Returns true when the parsed time is now or later: a timestamp equal to the current
        // milliseconds still returns true.
        if (systemDate > currentTimeStamp)
            return false;
        return true;
    }


    /**
     * 跳转页面
     */
    public static void start(Context context) {
        // Starts this screen with no extras; all data is fetched after it opens.
        Intent intent = new Intent();
        intent.setClass(context, OrderListActivity.class);
        context.startActivity(intent);
    }
}
