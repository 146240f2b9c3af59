/*
 * Holds the first step of password recovery. The cached phone number is prefilled, and a code
 * request goes through LoginUtil.getSmsCode, which reports back as a what-0 Message to handler.
 * The next button sends phone, code and msgId for checking. On success the returned member becomes
 * the signed-in identity in ACacheDataUtil and the reset screen opens. Because msgId ties the
 * check to the last code sent, a check only matches after a successful send. The same handler
 * drives the countdown that blocks repeat requests.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.LoginBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 忘记密码：手机号和短信验证码通过校验后（即登录），进入设置新密码页（ResetLoginPwdActivity）
 */
public class ReviseLoginPwdActivity extends Activity {

    private EditText mEditPhone, mEditCode;
    private TextView mGetCodeTv, mNextBtn;
    /**
     * Id of the last sent code, taken from msg.obj when arg1 is 1. It stays "" until then and is
     * sent with the check as it is.
     */
    private String msgId = "";
    /**
     * Seconds left before another code may be requested. It is set to 60 on a successful send and
     * drops by one per what-99 message.
     */
    private int countdown;

    // what 0: 验证码发送结果（LoginUtil.getSmsCode），what 99: 重新获取的倒计时
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // arg1 1 means the code was sent. Any other value shows msg.obj as the error text,
                // and String.valueOf turns a null obj into "null" instead of throwing.
                if (msg.arg1 == 1) {
                    msgId = (String) msg.obj;
                    Toast.makeText(ReviseLoginPwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    countdown = 60;
                    // The first tick runs at once and decrements before drawing, so the label
                    // counts 59 down to 1. The button comes back about 59 seconds after the send,
                    // when countdown reaches 0.
                    sendEmptyMessage(99);
                } else {
                    Toast.makeText(ReviseLoginPwdActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                }
            } else if (msg.what == 99) {
                countdown--;
                if (countdown > 0) {
                    mGetCodeTv.setText(countdown + "秒后可重新获取");
                    // Non-clickable while counting, so repeated taps cannot start overlapping
                    // countdowns or extra requests.
                    mGetCodeTv.setClickable(false);
                    sendEmptyMessageDelayed(99, 1000);
                } else {
                    mGetCodeTv.setText("获取验证码");
                    mGetCodeTv.setClickable(true);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_login_pwd);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditCode = findViewById(R.id.edit_code);
        mGetCodeTv = findViewById(R.id.get_code_tv);
        mNextBtn = findViewById(R.id.next_btn);
        // The prefill runs before the watcher is attached, so it does not update the next button.
        // The button keeps its layout state until the first edit.
        mEditPhone.setText(ACacheDataUtil.getInstance().getPhoneNum());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields and always re-reads both. An edit in either field
                // enables the button only when the phone passes isMobileNum and the code is
                // non-empty.
                mNextBtn.setEnabled(HelpToolsUtil.isMobileNum(mEditPhone.getText().toString())
                        && mEditCode.getText().length() > 0);
            }
        };
        mEditPhone.addTextChangedListener(watcher);
        mEditCode.addTextChangedListener(watcher);

        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        mGetCodeTv.setOnClickListener(v -> {
            String phoneNum = mEditPhone.getText().toString();
            // The code link is not gated by the watcher, so the phone number is checked again here
            // before any request.
            if (!HelpToolsUtil.isMobileNum(phoneNum)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // visitType 1 注册、2 登录、4 绑定，3 找回密码
            LoginUtil.getSmsCode(phoneNum, handler, "3");
        });
        mNextBtn.setOnClickListener(v -> checkCode(mEditPhone.getText().toString(), mEditCode.getText().toString()));
    }

    private void checkCode(String phoneNum, String verifyCode) {
        // The request runs on a new thread and the result is delivered on the main thread, which
        // the Toast and startActivity calls below need.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onUpdatePwdCheck(phoneNum, verifyCode, msgId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams Subscriber gets no onNext until it requests, and one
                        // item is all this check delivers.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LoginBean> result) {
                        // A failed result, missing data or missing member info all keep the user
                        // on this page and show the server message.
                        if (!result.isSuccess() || result.getData() == null || result.getData().getMemberInfo() == null) {
                            Toast.makeText(ReviseLoginPwdActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LoginBean.MemberInfoDTO memberInfo = result.getData().getMemberInfo();
                        String tokenId = memberInfo.getWyToken();
                        // An absent or empty wyToken falls back to randomId, so a token is always
                        // saved under "tokenId".
                        if (tokenId == null || tokenId.length() == 0) {
                            tokenId = memberInfo.getRandomId();
                        }
                        // 设置新密码的请求以此登录身份发出
                        ACacheDataUtil.getInstance().saveStringData("user_member_id", memberInfo.getMemberId());
                        ACacheDataUtil.getInstance().saveStringData("user_phone", memberInfo.getPhoneNum());
                        ACacheDataUtil.getInstance().saveStringData("tokenId", tokenId);
                        ACacheDataUtil.getInstance().saveStringData("current_userInfo", new Gson().toJson(memberInfo));
                        startActivity(new Intent(ReviseLoginPwdActivity.this, ResetLoginPwdActivity.class));
                        // The reset screen is started first. The caller still receives RESULT_OK
                        // because the result is set before finish.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parse errors only show a generic toast. msgId and the fields
                        // stay as they were, so the user can retry.
                        Toast.makeText(ReviseLoginPwdActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending what-99 ticks so the countdown does not touch views after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
