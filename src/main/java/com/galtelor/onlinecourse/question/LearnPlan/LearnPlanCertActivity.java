/*
 * Shows an achievement message for one learning-plan catalog and offers a button that moves on to
 * the plan settings screen. onCreate reads the catalog id from the launching intent, binds the
 * views, then requests the achievement text with that id. The response callback hands the text to
 * setMsg_txt, which posts it to the UI thread. Pressing the submit button opens the settings
 * screen and closes this one.
 */
package com.galtelor.onlinecourse.question.LearnPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_1.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.question.activity.impl.DailyPlanSettingActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LearnPlanCertActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {

    private Context mContext = LearnPlanCertActivity.this;
    private TextView msg_txt;
    private TextView submit_txt;

    private String CatelogId;

    /**
     * Adds no extra, so CatelogId stays null in onCreate and is passed as null to
     * getExamListByType.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LearnPlanCertActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra key must match the "CatelogId" key read in onCreate, or the catalog arrives as
     * null.
     */
    public static void start(Context context, String CatelogId) {
        Intent intent = new Intent(context, LearnPlanCertActivity.class);
        intent.putExtra("CatelogId", CatelogId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Read before the request at the end of onCreate, which is the only place this value is
        // used.
        CatelogId = getIntent().getStringExtra("CatelogId");
        HelpToolsUtil.showFullScreenTitleBar(this);

        // initView must run before getExamListByType so that msg_txt is already bound when
        // setMsg_txt writes to it.
        initRecView();
        initView();

        getExamListByType(CatelogId);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initRecView() {
    }

    protected void initView() {
        msg_txt = (TextView) $(R.id.msg);
        submit_txt = (TextView) $(R.id.submit_txt);
        submit_txt.setOnClickListener(this);
    }

    /**
     * Posts through runOnUiThread, so the network callback can call this from whatever thread it
     * runs on.
     */
    private void setMsg_txt(String msg) {
        //设置文本
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                msg_txt.setText(msg);
            }
        });
    }

    /**
     * The same value goes into the "catelog" parameter and the "catelogid" header, so both carry
     * the catalog id received in onCreate.
     */
    private void getExamListByType(String type) {
        LinkedHashMap<String, Object> param = new LinkedHashMap();
        param.put("catelog", type);

        Map<String, Object> header = new HashMap<String, Object>();
        header.put("catelogid", type);

        NetRequestHelper.questionGet(param, header, NetFunctionIdUtil.QUESTION_DAILYAN_ACHIEVEMENT, new IRequestListener() {

            @Override
            public void onSuccess(Object responStr) {
                Gson gson = new Gson();
                // Gson returns null for an empty response string, which the null check below
                // covers.
                JsonObject jsonObject = gson.fromJson(responStr.toString(), JsonObject.class);
                // The text is read as a plain string; without an "achivementStr" key the message
                // text keeps its layout default.
                if (jsonObject == null || !jsonObject.has("achivementStr")) {
                    return;
                }
                String msg = jsonObject.get("achivementStr").getAsString();
                setMsg_txt(msg);
            }

            @Override
            public void onFailed(Object responStr) {
                System.out.println(123123);
            }
        });
    }

    @Override
    public void showToast(final String toastMsg) {
        // Exceptions from building or showing the toast are caught and printed, so they never
        // escape the posted runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(LearnPlanCertActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_txt:
                // Finishing right after starting the settings screen keeps this screen off the
                // back stack.
                DailyPlanSettingActivity.start(mContext, true);
                finish();
                break;
        }
    }

    /**
     * onCreate passes this to setContentView; a subclass can override it to use another layout.
     */
    protected int getLayoutId() {
        return R.layout.activity_question_learnplancert;
    }


}
