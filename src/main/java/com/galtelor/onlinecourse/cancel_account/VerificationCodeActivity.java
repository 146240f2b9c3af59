/*
 * Runs the second step of account cancellation. The user requests an SMS code through a slider
 * page loaded in a WebView, types the code, and submits it to the user center service. The page
 * reports back through the JavaScript bridge, which stores the returned msgId and starts a
 * 60-second resend countdown on MyHandler. cancelAccount sends the typed code with that msgId, or
 * an empty code through the button that is enabled only when no phone number is cached. On success
 * it swaps the form for a success panel whose button returns to login.
 */
package com.galtelor.onlinecourse.cancel_account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.im.login.LoginActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class VerificationCodeActivity extends BaseActivity {
    private LinearLayout verification;
    private LinearLayout ll_success;
    private TextView getCode;
    private EditText editCode;
    private TextView btnYes;
    private WebView testWebview;
    private TextView btnNoPhone;
    private TextView iKnow;
    private TextView phoneNumber;
    /**
     * Drives the resend countdown; it is created in onCreate, before any bridge callback can post
     * to it.
     */
    private MyHandler myHandler;
    private String phoneNum;
    /**
     * Slider page address, assigned only in initView when a cached phone number is non-empty.
     */
    String url;
    /**
     * Message id taken from the slider page's success callback; empty until then, and passed with
     * every cancellation request.
     */
    private String msgId="";

    public static void start(Context context) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_verification_code);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Read before initView, which uses it to fill the number label, build url and decide which
        // submit path is enabled.
        phoneNum=ACacheDataUtil.getInstance().getPhoneNum();
        myHandler=new MyHandler(this);
        initView();
        initWebView();
        initClick();
    }

    private void initWebView() {
        testWebview=(WebView) findViewById(R.id.webview);
        // A wide viewport with overview mode fits the page to the view width, and LOAD_NO_CACHE
        // fetches the slider page fresh each time.
        testWebview.getSettings().setUseWideViewPort(true);
        testWebview.getSettings().setLoadWithOverviewMode(true);
        testWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        testWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this WebView; returning true marks the URL as
                // handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the progress dialog opened by the get-code click and reveals the page
                // once it has loaded.
                DialogMaker.dismissProgressDialog();
                testWebview.setVisibility(View.VISIBLE);
            }
        });

        testWebview.getSettings().setJavaScriptEnabled(true);

        testWebview.setHorizontalScrollBarEnabled(false);
        testWebview.setVerticalScrollBarEnabled(false);//垂直滚动条
        // Exposes testJsInterface to page scripts under the global name newsinfo; page scripts can
        // call it only because JavaScript is enabled above.
        testWebview.addJavascriptInterface(new testJsInterface(), "newsinfo");
    }

    private void initView() {
        iKnow=findViewById(R.id.iknow);
        btnNoPhone=findViewById(R.id.btn_no_phone);
        verification=findViewById(R.id.verification);
        ll_success=findViewById(R.id.ll_success);
        btnYes=findViewById(R.id.btn_yes);
        // Submit starts disabled; refreshBtn enables it only when the code field holds exactly 6
        // characters.
        btnYes.setEnabled(false);
        getCode=findViewById(R.id.get_code);
        editCode=findViewById(R.id.edit_code);
        phoneNumber=findViewById(R.id.phoneNumber);
        if (phoneNum!=null && phoneNum.length()>0){
            phoneNumber.setText(phoneNum);
            url = NetFunctionIdUtil.NG_BASE_URL + "slider/tac.html?phoneNum="+phoneNum+"&visitType=4&scene=Android&sendType=1";
            // With a number on file the no-phone button is disabled, so cancellation must go
            // through a code; otherwise that button is enabled and shown in blue.
            btnNoPhone.setEnabled(false);
        }else {
            btnNoPhone.setTextColor(Color.parseColor("#2C77EA"));
            btnNoPhone.setEnabled(true);
        }
    }

    private void initClick() {
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up until onPageFinished or any message handled by MyHandler,
                // both of which dismiss it.
                DialogMaker.showProgressDialog(VerificationCodeActivity.this,"正在加载...");
                testWebview.loadUrl(url);
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rechecks the length after every edit, deletions included.
                refreshBtn();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the typed code together with the msgId stored by the bridge callback,
                // which is still empty if no code has been requested.
                cancelAccount(editCode.getText().toString());
            }
        });

        btnNoPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits an empty code with the current msgId; reachable only when no phone
                // number was cached, since that is the only case where this button is enabled.
                cancelAccount("");
            }
        });

        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful cancellation the user goes back to login, and finishing
                // removes this screen from the back stack.
                LoginActivity.start(mContext);
                finish();
            }
        });
    }

    /**
     * Requests one result in onSubscribe and observes it on the main thread, so onNext may change
     * views. Success hides the verification form and shows the success panel; any other result
     * shows the server message in a toast.
     */
    private void cancelAccount(String verCode){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
               .onVCodeLogOut(verCode,msgId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()){
                            verification.setVisibility(View.GONE);
                            ll_success.setVisibility(View.VISIBLE);
                        } else {
                            ToastHelper.showToast(mContext,baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void refreshBtn(){
        // Posting to the UI thread makes the button update valid whatever thread calls this; from
        // the TextWatcher it already runs there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (editCode.getText().toString().length()==6){
                    btnYes.setEnabled(true);
                    btnYes.setBackgroundResource(R.drawable.bg_can_click);
                }else {
                    btnYes.setEnabled(false);
                    btnYes.setBackgroundResource(R.drawable.bg_cannot_click);
                }
            }
        });
    }

    /**
     * Declared as an inner class, so it reaches the activity's views and myHandler directly.
     */
    class MyHandler extends Handler {
        /**
         * Seconds left before a new code may be requested. Message 98 resets it to 60 and starts
         * the chain; each message 99 decrements it and reschedules itself one second later while
         * the value is above 0.
         */
        private int countdown =60;
        private WeakReference<Context> weakReference;
        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message, each countdown tick included, dismisses the progress dialog.
            DialogMaker.dismissProgressDialog();
            msg.getData();
            // Example: after 98, the first 99 shows 59, then 58 a second later, and so on. The 99
            // that brings countdown to 0, 59 seconds after the reset, does not reschedule; it
            // restores the get-code label and makes it clickable again.
            switch (msg.what){
                case 98:
                    countdown = 60;
                    myHandler.sendEmptyMessage(99);
                    break;
                case 99:
                    countdown--;
                    String time = countdown+"秒后可重新获取";
                    if (countdown>0){
                        getCode.setText(time);
                        // Blocking clicks while counting keeps the slider page from being reloaded
                        // mid-countdown.
                        getCode.setClickable(false);
                        myHandler.sendEmptyMessageDelayed(99, 1000);
                        getCode.setTextColor(getResources().getColor(R.color.color_grey_666666));
                    }else {
                        getCode.setClickable(true);
                        getCode.setText("获取验证码");
                        getCode.setTextColor(getResources().getColor(R.color.tc_5397FD));
                    }
                    break;
            }
        }
    }

    //WebView调Native方法的接口
    public class testJsInterface {
        //方法名openShare这里一定要与JS中的“newsinfo.openShare”中的“openShare”一致
        @JavascriptInterface
        public void openShare(String data) {
            // Page scripts invoke bridge methods on a WebView background thread rather than the UI
            // thread, so all view work below is posted with runOnUiThread.
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
            // toString on a JSON string element keeps its surrounding quotes, which the next line
            // strips; for example "abc" is stored as abc.
            msgId = jsonObject.get("msgId").toString();
            msgId = msgId.replaceAll("\"", "");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    testWebview.setVisibility(View.GONE);
                    // Message 98 starts the 60-second resend countdown once the code has been
                    // sent.
                    myHandler.sendEmptyMessage(98);
                    Toast.makeText(VerificationCodeActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @JavascriptInterface
        public void openShareFail(String data) {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
            // Same quote stripping as in openShare, applied to the failure text shown to the user.
            String message = jsonObject.get("message").toString();
            message = message.replaceAll("\"", "");
            // Copied into an effectively final local so the Runnable can capture it, because
            // message itself is reassigned above.
            String finalMessage = message;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    testWebview.setVisibility(View.GONE);
                    // A failure also starts the countdown, so the get-code label is locked for the
                    // same period as after a success.
                    myHandler.sendEmptyMessage(98);
                    ToastHelper.showToastCenterLong(VerificationCodeActivity.this, finalMessage);
                }
            });
        }
    }

}
