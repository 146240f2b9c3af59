/*
 * Screen that redeems three kinds of code: gift codes, invite codes and VIP codes. On creation it
 * binds the views and their click handlers, then asks the store service whether to show the invite
 * entry. If it was started with a non-empty inviteCode extra, it verifies that code at once as
 * type "1". Gift and invite codes go through codeRequest, which opens ReceiveGiftActivity with the
 * returned courses on success and a wrong-code dialog otherwise. VIP codes go through
 * NetRequestHelper and open CollectCouponsActivity, and the activity is registered with
 * ActivityManager3 from onCreate until onDestroy.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.GiftCourseBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetVerification;
import com.galtelor.onlinecourse.util.ActivityManager3;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.CollectCouponsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class GiftExchangeActivity extends BaseActivity {
    private TextView gift_button_determine,gift_button_determine2;
    /**
     * Reassigned on every showCodeWrong call, so it refers to the text view of the most recently
     * built dialog.
     */
    private TextView wrong_tv;
    private TextView gift_button_vip;
    private EditText gift_exchange_et,gift_exchange_et2;
    private EditText gift_exchange_vip;
    /**
     * Made visible by initData only when its request reports success; otherwise it keeps whatever
     * visibility the layout gives it.
     */
    private LinearLayout invite_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);//全面屏适配
        setContentView(R.layout.activity_gift_exchange);
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);//全面屏标题栏适配
        // initView must run before initClick, because the click setup dereferences the view fields
        // that initView fills.
        initView();
        initClick();
        initData();
        ActivityManager3.addActivity(this);
        // Runs last, after the views and listeners are bound; a code arriving through the intent
        // is verified without any tap.
        isInvited();
    }

    /**
     * 判断是否是被邀请状态
     */
    private void isInvited() {
        Intent intent = getIntent();
        String inviteCode = intent.getStringExtra("inviteCode");
        // The plain start(Context) overload puts no extra, so the value is null and nothing is
        // sent; an empty string is skipped too.
        if(inviteCode != null && inviteCode.length() > 0) {
            // Type "1" is the same type that the second input's button sends, so a launch code is
            // treated as an invite code.
            codeRequest(inviteCode,"1");
        }
    }

    /**
     * 跳到兑换页面
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GiftExchangeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳到兑换页面
     * @param context
     * @param inviteCode
     */
    public static void start(Context context, String inviteCode) {
        Intent intent = new Intent(context, GiftExchangeActivity.class);
        intent.putExtra("inviteCode",inviteCode);
        context.startActivity(intent);
    }

    /**
     * 请求成功时显示邀请码入口
     */
    private void initData() {
        // The single result only toggles the invite entry, and errors and completion are ignored,
        // so a failed request leaves the screen unchanged.
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetFirst()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks the publisher for exactly one item, which is all this one-shot
                        // request needs.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()) {
                            invite_code.setVisibility(View.VISIBLE);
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

    private void initClick() {
        gift_button_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first input sends type "2" and the second sends type "1"; the text is passed
                // untrimmed, and an empty field is still sent.
                codeRequest(gift_exchange_et.getText().toString(),"2");
            }
        });
        gift_button_determine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeRequest(gift_exchange_et2.getText().toString(),"1");
            }
        });
        gift_button_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipCodeRequest();
            }
        });
    }

    private void vipCodeRequest() {
        // Read once here, and the same value is used later by the success callback to open the
        // coupon screen.
        String code = gift_exchange_vip.getText().toString();
        Map<String,Object> params = new HashMap<>();
        params.put("invitationCode", code);
        NetRequestHelper.request(params, NetFunctionIdUtil.VIP_CODE_VERIFY, new IRequestListener() {
            @Override
            public void onSuccess(Object info) {
                // Starting the next activity is posted to the UI thread, so the listener callback
                // may run on any thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CollectCouponsActivity.start(GiftExchangeActivity.this, code);
                    }
                });
            }

            @Override
            public void onFailed(Object info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure payload is shown as text through its toString form.
                        ToastHelper.showToast(GiftExchangeActivity.this, info.toString());
                    }
                });
            }
        });

    }

    /**
     * 判断礼品码是否正确或者邀请码
     * @param type 码类型
     */
    private void codeRequest(final String code, final String type) {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetVerification(code,type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetVerification>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetVerification> result) {
                        // Logs the whole response serialized to JSON with Gson.
                        LogUtil.e("无手机号登录结果："+new Gson().toJson(result));
                        // A result that is not a success opens the wrong-code dialog, as onError
                        // does.
                        if (result.isSuccess()) {
                            // ReceiveGiftActivity gets the course list together with the code and
                            // its type, so it knows which kind of code was redeemed.
                            List<GiftCourseBean> courseData = result.getData().getCourses1();
                            ReceiveGiftActivity.start(GiftExchangeActivity.this,courseData,code,type);
                        } else {
                            showCodeWrong(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(final Throwable t) {
                        // Shows the dialog from the UI thread; Throwable.toString gives the
                        // exception class name followed by its message.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCodeWrong(t.toString());
                            }
                        });
                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }

    private void initView() {
        gift_button_vip = findViewById(R.id.gift_button_vip);
        gift_exchange_vip = findViewById(R.id.gift_exchange_vip);
        gift_exchange_et = findViewById(R.id.gift_exchange_et);
        gift_exchange_et2 = findViewById(R.id.gift_exchange_et2);
        gift_button_determine = findViewById(R.id.gift_button_determine);
        gift_button_determine2 = findViewById(R.id.gift_button_determine2);
        invite_code = findViewById(R.id.invite_code);
    }
    /**
     * Builds a new dialog for each call and does not dismiss earlier ones, so repeated failures
     * can stack dialogs.
     */
    private void showCodeWrong(String str) {
        Dialog codeWrongDialog = new Dialog(this);
        View codeWrongView = LayoutInflater.from(this).inflate(R.layout.wrong_code, null);
        wrong_tv = codeWrongView.findViewById(R.id.wrong_tv);
        wrong_tv.setText(str);
        codeWrongDialog.setContentView(codeWrongView);
        codeWrongDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so the manager does not keep this instance
        // after it is destroyed.
        ActivityManager3.removeActivity(this);
    }
}
