/*
 * Runs a screen with a start button that fetches an automatically assembled exam for the catalog
 * id passed in the launch intent and opens it in QuestionDetailActivity. onCreate reads that id
 * before the views and click handler are wired, so every tap sends the value the screen was
 * launched with. A tap on start_button goes through onClick to getExamListByType. The network
 * callback reads the subject list, joins the subject ids and opens the detail screen, or shows a
 * toast through showToast when the list is empty.
 */
package com.galtelor.onlinecourse.question.activity.impl;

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
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmartQuestionActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {

    private Context mContext = this;
    /**
     * Read once in onCreate from the "CatelogId" extra; it stays null when the screen was opened
     * through start(Context), and is then sent as null in the request.
     */
    private String CatelogId;

    private TextView start_button;



    /**
     * Launches without the "CatelogId" extra, so CatelogId is null in the new screen.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SmartQuestionActivity.class);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, String CatelogId) {
        Intent intent = new Intent(mContext, SmartQuestionActivity.class);
        intent.putExtra("CatelogId", CatelogId);
        mContext.startActivity(intent);
    }


    /**
     * The content view must be set before initView looks up start_button, otherwise the lookup has
     * no layout to search.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());

        // The light status bar flag only exists from API 23 on, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);
        CatelogId = getIntent().getStringExtra("CatelogId");
        initRecView();
        initView();
        initClick();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void initView() {
        start_button = (TextView) ($(R.id.start_button));
        // The method reference sends taps to onClick, which dispatches on the view id.
        start_button.setOnClickListener(this::onClick);
    }

    protected void initRecView() {
    }


    protected void initClick() {

    }


    @Override
    public void showToast(final String toastMsg) {
        // showToast is called from the network callback, which need not run on the main thread, so
        // the toast is posted with runOnUiThread; any Throwable from Toast is caught and printed
        // so a failed toast does not crash the screen.
        runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(SmartQuestionActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only start_button is registered with this listener; any other id falls through to
            // default and does nothing.
            case R.id.start_button:
                getExamListByType();
                break;
            default:
                break;
        }

    }

    private void getExamListByType() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // The ordered map and the plain map both carry the same single "catelogid" entry for
        // questionGet.
        linkedHashMap.put("catelogid",CatelogId);

        Map<String, Object> params = new HashMap<>();
        params.put("catelogid", CatelogId);

        NetRequestHelper.questionGet(linkedHashMap,params, NetFunctionIdUtil.QUESTION_GET_EXAMAUTO, new IRequestListener() {
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                // The TypeToken keeps the element type as ExamListBean for Gson; when
                // "subjectList" is absent, get returns null, Gson then returns null, and the check
                // below treats that like an empty list.
                List<ExamListBean> subjectlist = gson.fromJson(jsonObject.get("subjectList")
                        , new TypeToken<List<ExamListBean>>() {
                        }.getType());
                if (subjectlist == null || subjectlist.isEmpty()) {
                    showToast("暂无试题");
                    return;
                }
                // Each id is followed by a comma, so subject ids 11 and 12 give "11,12," with a
                // trailing comma.
                String subjectIds = "";
                // The paper id is read from the first subject only; all subjects are assumed to
                // share that paper.
                String examPaperId = subjectlist.get(0).getExamPaperId();

                for (ExamListBean bean : subjectlist) {
                    subjectIds += bean.getSubjectId() + ",";
                }
                // Opens the detail screen titled "智能组卷" with mode 6, the paper id of the first
                // subject and the joined id string.
                QuestionDetailActivity.start(mContext, "智能组卷", 6,  examPaperId,subjectIds);

            }


            public void onFailed(Object response) {
                System.out.println(123123);
            }
        });
    }



    protected int getLayoutId() {
        return R.layout.activity_question_smart;
    }
}
