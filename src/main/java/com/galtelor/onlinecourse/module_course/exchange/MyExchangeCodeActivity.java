/*
 * Redeems an exchange card that is not tied to a chosen course and lists the user's past
 * redemptions. initView wires the buttons, installs ExchangeHistoryAdapter on the RecyclerView and
 * then requests the history, whose callback fills that adapter. A rules overlay, clDialog, is
 * opened and closed by plain visibility changes. Submitting checks the two fields and sends an
 * empty course id to CoursePresenter.exchangeCourse. On success it closes this screen and opens
 * the detail page of the course named in the result.
 */
package com.galtelor.onlinecourse.module_course.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.ExchangeHistoryEntity;
import com.galtelor.onlinecourse.data.course.bean.ExchangeResultEntity;
import com.galtelor.onlinecourse.databinding.ActivityMyExchangeCodeBinding;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_im.view.DividerItemDecoration;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class MyExchangeCodeActivity extends RxBaseActivity<ActivityMyExchangeCodeBinding> {
    /**
     * Created in initView before the history request, and the request's success callback writes
     * into it.
     */
    private ExchangeHistoryAdapter exchangeHistoryAdapter;
    public static void start(Context context){
        Intent intent = new Intent(context,MyExchangeCodeActivity.class);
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
        binding.tvRuler.setOnClickListener(v -> {
            // The rules overlay is shown in place rather than as a separate dialog; tapping its
            // background or cvKnow hides it again.
            binding.clDialog.setVisibility(View.VISIBLE);
        });
        binding.clDialog.setOnClickListener(v -> {
            binding.clDialog.setVisibility(View.GONE);
        });
        binding.cvKnow.setOnClickListener(v -> {
            binding.clDialog.setVisibility(View.GONE);
        });
        binding.cvExchange.setOnClickListener(v -> {
            submitRequest();
        });
        // Divider, layout manager and adapter are all set before getExchangeCourseList runs, so
        // the results have a list to go into.
        exchangeHistoryAdapter = new ExchangeHistoryAdapter(this);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(exchangeHistoryAdapter);
        getExchangeCourseList();
    }
    private void getExchangeCourseList() {
        new CoursePresenter().getExchangeCourseList(new DataRequestCallBack<List<ExchangeHistoryEntity>>() {
            @Override
            public void onSuccessful(List<ExchangeHistoryEntity> data) {
                // An empty list leaves the adapter untouched, so it keeps whatever it already
                // showed, which at first is nothing.
                if(!data.isEmpty()){
                    exchangeHistoryAdapter.setData(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastHelper.showToastCenterShort(MyExchangeCodeActivity.this, errorMsg);
            }
        });
    }
    private void submitRequest() {
        String exchangeNum = binding.etExchangeCode.getText().toString();
        String exchangePwd = binding.etExchangePwd.getText().toString();
        // The card number is checked before the password, so only one prompt appears at a time.
        if(TextUtils.isEmpty(exchangeNum)){
            ToastHelper.showToastCenterLong(MyExchangeCodeActivity.this,"请输入兑换码卡号");
            return;
        }
        if(TextUtils.isEmpty(exchangePwd)){
            ToastHelper.showToastCenterLong(MyExchangeCodeActivity.this,"请输入卡密");
            return;
        }
        DialogMaker.showProgressDialog(this, "正在加载...");
        // An empty course id is sent here, unlike ExchangeConfirmActivity; the course to open is
        // then taken from the result.
        new CoursePresenter().exchangeCourse("", exchangeNum, exchangePwd, new DataRequestCallBack<ExchangeResultEntity>() {
            @Override
            public void onSuccessful(ExchangeResultEntity data) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterShort(MyExchangeCodeActivity.this, "兑换成功");
                // finish() only schedules this activity to close, so it can still serve as the
                // Context for starting the detail screen on the next line.
                finish();
                CourseDetailV3Activity.start(MyExchangeCodeActivity.this, data.getCourseId(),
                        data.getCourseType(), "");
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the screen stays open so the user can correct the fields.
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterShort(MyExchangeCodeActivity.this, errorMsg);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_exchange_code;
    }
}
