/*
 * Collects the text typed into the edit box and posts it, with the subject id passed in through
 * start, to the QUESTION_FEEDBACK request through NetRequestHelper.questionPost. Tapping
 * instructor_button reads the box and sends it. On success a toast is shown and the screen
 * finishes; on failure only a toast is shown, so the typed text stays on screen for another try.
 * Both network callbacks switch to the UI thread before touching views.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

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
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_1.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.Map;

public class FankuiActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {

    /**
     * The field initializer captures the activity itself, and the network callbacks cast it back
     * to Activity to reach runOnUiThread, so it must stay an Activity.
     */
    private Context mContext = this;
    private TextView instructor_button;
    private EditText edit_edit;

    private String subjectId;

    /**
     * Callers open the screen here so the subject id travels as the "subjectId" extra that
     * onCreate reads back.
     */
    public static void start(Context mContext, String subjectId) {
        Intent intent = new Intent(mContext, FankuiActivity.class);
        intent.putExtra("subjectId", subjectId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The light status bar flag exists only from API 23, so older devices skip this block;
        // LAYOUT_FULLSCREEN is OR-ed in so content is laid out behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initRecView();
        initView();
        initClick();
        // This is read after the views are wired, but a click cannot be handled before onCreate
        // returns, so noteQuestion sees this value; it is null when the extra is absent.
        subjectId = getIntent().getStringExtra("subjectId");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initRecView() {

    }

    protected int getLayoutId() {
        return R.layout.activity_question_fankui;
    }


    protected void initClick() {

    }

    protected void initView() {
        instructor_button = (TextView) $(R.id.instructor_button);
        instructor_button.setOnClickListener(this::onClick);
        edit_edit = (EditText) $(R.id.edit_edit);
    }

    @Override
    public void showToast(final String toastMsg) {
        // The toast is posted to the UI thread so callers on background threads can use this
        // method, and any Throwable from building the toast is printed instead of crashing the
        // screen.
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.instructor_button) {
            // No length check is made, so an empty box is sent as an empty string.
            String question = edit_edit.getText().toString();
            noteQuestion(question);
        }
    }


    private void noteQuestion(String question) {
        Map<String, Object> map = new HashMap<>();
        map.put("question", question);
        map.put("subjectId", subjectId);
        NetRequestHelper.questionPost(map, NetFunctionIdUtil.QUESTION_FEEDBACK, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "反馈成功", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(Object data) {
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
