/*
 * Runs the question-bank home screen by pairing this activity with a QuestionPresenter. onCreate
 * wires the views, registers a local broadcast receiver, builds the presenter and asks it to load.
 * The presenter then answers through the IQuestionMainView setters (top-level tabs, banners,
 * button grid, hot points, daily plan), which post their view changes with runOnUiThread. The
 * setters store midPageSize and dailyPageSize, which the pager listeners later read to recolour
 * the indicator dots. onCreate also looks for a cached unfinished exam paper and offers to reopen
 * it.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.listener.OnBannerListener;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.LearnPlan.LearnPlanFragmentPage1;
import com.galtelor.onlinecourse.question.LearnPlan.LearnPlanFragmentPage2;
import com.galtelor.onlinecourse.question.LearnPlan.LearnPlanFragment_start;
import com.galtelor.onlinecourse.question.LearnPlan.LearnPlanFragment_today;
import com.galtelor.onlinecourse.question.activity.IQuestionMainView;
import com.galtelor.onlinecourse.question.activity.adapter.FirstLevelAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MainHotPointAdapter;
import com.galtelor.onlinecourse.question.activity.adapter.MainLearnPlanAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MidBannerAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MidGridAdapter;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.model.bean.MainBannerBean;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.QuestionPresenter;
import com.galtelor.onlinecourse.question.widget.CustomViewpager;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.PagerGridLayoutManager;
import com.galtelor.onlinecourse.question.widget.PagerGridSnapHelper;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click handler for the plain views, the presenter's view interface and
 * the top banner's click listener, so the presenter and widgets call straight back into it.
 */
public class QuestionMainActivity extends BaseActivity implements View.OnClickListener, IQuestionMainView, OnBannerListener {

    /**
     * Set when the instance is built and used wherever a Context is needed: for adapters, new
     * views and for starting other activities.
     */
    private Context mContext = this;

