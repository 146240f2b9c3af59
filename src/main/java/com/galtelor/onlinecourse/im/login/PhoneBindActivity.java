/*
 * LoginUtil reports the SMS request and the binding through the handler below, on the main looper.
 * A sent code stores msgId and starts a countdown of self-posted messages. The bind request then
 * sends the phone, the code and that msgId. onDestroy clears the handler's queue so no message
 * reaches a finished page.
 */
package com.galtelor.onlinecourse.im.login;

import android.app.Activity;
import android.content.Context;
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

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.params.BindPhoneReqDTO;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LoginUtil;

/**
 * 绑定手机号：已登录但没有手机号的用户（LoginUtil.checkPhoneBinded）用短信验证码绑定
 */
public class PhoneBindActivity extends Activity {

    private EditText mEditPhone, mEditCode;
    private TextView mGetCodeTv, mBindBtn;
    /**
     * Stays empty until a code is sent; binding before that sends an empty msgId.
     */
    private String msgId = "";
    /**
     * Seconds left before another code can be requested; only message 99 changes it.
     */
    private int countdown;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PhoneBindActivity.class));
    }

    // what 0: 验证码发送结果，what 1: 绑定结果（LoginUtil），what 99: 重新获取的倒计时
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // arg1 1 means success with obj holding the message id; otherwise obj carries text to
            // show.
            if (msg.what == 0) {
                if (msg.arg1 == 1) {
                    msgId = (String) msg.obj;
                    Toast.makeText(PhoneBindActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    // The first tick runs at once and lowers 60 to 59, so the label counts from 59
                    // down to 1 and the button is back after about 59 seconds.
                    countdown = 60;
                    sendEmptyMessage(99);
                } else {
                    Toast.makeText(PhoneBindActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                }
            } else if (msg.what == 1) {
                if (msg.arg1 == 1) {
                    Toast.makeText(PhoneBindActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller the binding succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(PhoneBindActivity.this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                }
            } else if (msg.what == 99) {
                countdown--;
                if (countdown > 0) {
                    mGetCodeTv.setText(countdown + "秒后可重新获取");
                    // Not clickable while counting, so no second code can be requested during the
                    // countdown.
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
        setContentView(R.layout.activity_phone_bind);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditCode = findViewById(R.id.edit_code);
        mGetCodeTv = findViewById(R.id.get_code_tv);
        mBindBtn = findViewById(R.id.bind_btn);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only with a valid mobile number and a non-empty code; both fields
                // trigger the check.
                mBindBtn.setEnabled(HelpToolsUtil.isMobileNum(mEditPhone.getText().toString())
                        && mEditCode.getText().length() > 0);
            }
        };
        mEditPhone.addTextChangedListener(watcher);
        mEditCode.addTextChangedListener(watcher);

        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        mGetCodeTv.setOnClickListener(v -> {
            String phoneNum = mEditPhone.getText().toString();
            if (!HelpToolsUtil.isMobileNum(phoneNum)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // visitType 4：绑定手机号
            LoginUtil.getSmsCode(phoneNum, handler, "4");
        });
        // Sends whatever the fields hold together with the latest msgId.
        mBindBtn.setOnClickListener(v -> {
            BindPhoneReqDTO req = new BindPhoneReqDTO();
            req.setPhoneNum(mEditPhone.getText().toString());
            req.setVerifyCode(mEditCode.getText().toString());
            req.setMsgId(msgId);
            LoginUtil.bindThirdPhone(handler, req);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks and undelivered results so nothing touches the views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
