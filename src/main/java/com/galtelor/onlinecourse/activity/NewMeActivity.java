/*
 * Hosts the "me" page: a list of rows that each open another screen, plus the cached user's
 * avatar, name and the app version name. initView binds the rows, initListener wires navigation,
 * and initData fills the header once from the cache. onResume asks LoginUtil for user info every
 * time the page becomes visible. A local broadcast receiver is registered for the life of the
 * activity, and MyHandler turns messages into chat sessions through NimUIKit.
 */
package com.galtelor.onlinecourse.activity;

import com.galtelor.onlinecourse.module_me.feedback.FeedBackActivity;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.mystudy.NewMyStudyActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.question.activity.impl.QuestionCollAndErrorActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.AppUtils;
import com.galtelor.onlinecourse.util.LoginUtil;

import java.lang.ref.WeakReference;

public class NewMeActivity extends Activity{
    private RelativeLayout myCurriculum;
    private RelativeLayout cacheCurriculum;
    private RelativeLayout myClass;
    private RelativeLayout studySpeed;
    private RelativeLayout purchased;
    private RelativeLayout myCollection;
    private RelativeLayout myWrong;
    private RelativeLayout myNote;
    private RelativeLayout myOrder;
    private RelativeLayout feedBack;
    private RelativeLayout qrCode;
    private RelativeLayout setting;
    private ImageView mIconImg;
    private TextView mNameTv;
    /**
     * Created in onCreate after the listeners are wired. Its messages open chat sessions.
     */
    private MyHandler myHandler;
    private RelativeLayout store_service;
    private RelativeLayout version;
    private TextView version_code_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newme);
        // These status bar flags need API 23 (M), hence the version check. On older versions the
        // default bars stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            //两个属性组合的
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Listens only for the app-local "broadcast_refresh_user_info" action, so broadcasts from
        // other apps never reach it.
        IntentFilter intentFilter = new IntentFilter("broadcast_refresh_user_info");
        // The receiver registered here is unregistered in onDestroy, and its
        // onReceive does nothing.
        localBroadcastManager.registerReceiver(refreshInfoReceiver,intentFilter);
        initView();
        initListener();
        myHandler = new MyHandler(this);
        initData();
    }
    private void initListener() {
        //我的课程
        myCurriculum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same study screen is opened here with page 0 and from the study-progress row
                // with page 1. "showback" is passed as the string "true", not a boolean.
                Intent intent = new Intent();
                intent.setClass(NewMeActivity.this, NewMyStudyActivity.class);
                intent.putExtra("showback", "true");
                intent.putExtra("page", 0);
                startActivity(intent);
                // The transition is applied on getParent(), so this screen relies on being
                // embedded in a parent activity. Rows that call startActivity without it use the
                // default animation.
                getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        cacheCurriculum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewMeActivity.this,CacheCourseActivity.class));
                getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        myClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewMeActivity.this,CommunityActivity.class));
                getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        studySpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewMeActivity.this, NewMyStudyActivity.class);
                intent.putExtra("showback", "true");
                intent.putExtra("page", 1);
                startActivity(intent);
            }
        });
        purchased.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        myCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int picks the list shown: 1 for this collection row, 2 for the wrong-answers
                // row and 3 for the notes row.
                QuestionCollAndErrorActivity.start(NewMeActivity.this,1);
            }
        });
        myWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionCollAndErrorActivity.start(NewMeActivity.this,2);
            }
        });
        myNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionCollAndErrorActivity.start(NewMeActivity.this,3);
            }
        });
        myOrder.setOnClickListener(new View.OnClickListener() {   //我的订单
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewMeActivity.this, OrderActivity.class));
                getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        store_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewMeActivity.this, StoreServiceActivity.class));
                getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        feedBack.setOnClickListener(new View.OnClickListener() { //意见反馈
            @Override
            public void onClick(View v) {
                // Launched through the feedback screen's own static start helper rather than a
                // plain Intent.
                FeedBackActivity.start(NewMeActivity.this);
            }
        });
        qrCode.setOnClickListener(new View.OnClickListener() { //二维码
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewMeActivity.this, QRCodeActivity.class));
            }
        });
        setting.setOnClickListener(new View.OnClickListener() { //系统设置
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewMeActivity.this, SettingActivity.class));
                getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        version.setOnClickListener(new View.OnClickListener() { //版本
            @Override
            public void onClick(View v) {

            }
        });
    }
    /**
     * Initialised as a field before onCreate runs, so the same instance is registered in onCreate
     * and unregistered in onDestroy.
     */
    BroadcastReceiver refreshInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the user info
        // request repeats each time the page comes back into view.
        LoginUtil.getUserInfo(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the local broadcast manager drops its reference
        // to this receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshInfoReceiver);
        super.onDestroy();
    }

    private void initData() {
        // Shown as the "版本 " prefix followed by the version name returned by AppUtils.
        version_code_tv.setText("版本 " + AppUtils.getVersionName(this));
        // The header is filled once from the cache. With no cached record, the layout's default
        // avatar and name remain.
        MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if(currentUserInfoBean != null){
            // Loaded as a bitmap and circle-cropped, with icon_no_user shown while loading and if
            // the load fails.
            Glide.with(this).asBitmap().load(currentUserInfoBean.getImageUrl()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(mIconImg);
            mNameTv.setText(currentUserInfoBean.getMemberName());
        }
    }

    private void initView() {
        myCurriculum = (RelativeLayout) findViewById(R.id.myCurriculum_new);       //我的课程
        cacheCurriculum = (RelativeLayout) findViewById(R.id.cacheCurriculum_new); //缓存课程
        myClass = (RelativeLayout) findViewById(R.id.myClass_new);                 //我的班级 =>学习社区
        studySpeed = (RelativeLayout) findViewById(R.id.studySpeed_new);           //学习进度
        purchased = (RelativeLayout) findViewById(R.id.purchased_new);             //我购买的
        myCollection = (RelativeLayout) findViewById(R.id.myCollection_new);       //我的收藏
        myWrong = (RelativeLayout) findViewById(R.id.myWrong_new);                 //我的做错
        myNote = (RelativeLayout) findViewById(R.id.myNote_new);                   //我的笔记
        myOrder = (RelativeLayout) findViewById(R.id.myOrder_new);			       //我的订单
        store_service = (RelativeLayout) findViewById(R.id.store_service_new);
        feedBack = (RelativeLayout) findViewById(R.id.feedback_new);		       //意见反馈
        qrCode = (RelativeLayout) findViewById(R.id.qr_code_new);			       //二维码名片
        setting = (RelativeLayout) findViewById(R.id.setting_new);			       //系统设置
        version = (RelativeLayout) findViewById(R.id.version_new);                 //版本
        mIconImg = (ImageView) findViewById(R.id.icon_img_new);
        mNameTv = (TextView) findViewById(R.id.newName_tv);
        version_code_tv = (TextView) findViewById(R.id.version_code_tv);
    }

    /**
     * Non-static inner Handler that keeps the activity only through a WeakReference.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any open progress dialog is dismissed before the message is handled, whatever its
            // what code.
            DialogMaker.dismissProgressDialog();
            NewMeActivity activity = (NewMeActivity) weakReference.get();
            switch (msg.what) {
                case 0:
                    // what 0 opens a peer-to-peer session with the fixed id "1998".
                    NimUIKit.startP2PSession(activity, "1998");
                    break;
                case 1:
                    String cs = (String) msg.obj;
                    // what 1 uses the string in obj as the session id, falling back to "1998" when
                    // it is null or empty. For example, obj "" opens "1998" while obj "abc" opens
                    // "abc".
                    if (cs == null || cs.length() == 0) cs = "1998";
                    NimUIKit.startP2PSession(activity, cs);
                    break;
            }
        }
    }
}
