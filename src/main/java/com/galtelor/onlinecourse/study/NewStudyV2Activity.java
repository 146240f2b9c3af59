/*
 * Builds a study screen from two fragment ViewPagers, a horizontal RecyclerView of route entries
 * and a clickable mRlMokaodasai block, the last two filled from one network request. onCreate
 * inflates the layout, then initView wires both pagers, initData fetches route info and re-enters
 * getData with it as JSON, and initListener hooks the tab texts and two navigation buttons. The
 * bottom pager and the mTvMyCourse/mTvMyLive tabs are kept in step from both sides: a swipe
 * restyles the tabs in onPageSelected, and a tab tap restyles them and moves the pager. Every
 * route entry's weburl is handed to MainRouteUtil.enterRoute for navigation.
 */
package com.galtelor.onlinecourse.study;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DownLoadJiangYiActivity;
import com.galtelor.onlinecourse.adapter.StudyJinGangAdapter;
import com.galtelor.onlinecourse.adapter.ViewpagerBottomAdapter;
import com.galtelor.onlinecourse.adapter.ViewpagerTopAdapter;
import com.galtelor.onlinecourse.beans.StudyJinGangBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerBottom1Fragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerBottom2Fragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerTop1Fragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerTop2Fragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.HomeBaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.view.JifenViewpager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 学习Activity
 */
public class NewStudyV2Activity extends HomeBaseActivity {

    private RecyclerView mRecyclerView;
    private StudyJinGangAdapter adapter;
    /**
     * Two-page pager; mIvTopSelect and mIvTopUnselect act as its page indicator, their drawables
     * swapped in onPageSelected.
     */
    private ViewPager mViewpagerTop;
    private ImageView mIvTopSelect;
    private ImageView mIvTopUnselect;
    /**
     * Page 0 holds the course fragment and page 1 the live fragment; the tab click handlers rely
     * on these indices.
     */
    private JifenViewpager mViewpagerBottom;
    private TextView mTvMyLive;
    private TextView mTvMyCourse;
    /**
     * Shown only while bottom page 1 is selected, whether it was reached by swipe or by tapping
     * mTvMyLive.
     */
    private ImageView mIvZhiborili;
    private TextView mTvZilvgongju;
    private TextView mTvShuati;
    private TextView mTvZuoyecuoti;
    private TextView mTvJiangyi;
    private RelativeLayout mRlMokaodasai;
    private RelativeLayout mRlZixishi;
    /**
     * Receives opendesc of the second secondRoute entry once route data arrives.
     */
    private TextView mTvAdv;
    private TextView mTvZiXiShi;

    //top的viewpager的 adapter
    private ViewpagerTopAdapter viewpagerTopAdapter;
    //bottom的viewpager的 adapter
    private ViewpagerBottomAdapter viewpagerBottomAdapter;

    //top的viewpager的集合
    private List<String> titleTopList = new ArrayList<>();
    //bottom的viewpager的集合
    private List<String> titleBottomList = new ArrayList<>();

    //top的viewpager的Fragment 集合
    private List<BaseFragment> fragmentTopList = new ArrayList<>();
    //bottom的viewpager的Fragment 集合
    private List<BaseFragment> fragmentBottomList = new ArrayList<>();

