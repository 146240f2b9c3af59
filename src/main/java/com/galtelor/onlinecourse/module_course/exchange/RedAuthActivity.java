/*
 * Verifies a phone number that differs from the logged-in one by SMS code, then claims the course
 * for an order number. initData builds a slider-challenge URL for buyPhone and reads the logged-in
 * number from ACacheDataUtil. Tapping tvGetVerifyCode loads that page into wvSlide, and the page
 * script reports back through CodeJsInterface. openShare stores msgId and starts a 60-second
 * resend countdown. checkVerifyCode sends buyPhone, the typed code and msgId to
 * UserCenterPresenter, and only its success calls receiverCourse with orderNum.
 */
package com.galtelor.onlinecourse.module_course.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.databinding.ActivityRedAuthBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.text.MessageFormat;

public class RedAuthActivity extends RxBaseActivity<ActivityRedAuthBinding> {
    /**
     * Built once in initData from NG_BASE_URL and buyPhone, and every tap on tvGetVerifyCode
     * reloads this same URL.
     */
    private String verifyUrl;
    private String currentPhone;
    private String buyPhone;
    private String orderNum;
    /**
     * Starts empty and is set only by openShare, so a code checked before any successful send goes
     * out with an empty id.
     */
    private String msgId="";
    public static void start(Context context,String buyPhone,String orderNum){
        Intent intent = new Intent(context,RedAuthActivity.class);
        intent.putExtra("buyPhone",buyPhone);
        intent.putExtra("orderNum",orderNum);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        buyPhone = getIntent().getStringExtra("buyPhone");
        orderNum = getIntent().getStringExtra("orderNum");
        verifyUrl = NetFunctionIdUtil.NG_BASE_URL+"slider/tac.html?phoneNum="+buyPhone+"&visitType=4&scene=Android&sendType=1";
        currentPhone = ACacheDataUtil.getInstance().getPhoneNum();
    }

    @Override
    protected void initView() {
        initWebView();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvBuyPhone.setText(maskPhoneNumber(buyPhone));

        // Both numbers are masked before display.
        binding.tvPhoneTips.setText(MessageFormat.format("当前1998课堂APP登录手机号：{0}\n与您在小红书购课手机号：{1}不一致",
                maskPhoneNumber(currentPhone),maskPhoneNumber(buyPhone)));

        binding.tvGetVerifyCode.setOnClickListener(v -> {
            // The dialog opened here is dismissed in onPageFinished once the slider page has
            // loaded.
            DialogMaker.showProgressDialog(mContext,"正在加载...");
            binding.wvSlide.loadUrl(verifyUrl);
        });
        binding.etVerifyCode.addTextChangedListener(textWatcher);
        // The button starts disabled; textWatcher enables it through refreshButton as soon as the
        // field holds any text.
        binding.tvConfirm.setEnabled(false);
        binding.tvConfirm.setOnClickListener(v -> checkVerifyCode());
    }
    /**
     * Keeps the first three and last four characters around a masked middle, so "12345678901"
     * becomes "123 **** 8901". Null, or any string under seven characters, is returned unchanged.
     */
    private String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() >= 7) {
            return phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(phoneNumber.length() - 4);
        } else {
            return phoneNumber;
        }
    }
    /**
     * Only afterTextChanged does any work, and it runs after every edit, including deletions that
     * empty the field.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshButton();
        }
    };
    private void initWebView(){
        binding.wvSlide.getSettings().setUseWideViewPort(true);
        binding.wvSlide.getSettings().setLoadWithOverviewMode(true);
        // The challenge page is fetched fresh each time rather than served from cache.
        binding.wvSlide.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.wvSlide.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogMaker.dismissProgressDialog();
                binding.rlSlide.setVisibility(View.VISIBLE);
                binding.wvSlide.setVisibility(View.VISIBLE);
            }
        });
        // JavaScript has to be on for the page script to call the interface registered below.
        binding.wvSlide.getSettings().setJavaScriptEnabled(true);
        binding.wvSlide.setHorizontalScrollBarEnabled(false);
        binding.wvSlide.setVerticalScrollBarEnabled(false);
        // The page script reaches CodeJsInterface under the name "newsinfo".
        binding.wvSlide.addJavascriptInterface(new CodeJsInterface(), "newsinfo");
    }
    public class CodeJsInterface {
        @JavascriptInterface
        public void openShare(String json){
            JsonObject jsonObject = new Gson().fromJson(json,JsonObject.class);
            msgId = jsonObject.get("msgId").toString().replaceAll("\"","");
            runOnUiThread(()->{
                binding.rlSlide.setVisibility(View.GONE);
                binding.wvSlide.setVisibility(View.GONE);
                startVerificationTimer();
                ToastHelper.showToastCenterLong(mContext,"验证码已发送");
            });
        }
        @JavascriptInterface
        public void openShareFail(String json){
            JsonObject jsonObject = new Gson().fromJson(json,JsonObject.class);
            String msg = jsonObject.get("message").toString().replaceAll("\"","");
            runOnUiThread(()->{
                binding.rlSlide.setVisibility(View.GONE);
                binding.wvSlide.setVisibility(View.GONE);
                startVerificationTimer();
                ToastHelper.showToastCenterLong(mContext,msg);
            });
        }
    }
    private void startVerificationTimer(){
        // 60000 ms with 1000 ms ticks: the label counts down from about 59 to 0, and onFinish
        // re-enables the button.
        VerificationCodeTimer verificationCodeTimer = new VerificationCodeTimer(60000,1000);
        verificationCodeTimer.start();
    }
    public class VerificationCodeTimer extends CountDownTimer {
        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvGetVerifyCode.setEnabled(false);
            // Integer division truncates, so 59870 ms remaining shows as 59.
            binding.tvGetVerifyCode.setText((millisUntilFinished/1000)+"秒");
        }

        @Override
        public void onFinish() {
            binding.tvGetVerifyCode.setEnabled(true);
            binding.tvGetVerifyCode.setText("获取验证码");
        }
    }

    private void refreshButton() {
        String verifyCode = binding.etVerifyCode.getText().toString();
        // Any non-empty code enables the button; length and format are not checked here.
        binding.tvConfirm.setEnabled(!verifyCode.isEmpty());
    }
    private void checkVerifyCode() {
        // The msgId from the last successful send ties the typed code to that SMS.
        new UserCenterPresenter().getVerifyCodeResult(buyPhone,
                binding.etVerifyCode.getText().toString(), msgId,
                new DataRequestCallBack<String>() {
                    @Override
                    public void onSuccessful(String data) {
                        // The course is claimed only after the code has been accepted.
                        receiverCourse(orderNum);
                    }
                    @Override
                    public void onFailed(String errorMsg) {
                        ToastHelper.showToastCenterLong(mContext,errorMsg);
                    }
                });
    }
    private void receiverCourse(String orderNum) {
        new CoursePresenter().receiveRedBookCourse(orderNum, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                DialogMaker.dismissProgressDialog();
                // On success the screen closes, and the toast directs the user to their course
                // list.
                ToastHelper.showToastCenterShort(mContext, "领取成功，请到我的课程里查看");
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterShort(mContext, errorMsg);
            }
        });
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_red_auth;
    }
}
