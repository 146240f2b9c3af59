/*
 * Lists hot-point entries for the application's main selected category. On create and on every
 * resume it requests the first page, sized by ConstantUtil.MAX_PAGE_SIZE. It then sets type 3 on
 * each returned bean and hands the list to a MainHotPointAdapter. Tapping an entry opens
 * ShowContentActivity with the entry's title and content, and posts the entry's hot id to the
 * hot-point add function. UI updates from network callbacks are posted with runOnUiThread.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MainHotPointAdapter;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.galtelor.onlinecourse.question.version_1.activity.impl.ShowContentActivity;

public class HotPointMoreActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {

    private MaxRecyclerView hotPointRecview;
    private MainHotPointAdapter hotPointAdapter;
    private Context mContext = this;
    private String CatelogId;
    private TextView submit_txt,msg_txt;

    public static void start(Context context) {
        Intent intent = new Intent(context, HotPointMoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes the category id as the CatelogId extra, which onCreate reads back.
     */
    public static void start(Context context, String catelogId) {
        Intent intent = new Intent(context, HotPointMoreActivity.class);
        intent.putExtra("CatelogId", catelogId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        CatelogId = getIntent().getStringExtra("CatelogId");
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The adapter must exist before getExamListByType runs, because that request's callback
        // fills hotPointAdapter.
        initRecView();
        initView();
        getExamListByType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every time the screen comes back to the front, for example after
        // ShowContentActivity is closed.
        getExamListByType();
    }

    protected void initRecView() {
        hotPointRecview = $(R.id.hotpoint_rev);
        hotPointRecview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        hotPointAdapter = new MainHotPointAdapter(mContext);
        hotPointRecview.setAdapter(hotPointAdapter);
        hotPointAdapter.setListener(new MainHotPointAdapter.IClickListener() {
            @Override
            public void onClick(MainHotBean data) {
                // The content screen opens first and the tap is then posted; neither callback of
                // that post acts on the result.
                ShowContentActivity.start(mContext,data.getTitle(),data.getContent());
                uploadAddOne(data.getHotId());
            }
        });
    }

    private void uploadAddOne(String id) {
        Map map = new HashMap();
        map.put("hotid", id);
        // The id is sent twice: in the map under hotid, and as a path segment. An id of 42 targets
        // QUESTION_MAIN_HOTPOINTADD + "/42".
        NetRequestHelper.questionPost(map, NetFunctionIdUtil.QUESTION_MAIN_HOTPOINTADD + "/" + id, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFailed(Object object) {
            }
        });
    }

    public void setHotPointData(final List<MainHotBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each bean is changed in place before the list reaches the adapter.
                for (MainHotBean bean : dataList) {
                    bean.setType(3);
                }
                hotPointAdapter.setData(dataList, false);
            }
        });
    }


    /**
     * 获取更多热点数据
     */
    private void getExamListByType() {
        LinkedHashMap map = new LinkedHashMap();
        // The category comes from the application singleton in both maps.
        map.put("catelogid", OnlineCourseApplication.getInstance().getMainSelectId());
        Map getMap = new HashMap();
        getMap.put("catelogid", OnlineCourseApplication.getInstance().getMainSelectId());
        // Only page 1 is requested, with pageSize set to MAX_PAGE_SIZE, so this screen never
        // fetches a second page.
        getMap.put("page", "1");
        getMap.put("pageSize", ConstantUtil.MAX_PAGE_SIZE + "");
        NetRequestHelper.questionGet(map,getMap, NetFunctionIdUtil.QUESTION_MORE_HOT, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                List<MainHotBean> allList = gson.fromJson(
                        gson.fromJson(object.toString(), JsonObject.class).get("hotDataList"),
                        new TypeToken<List<MainHotBean>>() {
                        }.getType()
                );
                // A response without hotDataList gives a null list, which is skipped so the list
                // already shown stays as it is.
                if (allList == null) {
                    return;
                }
                setHotPointData(allList);
            }

            @Override
            public void onFailed(Object object) {
                // A failure leaves the current list in place.
                System.out.println(123123);
            }
        });
    }

    @Override
    public void showToast(final String toastMsg) {
        // Posts to the main thread and catches any Throwable from building or showing the toast,
        // so a toast problem does not escape into the caller.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showToast" + toastMsg);
                try {
                    Toast.makeText(HotPointMoreActivity.this, toastMsg, Toast.LENGTH_SHORT).show();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        // Opens DailyPlanSettingActivity with true, then finishes this screen so that back
        // navigation does not return here.
        if ( v.getId() == R.id.submit_txt  ) {
            //修改每日计划
            DailyPlanSettingActivity.start(mContext,true);
            finish();
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_more_hotpoint;
    }
}
