/*
 * Shows the daily study plan for one catalog entry. The screen is started with a catelogid extra,
 * and on every resume it fetches the plan for that id and the current member. The parsed
 * DailyPlanBean is kept in bbbean and used to rebuild the view pager around a single
 * ShowTabFragment, whose tabs depend on whether the plan carries plan info. The plan fragments
 * read the bean back through one shared dataListener, so they always see the last response that
 * arrived. The activity registers itself with ActivityManager on create and removes itself on
 * destroy.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.basefragment.BaseTabFragment;
import com.galtelor.onlinecourse.basefragment.ShowTabFragment;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.LearnPlan.LearnPlanFragmentPage1;
import com.galtelor.onlinecourse.question.LearnPlan.LearnPlanFragmentPage2;
import com.galtelor.onlinecourse.question.LearnPlan.LearnPlanFragment_start;
import com.galtelor.onlinecourse.question.LearnPlan.LearnPlanFragment_today;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DailyTaskActivity extends BaseActivity {

    protected LinearLayout mBackLl;
    protected TextView mTitleTv;
    private NoScrollViewPager mMyStudyVp;

    private String catelogid;//章节id

    /**
     * Latest plan parsed from the server; null until the first successful response and replaced by
     * every later one.
     */
    private DailyPlanBean bbbean;
    /**
     * Shared by the three plan fragments; it reads bbbean at call time instead of holding its own
     * copy, so after a refetch every page gets the newest bean.
     */
    private LearnPlanFragment_today.dataListener listener = new LearnPlanFragment_today.dataListener() {
        @Override
        public DailyPlanBean getDailyPlanBean() {
            return bbbean;
        }
    };

    /**
     * Launch helper; the id goes under the same "catelogid" key that onCreate reads back, so the
     * two keys must change together.
     */
    public static void start(Context context,String catelogid){
        Intent intent = new Intent(context, DailyTaskActivity.class);
        intent.putExtra("catelogid",catelogid);
        context.startActivity(intent);
    }


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        HelpToolsUtil.showFullScreen(DailyTaskActivity.this);
        // Window features have to be requested before setContentView adds content, so this call
        // cannot move below it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base_tabs_layout);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; this check is what the NewApi
        // suppression relies on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);

        // Views are looked up only after setContentView, otherwise findViewById would return null.
        initView();

        //获取章节id
        catelogid = getIntent().getStringExtra("catelogid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen refetches the
        // plan and rebuilds the pages; catelogid is already set because onCreate always runs
        // before the first onResume.
        insertDailyPlanData(catelogid);
    }

    private void insertDailyPlanData(String catelogid) {
        String url = NetFunctionIdUtil.QUESTION_DAILY_PLAN;
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("catelogid", catelogid);
        String memberId = ACacheDataUtil.getInstance().getMemberId();
        params.put("memberid", memberId);
        Map<String, Object> headers = new HashMap<>();
        // Sent with an empty header map; the result arrives through exactly one of the two
        // callbacks below.
        NetRequestHelper.questionGet(params, headers, url, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The response is turned into a string and parsed twice, first into a generic
                // JsonObject and then from that object into the bean.
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                DailyPlanBean dailyPlan = gson.fromJson(jsonObject, DailyPlanBean.class);
                // Stored before initData so the fragments built there already find this bean
                // through listener.
                bbbean = dailyPlan;
                initData(dailyPlan);
            }

            // Failures are dropped silently: no message is shown, and any pages built from an
            // earlier response stay as they are.
            @Override
            public void onFailed(Object response) {
            }
        });
    }

    private void initData(DailyPlanBean dailyPlan) {
        // The network callback may arrive off the main thread, but the view pager must be changed
        // on it; runOnUiThread runs the block at once when it is already there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                List<Fragment> fragments = new ArrayList<>();
                // The pager holds only this one fragment; the visible tabs live inside it and come
                // from getTabs.
                ShowTabFragment showTabFragment = new ShowTabFragment(mContext);
                showTabFragment.setListener(new BaseTabFragment.TabsListener() {
                    @Override
                    public List<BaseTabFragment.TabBean> getTabs() {
                        //tab和具体页面
                        List<BaseTabFragment.TabBean> tabBeans = new ArrayList<>();
                        // Picks one tab or three: with null plan info only the start page is
                        // listed, otherwise the today, check-in and plan pages get tab ids "0",
                        // "1" and "2" and the same numbers as their index argument.
                        if (dailyPlan.getMyPlanInfo() == null){
                            //开始学习页面（没有学习计划信息）
                            BaseTabFragment.TabBean tabBean = new BaseTabFragment.TabBean("0","开始学习");
                            LearnPlanFragment_start fragmentStart = new LearnPlanFragment_start(mContext);
                            tabBean.setFragment(fragmentStart);
                            tabBeans.add(tabBean);
                        }else {
                            //今日任务
                            BaseTabFragment.TabBean tabBean = new BaseTabFragment.TabBean("0", "今日任务");
                            LearnPlanFragment_today fragment_today = new LearnPlanFragment_today(mContext, 0,listener);
                            tabBean.setFragment(fragment_today);
                            //我的打卡
                            BaseTabFragment.TabBean tabBean1 = new BaseTabFragment.TabBean("1", "我的打卡");
                            LearnPlanFragmentPage1 fragmentPage1 = new LearnPlanFragmentPage1(mContext,1,listener);
                            tabBean1.setFragment(fragmentPage1);
                            //我的学习计划
                            BaseTabFragment.TabBean tabBean2 = new BaseTabFragment.TabBean("2", "我的学习计划");
                            LearnPlanFragmentPage2 fragmentPage2 = new LearnPlanFragmentPage2(mContext,2,listener);
                            tabBean2.setFragment(fragmentPage2);
                            // Added in id order, so each tab's list position equals its id.
                            tabBeans.add( tabBean);
                            tabBeans.add( tabBean1);
                            tabBeans.add( tabBean2);
                        }
                        return tabBeans;
                    }
                });
                fragments.add(showTabFragment);

                // Each successful fetch builds a new adapter with new fragments, replacing the
                // previous ones.
                CustomVpAdapter vpAdapter = new CustomVpAdapter(getSupportFragmentManager(), fragments);
                mMyStudyVp.setAdapter(vpAdapter);
            }
        });
    }

    private void setIndex(int page) {
        mMyStudyVp.setCurrentItem(page);
    }

    private void initView() {
        mMyStudyVp = (NoScrollViewPager) findViewById(R.id.my_study_vp);
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        // This id is taken from a different R class than the other view ids in this layout.
        mTitleTv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("今日任务");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns true so the default back handling does not also
        // run; the transition override has to follow finish to apply to this exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            //设置activity退出动画
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addActivity call made in onCreate.
        ActivityManager.removeActivity(this);
    }
}
