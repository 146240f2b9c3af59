/*
 * Lets the user set a new login password. It checks on the device that the password mixes
 * character kinds, sends it to the user-centre API and, on success, caches the returned member
 * details and leaves the screen. onCreate reads the alreadyLogin extra and registers with
 * ActivityManager. It runs initView before initListener because the listeners use the fields
 * initView fills. A tap on the finish button runs the checks and hands a valid password to
 * updatePwd, whose success handler decides whether to open HomeTabActivity, while a separate
 * toggle switches the field between masked and plain text.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.LoginBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PwdCheckUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ResetLoginPwdActivity extends Activity {

    private EditText mEditResetPwd;
    private LinearLayout mShowOrHidePwd;
    private TextView mFinishBtn;
    /**
     * Whether the password is currently shown in plain text; it starts false, so the first toggle
     * reveals it.
     */
    private boolean show;
    private ImageView img_eye;
    /**
     * Holds the alreadyLogin intent extra. It is null when the extra is absent, and the success
     * handler treats that like any value other than "true".
     */
    private String alreadyLogin = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_reset_login_pwd);
        HelpToolsUtil.showFullScreenTitleBar(this);
        alreadyLogin = getIntent().getStringExtra("alreadyLogin");
        // Paired with removeActivity in onDestroy, so the registration lasts only as long as this
        // activity.
        ActivityManager.addActivity(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mEditResetPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the finish button disabled while the field is empty and enables it as soon
                // as it holds any text.
                if(s.toString().length() == 0) {
                    mFinishBtn.setEnabled(false);
                } else if(s.toString().length() > 0) {
                    mFinishBtn.setEnabled(true);
                }
            }
        });

        mFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = mEditResetPwd.getText().toString();
                if(pwd != null && pwd.length() > 0) {
                    boolean containLetter = PwdCheckUtil.isContainLetter(pwd);
                    boolean containDigital = PwdCheckUtil.isContainDigital(pwd);
                    boolean isSpecialChar = PwdCheckUtil.isSpecialChar(pwd);

                    // The four patterns cover every case in which at most one of the three checks
                    // is true, so a password passes only with two or three kinds. For example, a
                    // letters-and-digits password gives true, true, false, matches none of the
                    // patterns and goes to updatePwd.
                    if((!containLetter && !containDigital && !isSpecialChar) ||
                            (containLetter && !containDigital && !isSpecialChar) ||
                            (!containLetter && containDigital && !isSpecialChar) ||
                            (!containLetter && !containDigital && isSpecialChar)) {
                        Toast.makeText(ResetLoginPwdActivity.this,"至少包含字母、数字、符号2种元素",Toast.LENGTH_SHORT).show();
                    } else {
                        updatePwd(pwd);
                    }

                } else {
                    Toast.makeText(ResetLoginPwdActivity.this,"密码不能为空",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void updatePwd(String pwd) {
        // The same password is passed as both arguments of onUpdatePwd. The request runs on a new
        // thread, and its result is delivered on the main thread, where the toasts and activity
        // changes below must happen.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onUpdatePwd(pwd,pwd)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LoginBean> loginBeanBaseHttpResult) {
                        // An unsuccessful result, like any error reaching onError, leaves the
                        // screen open with no message.
                        if(loginBeanBaseHttpResult.isSuccess()) {
                            Gson gson = new Gson();

                            String memberId = loginBeanBaseHttpResult.getData().getMemberInfo().getMemberId();
                            String phoneNumber = loginBeanBaseHttpResult.getData().getMemberInfo().getPhoneNum();
                            String tokenId = loginBeanBaseHttpResult.getData().getMemberInfo().getWyToken();
                            // When wyToken is null or empty, randomId is cached under tokenId
                            // instead.
                            if(tokenId == null || tokenId.length() == 0) {
                                tokenId = loginBeanBaseHttpResult.getData().getMemberInfo().getRandomId();
                            }
                            ACacheDataUtil.getInstance().saveStringData("user_member_id", memberId);
                            ACacheDataUtil.getInstance().saveStringData("user_phone",phoneNumber);
                            ACacheDataUtil.getInstance().saveStringData("tokenId",tokenId);

                            // Besides the separate id, phone and token keys, the whole member info
                            // object is cached as JSON under current_userInfo.
                            ACacheDataUtil.getInstance().saveStringData("current_userInfo", gson.toJson(loginBeanBaseHttpResult.getData().getMemberInfo()));
                            Toast.makeText(ResetLoginPwdActivity.this,"修改密码成功",Toast.LENGTH_SHORT).show();
                            // Opens HomeTabActivity unless the caller passed alreadyLogin as
                            // exactly "true"; in both cases this screen then finishes.
                            if(alreadyLogin == null || !alreadyLogin.equals("true")) {
                                startActivity(new Intent(ResetLoginPwdActivity.this, HomeTabActivity.class));
                            }

                            finish();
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

    private void initData() {

    }

    private void initView() {
        img_eye = (ImageView) findViewById(R.id.img_eye);
        mEditResetPwd = (EditText) findViewById(R.id.edit_reset_pwd);
        mShowOrHidePwd = (LinearLayout) findViewById(R.id.show_or_hide_pwd);
        mFinishBtn = (TextView) findViewById(R.id.finish_btn);

        mShowOrHidePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSeePassword();
            }
        });
    }

    public void setSeePassword(){
        // Flips the flag first, then applies the matching transformation and eye icon from it, so
        // the masking and the icon always agree.
        show = !show;
        mEditResetPwd.setTransformationMethod(show ?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
        img_eye.setBackgroundResource(show ?R.drawable.icon_can_see:R.drawable.icon_cant_see);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
