/*
 * Shows a weekly history report for each category. The category list comes from the local
 * DataBaseService and becomes one tab per entry. The first category is fetched right away, and
 * each later tab selection fetches the category at the selected position. A successful
 * QUESTION_PLAN_DAYREPORT reply fills the summary text views from its first report and hands the
 * full list to HistoryReportAdapter. Tapping extend_ll toggles the adapter's show-all mode
 * together with the arrow image.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.HistoryReportBean;
import com.galtelor.onlinecourse.question.version_1.activity.IHistoryReportView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.HistoryReportAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each IHistoryReportView setter below posts its work to the UI thread before touching any view.
 */
public class HistoryReportActivity extends BaseActivity implements IHistoryReportView, View.OnClickListener {

    private ImageView extend_img;
    private LinearLayout extend_ll;
    private TabLayout mTabLayout;
    private TextView beatRateTxt, answerCountTxt, rightRateTxt, mostAllCountTxt, rankingTxt, last_time;

    private MaxRecyclerView history_record_recview;
    private HistoryReportAdapter mAdapter;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, HistoryReportActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView runs first and calls setShowCateList, and runOnUiThread runs its block at once
        // when already on the UI thread. The tabs are therefore built and the first request sent
        // before initRecView sets up the list.
        initView();
        initRecView();
    }

    protected int getLayoutId() {
        return R.layout.activity_exam_report;
    }

    private void initView() {
        mTabLayout = (TabLayout) $(R.id.tablayout);
        extend_ll = (LinearLayout) $(R.id.extend_ll);

        beatRateTxt = (TextView) $(R.id.last_beatRate);
        answerCountTxt = (TextView) $(R.id.last_answerCount);
        rightRateTxt = (TextView) $(R.id.last_rightRate);
        mostAllCountTxt = (TextView) $(R.id.last_mostAllCount);
        rankingTxt = (TextView) $(R.id.last_ranking);
        last_time = (TextView) $(R.id.last_time);
        extend_img = (ImageView) $(R.id.extend_img);

        // The tabs come from the locally stored category list, not from the network.
        setShowCateList(DataBaseService.getInstance().getAllCollcategoryList());

        extend_ll.setOnClickListener(this);
    }

    private void initRecView() {
        history_record_recview = (MaxRecyclerView) $(R.id.history_record_recview);
        history_record_recview.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        history_record_recview.setNestedScrollingEnabled(false);
        mAdapter = new HistoryReportAdapter(this);
        history_record_recview.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.extend_ll) {
            // Flips the adapter between showing all rows and its shorter form, then shows the up
            // arrow when expanded and the down arrow when collapsed.
            mAdapter.setShowAll(!mAdapter.isShowAll());
            if (mAdapter.isShowAll()) {
                extend_img.setBackgroundResource(R.drawable.history_record_up);
            } else {
                extend_img.setBackgroundResource(R.drawable.history_record_down);
            }
        }
    }


    @Override
    public void setShowCateList(final List<CategoryBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Old tabs are cleared so a repeated call rebuilds the bar rather than appending
                // to it.
                mTabLayout.removeAllTabs();
                if (dataList != null && dataList.size() > 0) {
                    // TabLayout selects the first tab added to an empty bar, but the listener is
                    // attached only after the loop, so that selection fires no callback; this
                    // explicit request loads the first category instead.
                    requestMainData(String.valueOf(dataList.get(0).getCatelogId()));
                }
                for (CategoryBean item : dataList) {
                    TabLayout.Tab tab = mTabLayout.newTab();
                    tab.setText(item.getFatherName() + " - " + item.getCatelogName());
                    // The tag holds the catelog id, and requests use the catelog id looked up by
                    // tab position, so tab order must match dataList order.
                    tab.setTag(item.getCatelogId());
                    mTabLayout.addTab(tab);
                }
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The selected tab's position indexes dataList, so selecting the third
                        // tab, for example, requests the catelog id of dataList.get(2).
                        requestMainData(String.valueOf(dataList.get(mTabLayout.getSelectedTabPosition()).getCatelogId()));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        });
    }

    @Override
    public void setLastData(HistoryReportBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beatRateTxt.setText(bean.getBeatRate());
                answerCountTxt.setText(bean.getAnswerCount());
                rightRateTxt.setText(bean.getRightRate());
                mostAllCountTxt.setText(bean.getMostAllCount());
                rankingTxt.setText(bean.getRanking());
                // Shows the week range from the Monday value to the Sunday value.
                last_time.setText(bean.getMonday() + " ～ " + bean.getSunday());
            }
        });
    }

    @Override
    public void setHistoryDatas(List<HistoryReportBean> historyReportBeans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter receives the list built in requestMainData, which is a fresh
                // ArrayList filled from the parsed reply.
                mAdapter.setData(historyReportBeans);
            }
        });
    }


    /**
     * 请求主页数据
     */
    private void requestMainData(String catelogId) {
        // Both maps carry the catelog id; only the query map adds isHistory set to "1".
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("catelogid", catelogId);

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("catelogid", catelogId);
        queryMap.put("isHistory", "1");

        NetRequestHelper.questionGet(map, queryMap, NetFunctionIdUtil.QUESTION_PLAN_DAYREPORT, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                // The reply is parsed as a JSON object from its toString form, and its
                // "reportList" array is turned into beans.
                JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);

                List<HistoryReportBean> reportList = gson.fromJson(jsonObject.get("reportList"), new TypeToken<List<HistoryReportBean>>() {
                }.getType());
                // A missing or empty reportList leaves the summary and the list as they were.
                // Otherwise entry 0 feeds the summary, and all entries, entry 0 included, go to
                // the list.
                if (reportList != null && reportList.size() > 0) {
                    setLastData(reportList.get(0));

                    List<HistoryReportBean> historyReportBeans = new ArrayList<>();
                    historyReportBeans.addAll(reportList);
                    setHistoryDatas(historyReportBeans);
                }
            }

            @Override
            public void onFailed(Object data) {

            }
        });
    }
}