    /**
     * Created once in initView and shared with fragmentTopList and fragmentBottomList, so field
     * and list entry are the same instance.
     */
    private ViewpagerTop1Fragment viewpagerTop1Fragment;
    private ViewpagerTop2Fragment viewpagerTop2Fragment;
    private ViewpagerBottom1Fragment viewpagerBottom1Fragment;
    private ViewpagerBottom2Fragment viewpagerBottom2Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above the next line.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_study_v2);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M) on; LAYOUT_FULLSCREEN lets the
        // layout draw under the status bar, and the light flag switches its icons to dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ActivityManager.addActivity(this);
        // initView must run first: initData's callback and initListener both dereference the view
        // fields it assigns.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mViewpagerTop = (ViewPager) findViewById(R.id.viewpager_top);
        mIvTopSelect = (ImageView) findViewById(R.id.iv_top_select);
        mIvTopUnselect = (ImageView) findViewById(R.id.iv_top_unselect);
        mTvZilvgongju = (TextView) findViewById(R.id.tv_zilvgongju);
        mTvShuati = (TextView) findViewById(R.id.tv_shuati);
        mTvZuoyecuoti = (TextView) findViewById(R.id.tv_zuoyecuoti);
        mTvJiangyi = (TextView) findViewById(R.id.tv_jiangyi);
        mRlMokaodasai = (RelativeLayout) findViewById(R.id.rl_mokaodasai);
        mRlZixishi = (RelativeLayout) findViewById(R.id.rl_zixishi);
        mTvAdv = (TextView) findViewById(R.id.tv_adv);
        mTvMyLive = (TextView) findViewById(R.id.tv_my_live);
        mTvMyCourse = (TextView) findViewById(R.id.tv_my_course);
        mTvZiXiShi = (TextView) findViewById(R.id.tv_zixishi);
        mIvZhiborili = (ImageView) findViewById(R.id.iv_zhiborili);
        mViewpagerBottom = (JifenViewpager) findViewById(R.id.viewpager_bottom);

        //top的viewpager 适配器
        viewpagerTop1Fragment = new ViewpagerTop1Fragment();
        viewpagerTop2Fragment = new ViewpagerTop2Fragment();
        fragmentTopList.add(viewpagerTop1Fragment);
        fragmentTopList.add(viewpagerTop2Fragment);
        // One empty title per top fragment, index-aligned with fragmentTopList, so the top pager
        // carries no text titles.
        titleTopList.add("");
        titleTopList.add("");
        viewpagerTopAdapter = new ViewpagerTopAdapter(getSupportFragmentManager(), mContext, titleTopList, fragmentTopList);
        mViewpagerTop.setAdapter(viewpagerTopAdapter);
        mViewpagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gives the first image the study_select drawable and the second
                // study_unselect; any other page swaps them, e.g. swiping to page 1 marks the
                // second image.
                if (position == 0) {
                    mIvTopSelect.setImageResource(R.drawable.study_select);
                    mIvTopUnselect.setImageResource(R.drawable.study_unselect);
                } else {
                    mIvTopSelect.setImageResource(R.drawable.study_unselect);
                    mIvTopUnselect.setImageResource(R.drawable.study_select);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //bottom的viewpager的适配器
        viewpagerBottom1Fragment = new ViewpagerBottom1Fragment();
        viewpagerBottom2Fragment = new ViewpagerBottom2Fragment();
        // Bottom2 is added before Bottom1, so page 0 is ViewpagerBottom2Fragment under the title
        // "我的课程" and page 1 is ViewpagerBottom1Fragment under "我的直播".
        fragmentBottomList.add(viewpagerBottom2Fragment);
        fragmentBottomList.add(viewpagerBottom1Fragment);
        titleBottomList.add("我的课程");
        titleBottomList.add("我的直播");
        viewpagerBottomAdapter = new ViewpagerBottomAdapter(getSupportFragmentManager(), mContext, titleBottomList, fragmentBottomList);
        mViewpagerBottom.setAdapter(viewpagerBottomAdapter);
        mViewpagerBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same styling as the tab click handlers in initListener, so a change to one must
                // be copied to the other: selected tab is fake-bold, DEFAULT_BOLD, 16sp and
                // color_333333; the other is regular, 14sp and color_black_ff666666.
                if (position == 0) {
                    mTvMyCourse.getPaint().setFakeBoldText(true);  //加粗
                    mTvMyCourse.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mTvMyCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    mTvMyCourse.setTextColor(getResources().getColor(R.color.color_333333));

                    mTvMyLive.getPaint().setFakeBoldText(false);  //不加粗
                    mTvMyLive.getPaint().setTypeface(Typeface.DEFAULT);  //不加粗
                    mTvMyLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mTvMyLive.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                    mIvZhiborili.setVisibility(View.GONE);
                } else {
                    mTvMyLive.getPaint().setFakeBoldText(true);  //加粗
                    mTvMyLive.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mTvMyLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    mTvMyLive.setTextColor(getResources().getColor(R.color.color_333333));

                    mTvMyCourse.getPaint().setFakeBoldText(false);  //不加粗
                    mTvMyCourse.getPaint().setTypeface(Typeface.DEFAULT);
                    mTvMyCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mTvMyCourse.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                    mIvZhiborili.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 请求加载学习页的路由信息
     */
    private void initData() {
        // The request runs on a new thread and its result is observed on the main thread, so
        // onNext may touch views directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetStudyPageRouteInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<StudyJinGangBean>>() {
                    // Under Reactive Streams nothing is delivered until demand is signalled;
                    // requesting 1 lets exactly one result reach onNext.
                    @Override
                    public void onSubscribe(Subscription s) {
                        //最多只允许请求1次
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<StudyJinGangBean> baseHttpResult) {
                        // Runs before the success check, so the progress dialog closes for failed
                        // responses as well.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            // Data is serialised back to JSON and routed through getData with type
                            // 1, which parses it again; null data is sent as an empty string and
                            // caught by the null check in getData.
                            getData(baseHttpResult.getData() != null ? new Gson().toJson(baseHttpResult.getData()) : "", 1);
                        }

                    }

                    // On error nothing changes: the RecyclerView keeps no adapter and
                    // mRlMokaodasai gets no click listener.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Overrides the HomeBaseActivity hook and calls super first; only type 1, the route-info
     * result from initData, is handled here.
     */
    @Override
    public void getData(String response, int type) {
        super.getData(response, type);
        if (type == 1) {
            Log.e("TAG", "金刚区数据--->" + response);
            // Parses into the same StudyJinGangBean type that initData serialised, so field names
            // survive the round trip.
            final StudyJinGangBean studyJinGangBean = new Gson().fromJson(response, StudyJinGangBean.class);
            if (studyJinGangBean != null) {
                //金刚区
                final List<StudyJinGangBean.FirstRouteBean> firstRoute = studyJinGangBean.getFirstRoute();
                //课程直播区
                final List<StudyJinGangBean.SecondRouteBean> secondRoute = studyJinGangBean.getSecondRoute();
                // With a null or empty firstRoute the RecyclerView is left without layout manager
                // or adapter and shows nothing.
                if (firstRoute != null && !firstRoute.isEmpty()) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // firstRoute is final so the click handler reads the same list the adapter
                    // shows; the clicked position indexes it directly, e.g. tapping the third item
                    // routes to firstRoute.get(2).getWeburl().
                    adapter = new StudyJinGangAdapter(mContext, firstRoute);
                    mRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String weburl = firstRoute.get(position).getWeburl();
                            MainRouteUtil.getInstance().enterRoute(NewStudyV2Activity.this, weburl);
                        }
                    });

                }

                //模考大赛数据源+直播数据源。
                if (secondRoute != null && secondRoute.size() > 1) {
                    StudyJinGangBean.SecondRouteBean secondRouteBean = secondRoute.get(1);
                    final String opendesc = secondRouteBean.getOpendesc();
                    mTvAdv.setText(opendesc);
                    // Final copy so the anonymous click listener below can capture this entry.
                    final StudyJinGangBean.SecondRouteBean finalSecondRouteBean = secondRouteBean;
                    mRlMokaodasai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String weburl = finalSecondRouteBean.getWeburl();
                            MainRouteUtil.getInstance().enterRoute(NewStudyV2Activity.this, weburl);
                        }
                    });
                }
            }
        }
    }

    /**
     * Binds tab and navigation clicks; must run after initView, since every listener targets a
     * view field it assigned.
     */
    private void initListener() {
        //底部我的直播
        mTvMyLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Styles are applied at tap time instead of waiting for the pager listener; this
                // block matches the else-branch of the bottom onPageSelected.
                mTvMyLive.getPaint().setFakeBoldText(true);  //加粗
                mTvMyLive.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                mTvMyLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvMyLive.setTextColor(getResources().getColor(R.color.color_333333));

                mTvMyCourse.getPaint().setFakeBoldText(false);  //不加粗
                mTvMyCourse.getPaint().setTypeface(Typeface.DEFAULT);
                mTvMyCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mTvMyCourse.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                mIvZhiborili.setVisibility(View.VISIBLE);

                // Index 1 is the live page, matching the order fragmentBottomList was filled in
                // initView.
                mViewpagerBottom.setCurrentItem(1);

            }

        });

        //底部我的课程
        mTvMyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvMyCourse.getPaint().setFakeBoldText(true);  //加粗
                mTvMyCourse.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                mTvMyCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvMyCourse.setTextColor(getResources().getColor(R.color.color_333333));

                mTvMyLive.getPaint().setFakeBoldText(false);  //不加粗
                mTvMyLive.getPaint().setTypeface(Typeface.DEFAULT);  //不加粗
                mTvMyLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mTvMyLive.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                // Hiding mIvZhiborili here mirrors the page-0 branch of onPageSelected, so the
                // image is visible only while the live page is shown.
                mIvZhiborili.setVisibility(View.GONE);

                // Index 0 is the course page.
                mViewpagerBottom.setCurrentItem(0);
            }
        });

        //直播日历
        mIvZhiborili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LiveCourseCalendarActivity with mContext and the label "课程直播" as its
                // second argument.
                LiveCourseCalendarActivity.start(mContext, "课程直播");
            }
        });

        //讲义下载
        mTvJiangyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens DownLoadJiangYiActivity with only mContext; nothing from the route data is
                // passed along.
                DownLoadJiangYiActivity.start(mContext);
            }
        });

    }

}
