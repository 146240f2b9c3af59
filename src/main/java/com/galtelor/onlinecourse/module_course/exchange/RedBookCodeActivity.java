/*
 * Lets the user claim a course by entering an order number, and shows a list of past claims.
 * initView wires the buttons, binds the history adapter and requests the history once. Confirm
 * starts a chain: queryCourseInfo looks up the order, and doWithCourse checks the reply. If the
 * stored phone equals the buyer phone, receiverCourse claims the course; if not, the user goes to
 * RedAuthActivity to verify. The progress dialog opened in queryCourseInfo stays up through the
 * chain and is closed by whichever branch ends it.
 */
package com.galtelor.onlinecourse.module_course.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.RedExchangeHistoryEntity;
import com.galtelor.onlinecourse.data.course.bean.RedExchangeInfoEntity;
import com.galtelor.onlinecourse.databinding.ActivityRedBookCodeBinding;
import com.galtelor.onlinecourse.module_im.view.DividerItemDecoration;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

/**
 * 红本兑换码界面
 */
public class RedBookCodeActivity extends RxBaseActivity<ActivityRedBookCodeBinding> {

    /**
     * Created in initView before the history request starts, so the callback in
     * getExchangeCourseList finds it set.
     */
    private RedExchangeHistoryAdapter exchangeHistoryAdapter;

    /**
     * Takes no extras; the screen loads everything from the typed order number and its own history
     * request.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, RedBookCodeActivity.class));
    }

    @Override
    protected void initView() {
        //返回
        binding.ivBack.setOnClickListener(view -> finish());
        //兑换
        binding.ivConfirmExchange.setOnClickListener(view -> queryCourseInfo());
        //兑换历史
        exchangeHistoryAdapter = new RedExchangeHistoryAdapter(mContext);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(exchangeHistoryAdapter);
        // History is fetched only here, once per screen creation; a successful claim in
        // receiverCourse does not reload it.
        getExchangeCourseList();
    }

    @Override
    protected void initData() {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_red_book_code;
    }

    /**
     * 先查询兑换课程信息
     */
    private void queryCourseInfo() {
        // Only an empty field is rejected; whitespace-only input passes TextUtils.isEmpty and is
        // sent to the server unchanged.
        String orderNum = binding.etOrderNum.getText().toString();
        if (TextUtils.isEmpty(orderNum)) {
            ToastHelper.showToastCenterLong(mContext, "请输入你的订单号");
            return;
        }
        // On success this dialog is closed later by doWithCourse or receiverCourse, not in this
        // method.
        DialogMaker.showProgressDialog(mContext, "正在加载...");
        CoursePresenter presenter = new CoursePresenter();
        presenter.getRedCourseInfo(orderNum, new DataRequestCallBack<RedExchangeInfoEntity>() {
            @Override
            public void onSuccessful(RedExchangeInfoEntity data) {
                doWithCourse(orderNum, data);
            }

            @Override
            public void onFailed(String msg) {
                // A failed lookup only closes the dialog; msg is not shown to the user.
                DialogMaker.dismissProgressDialog();
            }
        });

    }

    /**
     * 处理课程
     */
    private void doWithCourse(String orderNum, RedExchangeInfoEntity data) {
        // Both 200 and 0 count as success in the reply's own code; any other code shows the server
        // message and ends the flow.
        if (data.getCode() == 200 || data.getCode() == 0) {
            //判断是否已经领取过了
            if (data.getExchangeStatus() == 1) {
                ToastHelper.showToastCenterLong(mContext, "已经领取过了，不可重复领取");
                DialogMaker.dismissProgressDialog();
                return;
            }
            // A direct claim needs both phones non-empty and equal; an empty buyer phone, an empty
            // stored phone or any mismatch routes to verification instead.
            String phone = ACacheDataUtil.getInstance().getPhoneNum();
            String buyPhone = data.getBuyPhone();
            //可以领取
            if (!TextUtils.isEmpty(data.getBuyPhone()) && !TextUtils.isEmpty(phone) && phone.equals(buyPhone)) {
                receiverCourse(orderNum);
            } else {
                //需要认证
                DialogMaker.dismissProgressDialog();
                // The dialog is closed first so it does not cover the verification screen; this
                // screen is not finished and stays underneath it.
                RedAuthActivity.start(mContext, buyPhone, orderNum);
            }
        } else {
            ToastHelper.showToastCenterLong(mContext, data.getMessage());
            DialogMaker.dismissProgressDialog();
        }
    }

    private void receiverCourse(String orderNum) {
        CoursePresenter presenter = new CoursePresenter();
        presenter.receiveRedBookCourse(orderNum, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // Success only shows a toast; the typed order number and the history list are left
                // as they are.
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterShort(mContext, "领取成功，请到我的课程里查看");
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterShort(mContext, msg);
            }
        });
    }


    private void getExchangeCourseList() {
        CoursePresenter presenter = new CoursePresenter();
        presenter.getRedemptionHistory(new DataRequestCallBack<List<RedExchangeHistoryEntity>>() {
            @Override
            public void onSuccessful(List<RedExchangeHistoryEntity> data) {
                // The list must be non-null here; an empty list leaves the adapter untouched, so
                // any rows it already holds remain.
                if (!data.isEmpty()) {
                    exchangeHistoryAdapter.setData(data);
                }
            }
            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterShort(mContext, msg);
            }
        });
    }

}
