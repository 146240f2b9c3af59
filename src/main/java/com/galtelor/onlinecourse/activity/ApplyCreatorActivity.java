/*
 * Collects five text fields for a creator application, shows a two-column grid of special powers
 * fetched from the user-center service, and submits the form. onCreate binds the views first, then
 * starts the fetch, then attaches the listeners, so the adapter and the button exist before any
 * callback touches them. The fetch result fills SpecialPowerAdapter on the main thread. The apply
 * button runs applyCreator, which validates the fields, builds a map and sends it through
 * NetRequestHelper. Success opens CommitApplyCreatorSuccessActivity and closes this screen, while
 * failure only shows a toast and keeps the typed input.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.adapter.SpecialPowerAdapter;
import com.galtelor.onlinecourse.personal_center.bean.SpecialPowerBean;
import com.galtelor.onlinecourse.result.GetVSpecialPowerBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 申请成为大V
 */
public class ApplyCreatorActivity extends BaseActivity {

    private LinearLayout mBackLl;
    /**
     * The five inputs below are read in applyCreator in this order, first for validation and then
     * again to build the request map.
     */
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtXuewei;
    private EditText mEtCity;
    private EditText mEtYoushi;
    private ImageView mIv1;
    private ImageView mIv2;
    private RelativeLayout mRlTop;
    private ImageView mIvApplyNow;
    /**
     * Shown as a grid of two columns; the adapter starts empty and is filled only when the fetch
     * in initData returns a non-empty list.
     */
    private RecyclerView recyclerView_special;
    private SpecialPowerAdapter specialPowerAdapter;

    /**
     * Launches the screen with an explicit intent and no extras, so callers pass nothing but a
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyCreatorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_creator);
        // Makes the status bar transparent with dark icons and lets ImmersionBar handle the soft
        // keyboard, which the text inputs of this form bring up.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        // Order matters: initData and initListener use the views and the adapter that initView
        // assigns.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mIv1 = (ImageView) findViewById(R.id.iv_1);
        mIv2 = (ImageView) findViewById(R.id.iv_2);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtXuewei = (EditText) findViewById(R.id.et_xuewei);
        mEtCity = (EditText) findViewById(R.id.et_city);
        mEtYoushi = (EditText) findViewById(R.id.et_youshi);
        mIvApplyNow = (ImageView) findViewById(R.id.iv_apply_now);

        recyclerView_special = (RecyclerView) findViewById(R.id.recyclerView_special);
        recyclerView_special.setLayoutManager(new GridLayoutManager(mContext,2));
        specialPowerAdapter = new SpecialPowerAdapter(mContext);
        recyclerView_special.setAdapter(specialPowerAdapter);
    }

    private void initData() {
        // Requests the special-power list with the fixed argument "3", doing the network work on a
        // new thread and delivering the result on the main thread so the adapter can be updated
        // directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onGetVSpecialPower("3")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetVSpecialPowerBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so only the first emission of the service
                        // reaches onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetVSpecialPowerBean> getVSpecialPowerBeanBaseHttpResult) {
                        // An unsuccessful result, a null list or an empty list leaves the adapter
                        // as it was created, so the grid stays empty.
                        if (getVSpecialPowerBeanBaseHttpResult.isSuccess()) {
                            List<SpecialPowerBean> specialPower = getVSpecialPowerBeanBaseHttpResult.getData().getSpecialPower();
                            if (specialPower != null && specialPower.size() > 0) {
                                specialPowerAdapter.setData(specialPower);
                            }
                        }
                    }

                    // Errors are dropped without any message, which also leaves the grid empty.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen and discards whatever was typed.
                finish();
            }
        });
        mIvApplyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCreator();
            }
        });
    }

    private void applyCreator() {
        // Checks run in field order and stop at the first empty field, so one tap shows at most
        // one toast. For example, a filled name with a blank phone shows the phone prompt and
        // sends nothing. Input made only of whitespace counts as empty because of trim().
        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
            ToastHelper.showToast(mContext, "请填写您的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastHelper.showToast(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mEtXuewei.getText().toString().trim())) {
            ToastHelper.showToast(mContext, "请输入学历水平");
            return;
        }
        if (TextUtils.isEmpty(mEtCity.getText().toString().trim())) {
            ToastHelper.showToast(mContext, "所在城市");
            return;
        }
        if (TextUtils.isEmpty(mEtYoushi.getText().toString().trim())) {
            ToastHelper.showToast(mContext, "请输入您的优势");
            return;
        }

        // Values are trimmed again here so the request carries the same text that passed
        // validation; these keys are the field names sent with POST_APPLY_CREATOR.
        Map<String, Object> map = new HashMap<>();
        map.put("realName", mEtName.getText().toString().trim());
        map.put("phoneNum", mEtPhone.getText().toString().trim());
        map.put("education", mEtXuewei.getText().toString().trim());
        map.put("city", mEtCity.getText().toString().trim());
        map.put("advantage", mEtYoushi.getText().toString().trim());
        NetRequestHelper.request(map, NetFunctionIdUtil.POST_APPLY_CREATOR, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                // The listener may run off the main thread, so starting the next activity and
                // finishing this one go through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starts the confirmation screen and then removes this one from the back
                        // stack, so Back does not return to the submitted form.
                        CommitApplyCreatorSuccessActivity.start(mContext);
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity stays open with its fields intact, so the user can retry
                        // with another tap.
                        showToast("信息提交失败，请重试");
                    }
                });

            }
        });
    }
}
