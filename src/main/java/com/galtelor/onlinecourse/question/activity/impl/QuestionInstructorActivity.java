/*
 * Shows a single screen whose one button copies an id fetched from the server to the clipboard.
 * onCreate lays out the window, wires the button and starts the request. The network callback
 * stores the id in the wxid field, and onClick later reads that same field, so wxid is the only
 * state the request and the click share. Until a successful response arrives, or if the response
 * has no wxId member, wxid stays empty and a click only shows a toast instead of copying.
 */
package com.galtelor.onlinecourse.question.activity.impl;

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
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class QuestionInstructorActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {

    private Context mContext = this;

    private TextView    instructor_button;
    String wxid = "";

    public static void start(Context context) {


        Intent intent = new Intent(context, QuestionInstructorActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, QuestionInstructorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // The no-title feature has to be requested before setContentView, because window features
        // cannot be changed once the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so these flags are applied
        // only on those versions and older ones keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initRecView();
        initView();
        initClick();
        // The request is sent last, after the button is wired, so a click before its reply arrives
        // still finds wxid empty.
        requestMainData();
    }

    @Override
    protected void onResume() {
        super.onResume();



    }


    protected int getLayoutId() {
        return R.layout.activity_question_instructor;
    }

    protected void initRecView() {


    }

    protected void initView() {
        instructor_button = $(R.id.instructor_button);
        instructor_button.setOnClickListener(this::onClick);
    }

    protected void initClick() {

    }

    @Override
    public void showToast(final String toastMsg) {
        // This can be called from any thread because runOnUiThread posts the toast to the main
        // thread; any error from showing it is printed rather than thrown.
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
            // The null and length checks treat a missing id and an empty id the same way, which
            // also covers the time before the request has finished.
            if(wxid!=null && wxid.length()>0) {


                ClipboardManager clipboardManager = (ClipboardManager) NimUIKitImpl.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(wxid);
                ToastHelper.showToast(this, "已成功复制微信号，请打开微信");
            }else {
                ToastHelper.showToast(this, "后台管理员并未配置微信号");
            }
        }
    }

    private void requestMainData() {
        LinkedHashMap<String, Object> tokenMap = new LinkedHashMap<String, Object>();
        Map<String, Object> urlMap = new HashMap<>();

        NetRequestHelper.questionGet(tokenMap, urlMap, NetFunctionIdUtil.QUESTION_MAIN_VX, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The raw response text is reparsed into a generic JsonObject rather than a bean,
                // and only its wxId member is read.
                JsonObject object = gson.fromJson(response.toString(), JsonObject.class);
                // If wxId is missing, get returns null and toString throws, so the catch leaves
                // wxid as it was. Example: a member value "abc" prints as "\"abc\"" and is stored
                // as abc.
                try {
                    // strip the JSON quotes around the id
                    wxid = object.get("wxId").toString().replace("\"", "");
                }catch (Exception e){

                }
            }

            @Override
            public void onFailed(Object response) {
                System.out.println(123123);

            }
        });
    }


}
