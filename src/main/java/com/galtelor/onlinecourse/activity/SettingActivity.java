/*
 * Settings screen that shows the cached member's avatar, name, sex icon and phone, plus a push
 * switch, and opens password reset, profile, service terms, privacy page, account cancellation or
 * logout. The profile fields are painted from the cached MemberBean in onResume, right after
 * LoginUtil.getUserInfo is called. The same painting runs again whenever the local
 * "broadcast_refresh_user_info" broadcast arrives. The push switch is stored as the string "true"
 * or "false" under is_open_push and passed on to JPush. The receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSTurnCallBack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.cancel_account.CancelAccountActivity;
import com.galtelor.onlinecourse.im.config.preference.UserPreferences;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LoginUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.SwitchView;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

public class SettingActivity extends Activity {
    private LinearLayout cancel_account_ll;

    private ImageView mIconImg;
    private TextView mNameTv;
    private ImageView mSexImg;
    private SwitchView mPushSwitchView;
    private LinearLayout mRevisePwdLl;
    private LinearLayout mBindingMailLl;
    private TextView mLogoutLl;
    private String onService="";
    private TextView mPhoneTv;
    /**
     * 启动界面
     *
     * @param context
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, SettingActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_setting);
        // LocalBroadcastManager delivers to receivers on the main thread, so initData from a
        // broadcast cannot run before initView below has bound the views.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshInfoReceiver, new IntentFilter("broadcast_refresh_user_info"));
        ActivityManager.addActivity(this);
        initView();
        initListener();
    }

    private void initListener() {

        // A tap flips the switch's opened state to its opposite.
        mPushSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPushSwitchView.isOpened()) {
                    mPushSwitchView.setOpened(false);
                } else {
                    mPushSwitchView.setOpened(true);
                }
            }
        });
        // Each direction first stores the preference string, then asks JPush to switch push on or
        // off using the application context. The JPush result callbacks do nothing.
        mPushSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // If the app's system notifications are off, this sends the user to enable them.
                // Either way "true" is stored at once.
                if (!HelpToolsUtil.isNotificationEnabled(SettingActivity.this)) {
                    HelpToolsUtil.openPush(SettingActivity.this);
                }
                ACacheDataUtil.getInstance().saveStringData("is_open_push", "true");
                JPushUPSManager.turnOnPush(OnlineCourseApplication.getApplication(), new UPSTurnCallBack() {
                    @Override
                    public void onResult(TokenResult tokenResult) {

                    }
                });
                ToastHelper.showToast(SettingActivity.this, "推送通知已打开");

            }

            @Override
            public void toggleToOff(SwitchView view) {
                ACacheDataUtil.getInstance().saveStringData("is_open_push", "false");
                JPushUPSManager.turnOffPush(OnlineCourseApplication.getApplication(), new UPSTurnCallBack() {
                    @Override
                    public void onResult(TokenResult tokenResult) {

                    }
                });
                ToastHelper.showToast(SettingActivity.this, "推送通知已关闭");
            }

        });
        mRevisePwdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alreadyLogin is passed as the string "true", not a boolean.
                startActivity(new Intent(SettingActivity.this, ResetLoginPwdActivity.class).putExtra("alreadyLogin","true"));
            }
        });
        mIconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile for the cached member id and slides in from the right.
                PersonCenterActivity.start(
                        SettingActivity.this, ACacheDataUtil.getInstance().getMemberId());
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        mLogoutLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtil.logOut(SettingActivity.this, "退出登录成功");
            }
        });
        findViewById(R.id.service_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type "0" picks which agreement page opens.
                startActivity(new Intent(SettingActivity.this, AgreementActivity.class)
                        .putExtra("type","0")
                );
            }
        });
        findViewById(R.id.privacy_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebviewActivity.startWebView(SettingActivity.this, NetFunctionIdUtil.USER_PRIVACY_URL);
            }
        });

        // 注销账户
        cancel_account_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelAccountActivity.start(SettingActivity.this);
            }
        });
    }

    /**
     * Applies one flag to both UserPreferences and the NIM client. Any exception from either is
     * printed and swallowed, so the caller carries on.
     */
    private void setToggleNotification(final boolean toggle) {
        try {
            // 更新Notification Push
            setNotificationToggle(toggle);
            // 更新云信
            NIMClient.toggleNotification(toggle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNotificationToggle(boolean on) {
        UserPreferences.setNotificationToggle(on);
    }

    /**
     * Repaints from the cache on each refresh broadcast.
     */
    BroadcastReceiver refreshInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    /**
     * Paints the member fields only when a cached MemberBean exists. The avatar is loaded
     * circle-cropped, with icon_no_user as both the placeholder and the error image.
     */
    private void initData() {
        MemberBean currentMemberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if (currentMemberBean != null) {
            Glide.with(SettingActivity.this)
                    .asBitmap()
                    .load(currentMemberBean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .placeholder(R.drawable.icon_no_user)

                    .into(mIconImg);
            mNameTv.setText(currentMemberBean.getMemberName());
            String sex = currentMemberBean.getSex();
            // Only the exact value "女" picks the women icon. Null or any other value shows the man
            // icon.
            if (sex != null && sex.equals("女")) {
                mSexImg.setBackgroundResource(R.drawable.icon_women);
            } else {
                mSexImg.setBackgroundResource(R.drawable.icon_man);
            }

            mPhoneTv.setText(currentMemberBean.getPhoneNum());
        }
        String isOpenPush = ACacheDataUtil.getInstance().getStringData("is_open_push");
        // Any stored value other than exactly "true" counts as off and is written back as "false".
        // For example, "TRUE" turns into "false", so only the two canonical strings remain.
        if (isOpenPush.equals("true")) {
            mPushSwitchView.setOpened(true);
            ACacheDataUtil.getInstance().saveStringData("is_open_push", "true");
        } else {
            mPushSwitchView.setOpened(false);
            ACacheDataUtil.getInstance().saveStringData("is_open_push", "false");
        }
    }

    private void initView() {
        cancel_account_ll = (LinearLayout) findViewById(R.id.cancel_account_ll);
        mIconImg = (ImageView) findViewById(R.id.icon_img);
        mNameTv = (TextView) findViewById(R.id.name_tv);
        mSexImg = (ImageView) findViewById(R.id.sex_img);
        mPushSwitchView = (SwitchView) findViewById(R.id.push_switch_view);
        mRevisePwdLl = (LinearLayout) findViewById(R.id.revise_pwd_ll);
        mBindingMailLl = (LinearLayout) findViewById(R.id.binding_mail_ll);
        mLogoutLl =  findViewById(R.id.logout_ll);
        mPhoneTv = (TextView) findViewById(R.id.phone_tv);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData paints the cache as it stands right after this call. Later updates reach the
        // screen through the refresh receiver.
        LoginUtil.getUserInfo(SettingActivity.this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshInfoReceiver);
    }
}