    /**
     * Listens on the HomeTabActivity broadcast action and reloads the whole screen through
     * presenter.onStart only when the "type" extra is 1. A missing extra reads as 0 and is
     * ignored. The receiver is registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver homeMainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", 0);
            if (type == 1) { // 给刷新的方法
                presenter.onStart();
            }
        }
    };

    private IQuestionPresenter presenter;

    private RecyclerView firstLevelBarRecview;
    private FirstLevelAdapter firstLevelAdapter;

    //中间按钮区域
    private RecyclerView midFunctionRecview;
    private RecyclerView midBannerRecview;
    private MidBannerAdapter midBannerAdapter;
    private MidGridAdapter midGridAdapter;
    //中间按钮区域

    //TOP banner区域
    private Banner mBannerView;

    //热点区域
    private MaxRecyclerView hotPointRecview;

    private LinearLayout midIndicator;
    private LinearLayout daliyIndicator;
    private ImageView instructor_button;
    private TabLayout mTabLayout;//顶级科目选择
    private TextView lastChildName;//末级科目名称
    private TextView hotpointTv;//热点
    private TextView todaytaskTv;//每日任务
    private CustomViewpager lViewpager;
    private RelativeLayout question_dialog;
    private TextView close_dialog;
    private RelativeLayout dialog_ll;
    private ImageView dialog_icon;
    private TextView dialog_error;
    private TextView dialog_coll;
    private TextView dialog_note;

    private MainHotPointAdapter hotPointAdapter;

    private MainLearnPlanAdapter learnPlanAdapter;

    /**
     * Launches this screen from any Context with an empty Intent, so no extras are expected.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);//全面屏
        supportRequestWindowFeature(1);//去掉了title
        setContentView(getLayoutId());
        //设置白底黑字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
            // LAYOUT_FULLSCREEN lets the content draw under the status bar while its icons turn
            // dark.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);//全屏标题
        // Pairs with the unregister call in onDestroy. Both use the same LocalBroadcastManager
        // instance and receiver object.
        LocalBroadcastManager.getInstance(this).registerReceiver(homeMainReceiver, new IntentFilter(HomeTabActivity.HOME_BROAD_INTENT));
        presenter = new QuestionPresenter(this, this);
        // The order matters because initClick reads hotpointTv, todaytaskTv and instructor_button.
        // Those fields are assigned in initView, so calling initClick earlier would throw a
        // NullPointerException.
        initRecView();
        initView();
        initClick();
        // Starts the first data load. Results come back through the set* methods, each of which
        // hops to the UI thread itself.
        presenter.onStart();
        // Runs after the layout is set, so the resume prompt can be shown on this activity.
        checkCachePaper();
    }

    /**
     * Binds the RecyclerViews and gives each one its layout manager and adapter. It also hooks up
     * the button-grid paging and the hot-point clicks. Adapters start empty and are filled later
     * by the presenter callbacks.
     */
    protected void initRecView(){
        lastChildName = $(R.id.last_level_name);
        firstLevelBarRecview = $(R.id.first_level_bar_recyclerview);
        midFunctionRecview = $(R.id.function_grid_view);
        midBannerRecview = $(R.id.mid_banner_recyclerview);
        mBannerView = $(R.id.banner_view);
        hotPointRecview = $(R.id.hotpoint_rev);


        //设置顶级科目列表
        firstLevelBarRecview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        midBannerRecview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        hotPointRecview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));


        //初始化科目RV
        firstLevelAdapter = new FirstLevelAdapter(mContext);
        firstLevelBarRecview.setAdapter(firstLevelAdapter);

        //初始化中间banner RV
        midBannerAdapter = new MidBannerAdapter(mContext);
        midBannerRecview.setAdapter(midBannerAdapter);

        //初始化中间按钮RV
        midGridAdapter = new MidGridAdapter(mContext);
        midGridAdapter.setListener(new MidGridAdapter.IGridClickListener() {
            @Override
            public void onClick(MainButtonBean bean) {
                // Grid taps are not handled here. The clicked MainButtonBean goes to the presenter
                // to decide the action.
                presenter.onGridClickAction(bean);
            }
        });
        // Two rows by four columns, paged sideways, gives 8 buttons per page. setMidButton counts
        // its indicator dots with the same 8.
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(2,4,PagerGridLayoutManager.HORIZONTAL);
        midFunctionRecview.setLayoutManager(pagerGridLayoutManager);
        pagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Highlights the dot for pageIndex and resets every other dot. midPageSize is set
                // by setMidButton and midIndicator by initView. Both exist before a user can page
                // the grid.
                for (int index = 0; index < midPageSize; index++) {
                    if (pageIndex == index) {
                        midIndicator.getChildAt(index).setBackgroundResource(R.drawable.dot_press_shap);
                    } else {
                        midIndicator.getChildAt(index).setBackgroundResource(R.drawable.dot_normal_shap);
                    }
                }
            }
        });
        // The snap helper makes a fling stop on a page boundary, so pageIndex always lines up with
        // one dot.
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(midFunctionRecview);
        midFunctionRecview.setAdapter(midGridAdapter);

        //初始化热点RV
        hotPointAdapter = new MainHotPointAdapter(mContext);
        hotPointRecview.setAdapter(hotPointAdapter);

        hotPointAdapter.setListener(new MainHotPointAdapter.IClickListener() {
            @Override
            public void onClick(MainHotBean bean) {
                System.out.println(123123);
                // Type 2 opens the full hot-point list. Type 0 shows that item's title and content
                // and reports the view to the server. Any other type does nothing.
                if(bean.getType() == 2){
                    HotPointMoreActivity.start(mContext);
                }else if(bean.getType() == 0){
                    ShowContentActivity.start(mContext,bean.getTitle(),bean.getContent());
                    // The call is fire-and-forget, and its success or failure callbacks are empty.
                    uploadAddOne(bean.getHotId());

                }
            }
        });
    }

    /**
     * Sends a POST that carries the hot-point id twice, as the "hotid" body field and as a path
     * segment after QUESTION_MAIN_HOTPOINTADD. For example, id "42" goes to that endpoint plus
     * "/42".
     */
    private void uploadAddOne(String hotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotid",hotId);
        NetRequestHelper.questionPost(params, NetFunctionIdUtil.QUESTION_MAIN_HOTPOINTADD+"/"+hotId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailed(Object error) {

            }
        });
    }

    /**
     * Binds the indicator bars, tabs and daily-plan pager, and attaches the pager's page listener.
     * It also sets up the overlay that holds the wrong-answer, collection and note entries.
     */
    protected void initView() {
        midIndicator = $(R.id.ll_indicator);
        daliyIndicator = $(R.id.daily_indicator);
        instructor_button = $(R.id.instructor_button);
        mTabLayout = $(R.id.tablayout);
        hotpointTv = $(R.id.hotpoint_tv);
        todaytaskTv = $(R.id.todaytask_tv);
        lViewpager = $(R.id.learnplan_viewpager);
        // The adapter is created with no pages. setDailyPlanData fills it later through
        // updatePage.
        learnPlanAdapter = new MainLearnPlanAdapter(getSupportFragmentManager());
        lViewpager.setAdapter(learnPlanAdapter);
        lViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new position goes to resetHeight, just as setDailyPlanData passes 0 after
                // swapping pages.
                lViewpager.resetHeight(position);
                //更新小点指示器的选中状态
                for(int a = 0;a<dailyPageSize;a++){
                    if(position == a){
                        daliyIndicator.getChildAt(a).setBackgroundResource(R.drawable.dot_press_shap);
                    }else {
                        daliyIndicator.getChildAt(a).setBackgroundResource(R.drawable.dot_normal_shap);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        question_dialog = $(R.id.question_dialog);
        close_dialog = $(R.id.close_dialog);
        // Tapping either the close text or the overlay itself hides the overlay. The dialog_ll
        // case in onClick shows it again.
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question_dialog.setVisibility(View.GONE);
            }
        });
        question_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question_dialog.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate. The daily plan is
        // therefore requested again each time the user comes back from a launched screen.
        presenter.refreshDailyPlan();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner autoplay follows the visible lifecycle. It starts in onStart and stops in onStop,
        // so it does not run while the screen is hidden.
        mBannerView.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBannerView.stopAutoPlay();
    }

    @Override
    public void setCategoryData(List<CategoryBean> dataList) {
    }

    /**
     * Rebuilds the top-level subject tabs from dataList on the UI thread. The first tab is styled
     * by hand because the selection listener is detached while the tabs are added.
     */
    @Override
    public void setTopLevel(List<CategoryBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mTabLayout!= null){
                    mTabLayout = null;
                    mTabLayout = $(R.id.tablayout);
                }else {
                    mTabLayout = $(R.id.tablayout);
                }
                mTabLayout.removeAllTabs();
                // TabLayout selects the first tab added to an empty layout and tells its
                // listeners. Removing the listener first keeps that automatic selection from
                // calling presenter.exchangeTop during the rebuild. It is attached again only
                // after all the tabs exist.
                mTabLayout.removeOnTabSelectedListener(selectlistener);
                for (CategoryBean bean : dataList) {
                    TabLayout.Tab tab = mTabLayout.newTab();
                    tab.setText(bean.getCatelogName());
                    // The tag stores the catalog id, which onTabSelected turns into a String for
                    // exchangeTop.
                    tab.setTag(bean.getCatelogId());
                    mTabLayout.addTab(tab);
                }
                //实现TabLayout.OnTabSelectedListener
                mTabLayout.addOnTabSelectedListener(selectlistener);
                if(mTabLayout.getTabCount() == 0){return;}
                TextView tv = new TextView(QuestionMainActivity.this);
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the size
                // passed is 20 sp. The same holds in onTabSelected.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                tv.setTextColor(getResources().getColor(R.color.blue2));
                // getTabAt(0) needs at least one category, so an empty dataList returns above.
                tv.setText(mTabLayout.getTabAt(0).getText());
                tv.getPaint().setFakeBoldText(true);
                mTabLayout.getTabAt(0).setCustomView(tv);

            }
        });

    }

    /**
     * Gives the selected tab a bold blue TextView carrying the tab's own text, then asks the
     * presenter to switch to that tab's catalog id. Unselecting clears the custom view so the tab
     * goes back to its default look. Reselecting does nothing, so tapping the current tab triggers
     * no reload.
     */
    private TabLayout.BaseOnTabSelectedListener selectlistener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView tv = new TextView(QuestionMainActivity.this);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
            tv.setTextColor(getResources().getColor(R.color.blue2));
            tv.setText(tab.getText());
            tv.getPaint().setFakeBoldText(true);
            tab.setCustomView(tv);
            // String.valueOf on a missing tag yields "null", so every tab added in setTopLevel
            // must carry a tag.
            presenter.exchangeTop(String.valueOf(tab.getTag()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void setTopBanner(List<BannerBean> banner) {
        // A null or empty list returns before touching the banner, so it keeps whatever images it
        // already shows.
        if(banner == null||banner.size() == 0){return;}
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The builder calls set the images and Glide loader and route clicks to
                // OnBannerClick. start() is called last, after the settings are in place.
                mBannerView.setImages(banner)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(QuestionMainActivity.this)
                        .setViewPagerIsScroll(true)
                        .start();
            }
        });

    }

    @Override
    public void setlastChildName(String chalogName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sets the text of the same view that initClick makes open the child-subject
                // picker.
                lastChildName.setText(chalogName);
            }
        });

    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void setMidBanner(List<MainBannerBean> midbanner) {
        // Same guard as setTopBanner: an empty or null list leaves the current mid banner as it
        // is.
        if(midbanner == null||midbanner.size() == 0){return;}
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                midBannerAdapter.setData(midbanner);
            }
        });

    }
    /**
     * The number of 8-button pages in the mid grid. It is written by setMidButton and read by the
     * grid's page listener.
     */
    private int midPageSize = 0;
    @Override
    public void setMidButton(List<MainButtonBean> button) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //指示器技术

                midGridAdapter.setData(button);
                // Each dot is a 15 dp by 2 dp bar, converted to pixels for this screen's density.
                int mIndicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                int mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mIndicatorWidth,mIndicatorHeight);
                // setMargins takes raw pixels, so each bar gets 16 px on both sides regardless of
                // density.
                params.setMargins(16, 0, 16, 0);
                // Ceiling division by the 8 buttons per page. 17 buttons gives 17/8 = 2 with a
                // remainder, so 3 pages. 16 buttons gives exactly 2 pages, and 0 buttons gives 0
                // pages and no dots.
                if(button.size()%8 != 0){
                    midPageSize = (button.size()/8)+1;
                }else{
                    midPageSize = (button.size()/8) ;
                }
                // Old dots are removed first so a reload does not stack a second set. The first
                // dot is then drawn selected to match page 0.
                midIndicator.removeAllViews();
                for(int a = 0;a<midPageSize;a++){
                    View view = new View(QuestionMainActivity.this);
                    view.setId(a);
                    if(a == 0){
                        view.setBackgroundResource(R.drawable.dot_press_shap);
                    }else {
                        view.setBackgroundResource(R.drawable.dot_normal_shap);
                    }
                    view.setLayoutParams(params);

                    midIndicator.addView(view, a);
                }
            }
        });
    }

    @Override
    public void setHotPointData(List<MainHotBean> hotdata) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the hot-point list on the UI thread. Unlike the banner setters, this
                // one has no empty-list guard.
                hotPointAdapter.setData(hotdata, true);
            }
        });

    }

    /**
     * The number of daily-plan pages that have dots. It is set only when two or more pages exist
     * and is read by the pager's onPageSelected.
     */
    private int dailyPageSize = 0;
    @Override
    public void setDailyPlanData(DailyPlanBean dailyPlanBean) {
        List<Fragment> list_fragments = new ArrayList<>();
        if (dailyPlanBean.getMyPlanInfo() == null) {
            LearnPlanFragment_start start = new LearnPlanFragment_start(mContext, lViewpager,0,dailyPlanBean);
            list_fragments.add(start);

        } else {
            LearnPlanFragmentPage1 page1 = new LearnPlanFragmentPage1(mContext, lViewpager,0,dailyPlanBean);
            LearnPlanFragmentPage2 page2 = new LearnPlanFragmentPage2(mContext,lViewpager,1,dailyPlanBean);
            LearnPlanFragment_today today = new LearnPlanFragment_today(mContext, lViewpager,2,dailyPlanBean);
            list_fragments.add(page1);
            list_fragments.add(page2);
            list_fragments.add(today);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old page views are cleared, the adapter gets the new list, and the pager
                // jumps to page 0 without animation. The pager therefore never shows a page index
                // the new list lacks.
                lViewpager.removeAllViews();
                learnPlanAdapter.updatePage(list_fragments);
                lViewpager.resetHeight(0);
                lViewpager.setCurrentItem(0, false);
                daliyIndicator.removeAllViews();
                // The indicator was emptied just above, so a single start page shows no dots. In
                // that case dailyPageSize is left unchanged.
                if(list_fragments.size()<=1){return;}
                int daliIndicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                int daliIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams daliyParams = new LinearLayout.LayoutParams(daliIndicatorWidth,daliIndicatorHeight);
                daliyParams.setMargins(16, 0, 16, 0);
                // With the three-page plan this becomes 3, which draws three bars with the first
                // one highlighted.
                dailyPageSize = list_fragments.size();
                for(int a = 0;a<dailyPageSize;a++){
                    View view = new View(QuestionMainActivity.this);
                    view.setId(a);
                    if(a == 0){
                        view.setBackgroundResource(R.drawable.dot_press_shap);
                    }else {
                        view.setBackgroundResource(R.drawable.dot_normal_shap);
                    }
                    view.setLayoutParams(daliyParams);

                    daliyIndicator.addView(view, a);
                }

            }
        });

    }

    /**
     * The layout inflated by onCreate through setContentView.
     */
    protected int getLayoutId(){
        return R.layout.activity_question_bank;
    }

    /**
     * Sends every clickable view to the single onClick switch. It must run after initView, which
     * assigns the TextView and ImageView fields used here.
     */
    private void initClick(){
        $(R.id.question_lab_add_img).setOnClickListener(this);
        $(R.id.last_level_name).setOnClickListener(this);
        $(R.id.rank_icon).setOnClickListener(this);
        // The method reference goes to the same onClick as passing this.
        $(R.id.dialog_error).setOnClickListener(this::onClick);
        $(R.id.dialog_coll).setOnClickListener(this::onClick);
        $(R.id.dialog_note).setOnClickListener(this::onClick);
        $(R.id.dialog_ll).setOnClickListener(this::onClick);
        hotpointTv.setOnClickListener(this);
        todaytaskTv.setOnClickListener(this);
        instructor_button.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Branches on the view id, so each view registered in initClick needs its own case. Ids
        // with no case fall through with no effect.
        switch (v.getId()){
            case R.id.question_lab_add_img:
                QuestionLabAddActivity.start(mContext, false);
                break;
            case R.id.last_level_name:
                // Fills the picker with the presenter's current child names, then shows it. The
                // chosen name goes back to presenter.exchangeChild, which reloads for that child.
                PickerTool.initSinglePicker(this, presenter.getShowChildList(), name -> {
                    presenter.exchangeChild(name);
                });
                PickerTool.showCustomSinglePicker();
                break;
            case R.id.rank_icon:
                QuestionLabRankActivity.start(mContext);
                break;
            case R.id.dialog_error ://错题
                // The int tells QuestionCollAndErrorActivity which list to open: 2 for wrong
                // answers, 1 for collections, 3 for notes.
                QuestionCollAndErrorActivity.start(mContext,2);
                break;
            case R.id.dialog_coll ://收藏
                QuestionCollAndErrorActivity.start(mContext,1);
                break;
            case R.id.dialog_note ://笔记
                QuestionCollAndErrorActivity.start(mContext,3);
                break;
            case R.id.dialog_ll :
                question_dialog.setVisibility(View.VISIBLE);
                break;
            // The two labels act as a toggle. The active one turns blue, and either the hot-point
            // list or the daily-plan pager is shown along with its dots.
            case R.id.hotpoint_tv:
                hotpointTv.setTextColor(getResources().getColor(R.color.color_62a1fe));
                todaytaskTv.setTextColor(getResources().getColor(R.color.color_333333));
                hotPointRecview.setVisibility(View.VISIBLE);
                lViewpager.setVisibility(View.GONE);
                daliyIndicator.setVisibility(View.GONE);
                break;
            case R.id.todaytask_tv:
                hotpointTv.setTextColor(getResources().getColor(R.color.color_333333));
                todaytaskTv.setTextColor(getResources().getColor(R.color.color_62a1fe));
                hotPointRecview.setVisibility(View.GONE);
                lViewpager.setVisibility(View.VISIBLE);
                daliyIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.instructor_button:
                QuestionInstructorActivity.start(mContext);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate. Without it, the manager would keep a
        // reference to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeMainReceiver);
    }

    /**
     * Filled by checkCachePaper and read by the confirm button of showFinishDialog when it reopens
     * the paper.
     */
    String CachePaperID = "";
    String CachepaperName = "";
    /**
     * Reads the cached "current_exam_id" entry as a JSON object holding paperId and paperName. A
     * resume prompt appears only when the paperId found is non-empty. If parsing gives null,
     * nothing happens.
     */
    private void checkCachePaper(){
        String exam_info = ACacheDataUtil.getInstance().getStringData("current_exam_id");
        JsonObject obj = new Gson().fromJson(exam_info, JsonObject.class);
        if (obj == null) {
        } else {
            // 判断有没有未做完的试卷
            if(obj.get("paperId")!= null){
                // For a string element, toString returns the JSON text with its quotes, so the
                // replace removes them. For example, "\"123\"" becomes "123".
                CachePaperID = obj.get("paperId").toString().replace("\"","");
            }
            if(obj.get("paperName")!= null){
                CachepaperName = obj.get("paperName").toString().replace("\"","");
            }
            if(CachePaperID == null || CachePaperID.length() <= 0){
            }else {
                showFinishDialog();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Confirm loads and reopens
     * the cached paper. Cancel clears both the current_exam_Info and current_exam_id cache keys,
     * so the next launch finds no paper and shows no prompt.
     */
    private void showFinishDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("您还有试卷未做完，继续做题么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getExamDetailById(CachePaperID,CachepaperName);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        ACacheDataUtil.getInstance().saveStringData("current_exam_Info","");
                        ACacheDataUtil.getInstance().saveStringData("current_exam_id","");
                        dialog.dismiss();
                    }
                });
        dialog.show();//显示对话框
    }

    /**
     * Fetches the paper's detail list by "exampaperid" and joins every entry's subject id with a
     * trailing comma. That string is passed with the paper name and id to QuestionDetailActivity.
     * For subjects 5 and 9 the string is "5,9,", and an empty list passes an empty string.
     */
    private void getExamDetailById(String cachePaperID,String CachepaperName) {
        // A LinkedHashMap keeps the parameters in insertion order when the request is built.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("exampaperid",cachePaperID);
        NetRequestHelper.questionGet(params, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject obj = gson.fromJson(response.toString(), JsonObject.class);
                // The TypeToken keeps the generic List<ExamListBean> type, which a plain class
                // literal loses through erasure. Gson needs it to build typed beans from the
                // "examPaperDetailList" array.
                Type listtype = new TypeToken<List<ExamListBean>>() {
                }.getType();
                List<ExamListBean> list = gson.fromJson(obj.get("examPaperDetailList"), listtype);
                String paperid = "";
                for (ExamListBean bean :list){
                    paperid = paperid+bean.getSubjectId()+",";
                }
                QuestionDetailActivity.start(mContext, CachepaperName,cachePaperID,paperid);
            }

            @Override
            public void onFailed(Object error) {
                System.out.println(123123);
            }
        });
    }


}
