/*
 * Shows past exam reports for each category. Tabs are built from the application's original
 * selected category list. Selecting a tab requests the day report for that category with isHistory
 * set to 1. The response's reportList is split: its first entry fills the summary text views and
 * the remaining entries go to the recycler view's adapter. A click on the expand row flips the
 * adapter's show-all flag and swaps the arrow image to match. Every view setter posts its work
 * with runOnUiThread, so it can be called from a network callback thread.
 */
package com.galtelor.onlinecourse.question.activity.impl;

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
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.IHistoryReportView;
import com.galtelor.onlinecourse.question.activity.adapter.HistoryReportAdapter;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.HistoryReportBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/***
 * 上一期考试报告
 */
public class HistoryReportActivity extends BaseActivity implements IHistoryReportView, View.OnClickListener {


    private LinearLayout extend_ll;
    private MaxRecyclerView history_record_recview;
    private ImageView extend_img;
    private TabLayout mTabLayout;
    /**
     * Summary fields, filled only from the first report entry by setLastData.
     */
    private TextView beatRateTxt, rightRateTxt, answerCountTxt, mostAllCountTxt, rankingTxt, last_time;
    /**
     * The adapter is created in initRecView and is used from the request's success callback,
     * through setHistoryDatas, and from expand-row clicks.
     */
    private HistoryReportAdapter mAdapter;
    /**
     * Starts the screen without extras; the categories come from the application singleton, not
     * from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryReportActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView or the platform throws, so this
        // call stays above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView builds the tabs and starts the first request, so its views must be found there;
        // initRecView then creates the adapter.
        initView();
        initRecView();
    }

    private void initView() {
        mTabLayout = $(R.id.tablayout);
        extend_ll = $(R.id.extend_ll);
        beatRateTxt = $(R.id.last_beatRate);
        answerCountTxt = $(R.id.last_answerCount);
        rightRateTxt = $(R.id.last_rightRate);
        mostAllCountTxt = $(R.id.last_mostAllCount);
        rankingTxt = $(R.id.last_ranking);
        last_time = $(R.id.last_time);
        extend_img = $(R.id.extend_img);
        // Filling the tabs here also starts the request for the first category.
        setShowCateList(OnlineCourseApplication.getInstance().getOriginSelectCaList());
        extend_ll.setOnClickListener(this);
    }

    private void initRecView() {
        history_record_recview = $(R.id.history_record_recview);
        history_record_recview.setLayoutManager(new LinearLayoutManager(mContext));
        // The list does not take part in nested scrolling with a scrolling parent.
        history_record_recview.setNestedScrollingEnabled(false);

        mAdapter = new HistoryReportAdapter(this);
        history_record_recview.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // The new flag is read back from the adapter, so the arrow follows the adapter's state: up
        // when all rows show, down otherwise.
        if ( v.getId() == R.id.extend_ll ) {
            mAdapter.setShowAll(!mAdapter.isShowAll());
            if ( mAdapter.isShowAll() ) {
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
                // Clearing the old tabs first keeps a repeated call from adding a second set of
                // tabs.
                mTabLayout.removeAllTabs();
                if ( dataList != null && dataList.size() > 0 ){
                    // The listener is attached only after the tabs are added, so the automatic
                    // selection of the first added tab does not fire it. This explicit request
                    // covers the first category instead. With categories [A, B], A is requested
                    // now and B only once its tab is tapped.
                    requestMainData(dataList.get(0).getCatelogId());
                }
                for (CategoryBean courseBean : dataList) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(courseBean.getCatelogName()));
                }
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The selected tab position indexes dataList directly, which relies on the
                        // tabs being added in list order.
                        requestMainData(dataList.get(mTabLayout.getSelectedTabPosition()).getCatelogId());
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
    public void setLastData(final HistoryReportBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beatRateTxt.setText(bean.getBeatRate());
                answerCountTxt.setText(bean.getAnswerCount());
                rightRateTxt.setText(bean.getRightRate());
                mostAllCountTxt.setText(bean.getMostAllCount());
                rankingTxt.setText(bean.getRanking());
                // Shows the report week as its Monday and Sunday values joined by a tilde; a
                // Monday value A and a Sunday value B display as "A ～ B".
                last_time.setText(bean.getMonday() + " ～ " + bean.getSunday());
            }
        });
    }

    @Override
    public void setHistoryDatas(final List<HistoryReportBean> historyReportBeans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(historyReportBeans);
            }
        });
    }

    private void requestMainData(String cateid) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("catelogid", cateid);
        // Both maps carry the same catelogid; only this second map also carries the isHistory flag
        // set to 1.
        Map getMap = new HashMap();
        getMap.put("catelogid", cateid);
        getMap.put("isHistory", "1");
        NetRequestHelper.questionGet(map, getMap, NetFunctionIdUtil.QUESTION_PLAN_DAYREPORT, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                // Parses the body as a JSON object and converts its reportList member to beans;
                // when reportList is absent, Gson returns null for the null element.
                List<HistoryReportBean> bean = gson.fromJson(
                        gson.fromJson(object.toString(), JsonObject.class).get("reportList"),
                        new TypeToken<List<HistoryReportBean>>() {
                        }.getType()
                );
                // An empty or missing list leaves both the summary and the history list as they
                // were.
                if ( bean != null && bean.size() > 0 ){
                    setLastData(bean.get(0));
                    List<HistoryReportBean> datas = new ArrayList<HistoryReportBean>();
                    // The first entry feeds the summary, so removing it leaves only the rows for
                    // the list. For example, 4 entries give 1 summary and 3 list rows, and the
                    // adapter gets its own new list holding those 3.
                    bean.remove(0);
                    datas.addAll(bean);
                    setHistoryDatas(datas);
                }


            }

            @Override
            public void onFailed(Object object) {

            }
        });
    }

    protected int getLayoutId() {
        return R.layout.activity_exam_report;
    }
}
