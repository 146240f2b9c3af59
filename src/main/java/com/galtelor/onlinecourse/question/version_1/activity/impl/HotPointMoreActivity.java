/*
 * Lists hot points for the category currently selected in OnlineCourseApplication, fetching one
 * page of QUESTION_MORE_HOT on create and again on every resume. Each parsed item gets type 3
 * before MainHotPointAdapter shows it. Tapping an item opens ShowContentActivity with its title
 * and content, then posts a QUESTION_MAIN_HOTPOINTADD request for that item's id and ignores the
 * outcome. Views change only inside runOnUiThread, because reply callbacks may arrive on another
 * thread.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.impl.DailyPlanSettingActivity;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;
import com.galtelor.onlinecourse.question.version_1.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MainHotPointAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotPointMoreActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {
    private Context mContext = this;
    private MaxRecyclerView hotPointRecview;
    private MainHotPointAdapter hotPointAdapter;

    private TextView msg_txt;
    private TextView submit_txt;

    private String CatelogId;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, HotPointMoreActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Puts CatelogId into the intent; the one-argument start leaves it out, so onCreate then reads
     * null.
     */
    public static void start(Context mContext, String CatelogId) {
        Intent intent = new Intent(mContext, HotPointMoreActivity.class);
        intent.putExtra("CatelogId", CatelogId);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // This is stored from the extra, while getExamListByType takes its id from the
        // application's main selection instead.
        CatelogId = getIntent().getStringExtra("CatelogId");
        HelpToolsUtil.showFullScreenTitleBar(this);
        initRecView();
        initView();
        // On first launch onCreate and then onResume both run, so two requests go out and the
        // later reply replaces the list. Returning from ShowContentActivity fetches the list
        // again.
        getExamListByType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getExamListByType();
    }

    protected void initRecView() {
        hotPointRecview = (MaxRecyclerView) $(R.id.hotpoint_rev);
        // The list is vertical and not reversed, so the first item sits at the top.
        hotPointRecview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        hotPointAdapter = new MainHotPointAdapter(mContext);
        hotPointRecview.setAdapter(hotPointAdapter);
        hotPointAdapter.setListener(new MainHotPointAdapter.IClickListener() {
            @Override
            public void onClick(MainHotBean bean) {
                // The content screen is opened first and the count request is sent right after;
                // neither step waits on the other.
                ShowContentActivity.start(mContext, bean.getTitle(), bean.getContent());
                uploadAddOne(bean.getHotId());
            }
        });
    }

    private void uploadAddOne(String hotid) {
        Map<String, Object> map = new HashMap<>();
        map.put("hotid", hotid);
        // The hot id goes both into the body map and into the path, joined to the request id with
        // "/".
        NetRequestHelper.questionPost(map, NetFunctionIdUtil.QUESTION_MAIN_HOTPOINTADD + "/" + hotid, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(Object data) {

            }
        });
    }

    public void setHotPointData(List<MainHotBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every item's type is overwritten with 3 before the adapter receives the list.
                for (MainHotBean item : dataList) {
                    item.setType(3);
                }
                hotPointAdapter.setData(dataList, false);
            }
        });
    }

    private void getExamListByType() {
        // The id is taken from the application, so the list follows the category picked on the
        // main screen.
        String catelogId = OnlineCourseApplication.getInstance().getMainSelectFatherId();
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("catelogid", catelogId);

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("catelogid", catelogId);
        // Only page 1 is requested, sized by ConstantUtil.MAX_PAGE_SIZE, so items beyond that page
        // never appear here.
        queryMap.put("page", "1");
        queryMap.put("pageSize", ConstantUtil.MAX_PAGE_SIZE + "");


        NetRequestHelper.questionGet(map, queryMap, NetFunctionIdUtil.QUESTION_MORE_HOT, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
                List<MainHotBean> hotDataList = gson.fromJson(jsonObject.get("hotDataList"), new TypeToken<List<MainHotBean>>() {
                }.getType());
                // A response without hotDataList gives a null list, which is skipped so the list
                // already shown stays as it is.
                if (hotDataList == null) {
                    return;
                }
                setHotPointData(hotDataList);
            }

            @Override
            public void onFailed(Object data) {
                // A failure only prints to standard output; the list on screen stays unchanged and
                // no toast is shown.
                System.out.println(123123);
            }
        });
    }

    @Override
    public void showToast(final String toastMsg) {
        // The toast is posted to the UI thread, and any Throwable is printed so a failed toast
        // does not crash the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(HotPointMoreActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.activity_more_hotpoint;
    }

    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        // Opens DailyPlanSettingActivity with true and closes this screen, so going back does not
        // return here.
        if (v.getId() == R.id.submit_txt) {
            DailyPlanSettingActivity.start(mContext, true);
            finish();
        }
    }
}
