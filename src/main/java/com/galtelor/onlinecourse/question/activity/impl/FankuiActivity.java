/*
 * Lets the user send written feedback about one question. The subject id comes from the launching
 * intent. onCreate sets up a full-screen window and the views, and tapping the instructor button
 * posts the text together with that id to the feedback endpoint. On success a toast is shown and
 * the screen closes; on failure a toast is shown and the typed text stays for another try.
 * subjectId is read last in onCreate, but it is only used on click, so the order does not affect
 * the request.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 题目反馈页
 */
public class FankuiActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {

    /**
     * A private field of this name hides any inherited mContext inside this class. It holds the
     * activity itself, so the casts to Activity in the request callbacks succeed.
     */
    private Context mContext = this;

    private TextView instructor_button;

    private EditText edit_edit;
    private String subjectId;

    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, FankuiActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, hence the version check. It lays the
        // content out behind the status bar and asks for dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initRecView();
        initView();
        initClick();
        subjectId = getIntent().getStringExtra("subjectId");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initView() {
        //指导按钮
        instructor_button = (TextView) $(R.id.instructor_button);
        // Uses a method reference to this class's onClick, so the button is handled by the same
        // switch as any other click.
        instructor_button.setOnClickListener(this::onClick);
        //输入框
        edit_edit = (EditText) $(R.id.edit_edit);
    }

    protected int getLayoutId() {
        return R.layout.activity_question_fankui;
    }


    protected void initRecView() {

    }

    @Override
    public void showToast(final String toastMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(FankuiActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    protected void initClick() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.instructor_button:
                // Sends whatever is typed, including an empty string; no length or blank check is
                // done here.
                noteQuestion(edit_edit.getText().toString());
                break;
        }
    }

    private void noteQuestion(String question) {
        Map<String, Object> data = new HashMap<>();
        data.put("question", question);
        data.put("subjectId", subjectId);
        // Unlike the plan requests, this payload carries only the question text and subjectId,
        // with no member id.
        NetRequestHelper.questionPost(data, NetFunctionIdUtil.QUESTION_FEEDBACK, new IRequestListener() {
            @Override
            public void onSuccess(Object content) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "反馈成功", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(Object message) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "反馈失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

}
