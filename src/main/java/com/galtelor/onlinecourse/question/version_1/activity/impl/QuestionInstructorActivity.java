/*
 * Displays an instructor contact screen whose button copies a WeChat id to the clipboard. onCreate
 * sets up the full-screen window, binds the button and calls requestMainData. That method fetches
 * QUESTION_MAIN_VX with empty params and headers and stores the "wxId" value in wxid. The click
 * handler reads wxid: a non-empty id is copied and confirmed with a toast, while an empty one
 * gives a "not configured" toast. This also happens when the button is tapped before the reply
 * arrives.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_1.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class QuestionInstructorActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {
    private Context mContext = this;

    private TextView instructor_button;

/**
 * Starts empty and is written only by requestMainData's success callback, so the button reports
 * "not configured" until the reply is parsed.
 */
String wxid="";
    public static void start(Context context) {
        context.startActivity(new Intent(context, QuestionInstructorActivity.class));
    }

    public static void start(Context context, String groupId) {
        context.startActivity(new Intent(context, QuestionInstructorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //显示全屏幕标题栏
        HelpToolsUtil.showFullScreenTitleBar(this);
        initRecView();
        initView();
        initClick();
        requestMainData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initRecView() {

    }

    protected void initView() {
        instructor_button = (TextView) $(R.id.instructor_button);
        // Routes button clicks to this activity's onClick, which filters on the button id.
        instructor_button.setOnClickListener(this::onClick);
    }

    protected void initClick() {
    }


    /**
     * Part of ISmartQuestionView and may be called from a background thread, so the toast is
     * posted to the UI thread and any error it throws is printed instead of propagated.
     */
    @Override
    public void showToast(String toastMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(QuestionInstructorActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.instructor_button) {
            if (wxid!=null&&wxid.length()>0){
                // Copies wxid as plain text to the system clipboard, using the clipboard service
                // from the chat UI kit's context.
                ClipboardManager cm = (ClipboardManager) NimUIKitImpl.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(wxid);
                ToastHelper.showToast(QuestionInstructorActivity.this, "已成功复制微信号，请打开微信");
            } else {
                ToastHelper.showToast(QuestionInstructorActivity.this, "后台管理员并未配置微信号");
            }
        }
    }

    /**
     * 获取微信号
     */
    private void requestMainData() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        HashMap headers = new HashMap();
        NetRequestHelper.questionGet(params,headers, NetFunctionIdUtil.QUESTION_MAIN_VX, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject dictionaryDatas = gson.fromJson(object.toString(), JsonObject.class);
                try {
                    // JsonElement.toString returns the JSON form with quotes, so a value "abc"
                    // arrives as "\"abc\"" and the replace leaves abc. A missing key makes get
                    // return null, and the resulting exception is swallowed, leaving wxid empty.
                    wxid = dictionaryDatas.get("wxId").toString().replace("\"","");
                }catch (Exception e){

                }


            }

            @Override
            public void onFailed(Object object) {
                // Failure is only printed to stdout, so wxid stays empty.
                System.out.println(123123);
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.activity_question_instructor;
    }
}
