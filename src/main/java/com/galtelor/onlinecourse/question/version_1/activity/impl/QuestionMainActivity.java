/*
 * Drives the question-bank home screen. It builds a top image banner, a paged grid of function
 * buttons with dot indicators, a middle banner strip, a hot-point list, a learning-plan pager, and
 * a row of category tabs paired one-to-one with QuestionTabFragment pages. onCreate wires the
 * views and then starts QuestionPresenter, which answers through the IQuestionMainView setters;
 * those setters hop onto the UI thread before touching views. The selected category id is cached
 * per member through ACacheDataUtil and also published to OnlineCourseApplication, where the note,
 * wrong-question and record screens read it. The screen also offers to resume an unfinished paper
 * cached under "current_exam_id", and a bottom dialog lets the user pick a daily question count
 * and a mode.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.listener.OnBannerListener;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.activity.MyDownActivity;
import com.galtelor.onlinecourse.collect.MyNoteActivity;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.DailyPlanBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.model.bean.MainBannerBean;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionMainView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MainHotPointAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MainLearnPlanAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MidBannerAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MidGridAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.fragment.QuestionTabFragment;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.QuestionPresenter;
import com.galtelor.onlinecourse.question.widget.CustomViewpager;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.PagerGridLayoutManager;
import com.galtelor.onlinecourse.question.widget.PagerGridSnapHelper;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionMainActivity extends BaseActivity implements
        View.OnClickListener, IQuestionMainView, OnBannerListener {
    /**
     * The activity itself serves as the Context for adapters, dialogs and toasts, and for
     * launching other screens.
     */
    private Context mContext = QuestionMainActivity.this;
    /**
     * Holds one QuestionTabFragment per category, in tab order. setTopLevel rebuilds it, and the
     * confirm button of the daily-count dialog walks it.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private RecyclerView midFunctionRecview;
    private MidGridAdapter midGridAdapter;
    private RecyclerView midBannerRecview;
    private MidBannerAdapter midBannerAdapter;
    private MaxRecyclerView hotPointRecview;
    private MainHotPointAdapter hotPointAdapter;
    private TextView hotpointTv, todaytaskTv;
    /**
     * The learning-plan pager. It takes the place of the hot-point list when the today-task label
     * is tapped.
     */
    private CustomViewpager lViewpager;
    private MainLearnPlanAdapter learnPlanAdapter;
    private IQuestionPresenter presenter;
    private String memberId;
    /**
     * Category id read from the per-member cache in onCreate. setTopLevel selects the tab whose id
     * equals it, and falls back to the first tab.
     */
    private String cacheTabId;
    private TextView lastChildName;
    private Banner mBannerView;

    private ImageView instructor_button;

    private TabLayout mTabLayout;
    private NoScrollViewPager detailViewPager;
    private DynamicFragmentAdapter mFragmentPager;
    private ImageView dialog_icon, close_dialog;

    private TextView dialog_error, dialog_note;
    private RelativeLayout question_dialog, dialog_ll;

    /**
     * Convenience launcher. It passes no extras, and the given Context must be able to start
     * activities.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, QuestionMainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // The no-title feature has to be requested before setContentView, because Android refuses
        // window feature requests once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check
        // before asking for dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(homeMainReceiver, new IntentFilter(HomeTabActivity.HOME_BROAD_INTENT));
        presenter = new QuestionPresenter(this, this);
        // memberId has to be loaded before getQuestionSelectId runs, because the cached tab id is
        // stored under a key that begins with it.
        memberId = ACacheDataUtil.getInstance().getMemberId();
        cacheTabId = getQuestionSelectId();
        // The three init calls must finish before presenter.onStart. The view setters dereference
        // fields they assign, such as mTabLayout, midIndicator and the adapters.
        initRecView();
        initView();
        initClick();
        presenter.onStart();
        // Runs after the presenter has been started, so the resume-paper prompt can appear while
        // the rest of the screen is still loading.
        checkCachePaper();
        // Eight count labels, from 5 to 40 in steps of 5, added in ascending order.
        datasBeanList.add("5题");
        datasBeanList.add("10题");
        datasBeanList.add("15题");
        datasBeanList.add("20题");
        datasBeanList.add("25题");
        datasBeanList.add("30题");
        datasBeanList.add("35题");
        datasBeanList.add("40题");

    }

    /**
     * Protected, so a subclass may return a different layout. That layout must still contain every
     * id looked up in the init methods and in initClick.
     */
    protected int getLayoutId() {
        return R.layout.activity_question_bank;
    }


    //作为接收界面返回主界面 刷新界面
    BroadcastReceiver homeMainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without a "type" extra default to 0 and are ignored. Only type 1 triggers a
            // full reload through presenter.onStart.
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                presenter.onStart();
            }
        }
    };

    /**
     * Binds the recycler views and the top banner and attaches their adapters. Grid-button taps
     * are passed to the presenter, while hot-point taps open detail screens directly.
     */
    protected void initRecView() {

        lastChildName = $(R.id.last_level_name);

        midFunctionRecview = $(R.id.function_grid_view);
        midBannerRecview = $(R.id.mid_banner_recyclerview);
        mBannerView = $(R.id.banner_view);
        mBannerView.setOnBannerListener(this);

        hotPointRecview = $(R.id.hotpoint_rev);

        // The middle banner strip scrolls sideways, while the hot-point list below it scrolls
        // vertically.
        LinearLayoutManager midbannerManager = new LinearLayoutManager(mContext);
        midbannerManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager hotPointManager = new LinearLayoutManager(mContext);
        hotPointManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotPointRecview.setLayoutManager(hotPointManager);

        midBannerRecview.setLayoutManager(midbannerManager);
        midBannerAdapter = new MidBannerAdapter(mContext);
        midBannerRecview.setAdapter(midBannerAdapter);

        midGridAdapter = new MidGridAdapter(mContext);
        midGridAdapter.setListener(new MidGridAdapter.IGridClickListener() {
            @Override
            public void onClick(MainButtonBean bean) {
                presenter.onGridClickAction(bean);
            }
        });
        // The 4 here matches the four-buttons-per-page count that setMidButton uses to work out
        // how many indicator dots to draw.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 4, PagerGridLayoutManager.HORIZONTAL);
        midFunctionRecview.setLayoutManager(layoutManager);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Highlights the dot at pageIndex and dims the rest. It relies on midIndicator
                // holding exactly midPageSize children, which setMidButton keeps true by
                // rebuilding both together.
                for (int i = 0; i < midPageSize; i++) {
                    midIndicator.getChildAt(i).setBackgroundResource((pageIndex == i) ? R.drawable.dot_press_shap1 : R.drawable.dot_normal_shap1);
                }
            }

        });
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(midFunctionRecview);
        midFunctionRecview.setAdapter(midGridAdapter);

        hotPointAdapter = new MainHotPointAdapter(mContext);
        hotPointRecview.setAdapter(hotPointAdapter);

        hotPointAdapter.setListener(new MainHotPointAdapter.IClickListener() {
            @Override
            public void onClick(MainHotBean bean) {
                System.out.println(123123);
                // Type 2 opens the full hot-point list. Type 0 shows the item's title and content
                // and reports the view. Any other type does nothing.
                if (bean.getType() == 2) {
                    HotPointMoreActivity.start(mContext);
                } else if (bean.getType() == 0) {
                    ShowContentActivity.start(mContext, bean.getTitle(), bean.getContent());
                    // The view is reported after the content screen has been started, and its
                    // outcome does not affect the screen.
                    uploadAddOne(bean.getHotId());
                }

            }
        });
    }

    /**
     * Posts a count increment for one hot item. The id goes into the body as "hotid" and is also
     * appended to the function path after a slash. Both callbacks are empty, so neither outcome
     * changes the screen.
     */
    private void uploadAddOne(String hotId) {
        Map<String, Object> params = new HashMap<>();
        params.put("hotid", hotId);
        NetRequestHelper.questionPost(params, NetFunctionIdUtil.QUESTION_MAIN_HOTPOINTADD + "/" + hotId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {

            }


            @Override
            public void onFailed(Object errorJsonObj) {

            }
        });
    }


    /**
     * Number of dot pages for the function grid, recomputed by setMidButton. It is zero until the
     * first button list arrives, so page callbacks before then touch no dots.
     */
    private int midPageSize = 0;
    /**
     * Page count for the learning-plan dots. The page listener in initView walks this many
     * children of daliyIndicator.
     */
    private int dailyPageSize = 0;

    private LinearLayout midIndicator, daliyIndicator;

    /**
     * Looks up the indicators, the tabs and the learning pager, and wires the options panel so
     * that both its close icon and the panel itself hide it.
     */
    protected void initView() {
        midIndicator = $(R.id.ll_indicator);
        daliyIndicator = $(R.id.daily_indicator);
        instructor_button = $(R.id.instructor_button);

        mTabLayout = $(R.id.tablayout);
        hotpointTv = $(R.id.hotpoint_tv);
        todaytaskTv = $(R.id.todaytask_tv);

        lViewpager = $(R.id.learnplan_viewpager);

        learnPlanAdapter = new MainLearnPlanAdapter(getSupportFragmentManager());
        lViewpager.setAdapter(learnPlanAdapter);

        lViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the pager height in step with the selected plan page and moves the highlighted
            // dot to that page.
            @Override
            public void onPageSelected(int position) {
                lViewpager.resetHeight(position);
                for (int i = 0; i < dailyPageSize; i++) {
                    daliyIndicator.getChildAt(i).setBackgroundResource((position == i) ? R.drawable.dot_press_shap : R.drawable.dot_normal_shap);
                }
            }
        });
        question_dialog = $(R.id.question_dialog);
        close_dialog = $(R.id.close_dialog);
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question_dialog.setVisibility(View.GONE);
            }
        });
        // Tapping the panel's own background closes it, just as the close icon does.
        question_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question_dialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the category pager each time the tab list changes. It drops the listeners of the
     * previous instance, installs a fixed-speed scroller and a fresh DynamicFragmentAdapter, and
     * links page changes back to the tabs.
     */
    private void initViewPager() { // 初始化fragment Viewpager
        // 标签页fragment
        if (detailViewPager != null) {
            detailViewPager.clearOnPageChangeListeners();
            detailViewPager = null;
        }
        detailViewPager = $(R.id.detail_viewpager);
        // With a limit of 4, up to four pages on each side of the current one keep their fragments
        // alive, so moving between nearby categories does not recreate them.
        detailViewPager.setOffscreenPageLimit(4);
        try {
            Field mField;
            // mScroller is a private ViewPager field, so it is replaced through reflection. If the
            // field is absent or cannot be set, the exception is dropped and the default scroller
            // stays.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(detailViewPager.getContext());// 设置速度
            mField.set(detailViewPager, mScroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.clearOnPageChangeListeners();
        detailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // pagerAction stays false while this handler selects a tab, so selectlistener
                // knows the pager caused the change and does not move the pager again. Likewise,
                // tabAction is false while selectlistener moves the pager, so this handler then
                // skips selecting the tab. Together the two flags stop tabs and pager from driving
                // each other in a loop.
                pagerAction = false;
                if (tabAction) {
                    mTabLayout.getTabAt(position).select();
                }
                pagerAction = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Swaps in a new fragment list and jumps to page 0 without animation. Nothing happens before
     * initViewPager has created mFragmentPager.
     */
    public void setFragments(final ArrayList<Fragment> fragments) {
        // When called from the UI thread, runOnUiThread runs the block immediately. So when
        // setTopLevel calls this, the fragments are in place before it selects the cached tab.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    detailViewPager.setCurrentItem(0, false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including right after onCreate, so the daily plan reloads
        // whenever the user comes back from another screen.
        presenter.refreshDailyPlan();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay is paired between onStart and onStop, so the banner cycles only while the
        // screen is visible.
        mBannerView.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBannerView.stopAutoPlay();
    }

    /**
     * The key is memberId + "questionTabId", so each member keeps a separate last-selected
     * category. For example, member 42 stores it under "42questionTabId".
     */
    public void setQuestionSelectId(String selectId) {
        ACacheDataUtil.getInstance().saveStringData(memberId + "questionTabId", selectId);
    }

    public String getQuestionSelectId() {
        return ACacheDataUtil.getInstance().getStringData(memberId + "questionTabId");
    }

    @Override
    public void setCategoryData(List<CategoryBean> dataList) {

    }

    @Override
    public void setDailyPlanData(DailyPlanBean bean) {

    }

    /**
     * Re-entrancy guards for the tab–pager link. Both stay true except during the brief window in
     * which one side is updating the other.
     */
    private boolean tabAction = true;
    private boolean pagerAction = true;
    /**
     * Maps each category id to its tab title ("father - name"), in tab order. selectlistener finds
     * a tab's pager position by counting the keys before its id.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<>();

    @Override
    public void setTopLevel(final List<CategoryBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing both collections first means a repeated call replaces the tabs rather
                // than appending to them.
                showFragmentList.clear();
                Tabmap.clear();
                if (mTabLayout != null) {
                    mTabLayout = null;
                    mTabLayout = $(R.id.tablayout);
                } else {
                    mTabLayout = $(R.id.tablayout);
                }
                mTabLayout.removeAllTabs();
                // Old listeners are removed before tabs are added, and selectlistener is attached
                // only after the loop, so building the tabs does not fire it.
                mTabLayout.clearOnTabSelectedListeners();
                int curIndex = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    CategoryBean bean = dataList.get(i);
                    // The first category is published as the main selection up front, and tab 0
                    // gets the selected-style view, because when curIndex stays 0 that first tab
                    // is already the selected one.
                    if (i == 0) {
                        OnlineCourseApplication.getInstance().setMainSelectId(bean.getCatelogId());
                    }

                    TabLayout.Tab newtab = mTabLayout.newTab();
                    newtab.setTag(bean.getCatelogId());
                    mTabLayout.addTab(newtab);

                    // If several categories carry the cached id, the last one wins. With no match,
                    // curIndex stays 0.
                    if (bean.getCatelogId().equals(cacheTabId)) {
                        curIndex = i;
                    }
                    Tabmap.put(bean.getCatelogId(), bean.getFatherName() + " - " + bean.getCatelogName());
                    if (i == 0) {
                        mTabLayout.getTabAt(0).setCustomView(getSelectTabView(bean.getFatherName() + " - " + bean.getCatelogName()));
                    } else {
                        mTabLayout.getTabAt(i).setCustomView(getTabView(bean.getFatherName() + " - " + bean.getCatelogName()));
                    }
                    // Each fragment receives its own CategoryBean, so page i shows category i and
                    // lines up with tab i.
                    QuestionTabFragment tabFragment = new QuestionTabFragment(bean);
                    showFragmentList.add(tabFragment);

                }
                mTabLayout.addOnTabSelectedListener(selectlistener);
                initViewPager(); // 初始化fragment Viewpager
                setFragments(showFragmentList);
                // Moves to the cached category. Through selectlistener this also stores the id,
                // publishes it and moves the pager.
                mTabLayout.selectTab(mTabLayout.getTabAt(curIndex));
            }

        });
    }

    /**
     * On selection it publishes the tab's id, swaps in the highlighted title view and caches the
     * id for this member. It then moves the pager to the same index, unless the pager itself
     * caused the selection.
     */
    private TabLayout.OnTabSelectedListener selectlistener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            OnlineCourseApplication.getInstance().setMainSelectId(String.valueOf(tab.getTag()));
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));

            int pos = 0;
            // The position is the index of the tab's id among the Tabmap keys. For example, keys
            // A, B, C and tag B give pos 1. An id not in the map leaves pos at the key count and
            // saves nothing.
            for (String key : Tabmap.keySet()) {
                if (key.equals(String.valueOf(tab.getTag()))) {
                    setQuestionSelectId(key);
                    break;
                }
                pos++;
            }
            tabAction = false;
            // This is false when the selection came from the pager's onPageSelected, which already
            // shows the matching page.
            if (pagerAction == true
            ) {
                detailViewPager.setCurrentItem(pos, false);
            }
            tabAction = true;

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // The old custom view is cleared before the plain title view is set.
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }
    };

    /**
     * Unselected title with the default text style. The marker image is hidden with INVISIBLE, so
     * it still takes space and the tab width stays the same in both states.
     */
    public View getTabView(String title) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView textView = v.findViewById(R.id.txt_title);
        textView.setText(title);
        v.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return v;
    }

    /**
     * Selected title: 18sp text in blue2 with the marker image shown. It inflates the same layout
     * as getTabView and differs only in these settings.
     */
    public View getSelectTabView(String title) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView textView = v.findViewById(R.id.txt_title);
        textView.setText(title);
        textView.setTextColor(getResources().getColor(R.color.blue2));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        v.findViewById(R.id.img_title).setVisibility(View.VISIBLE);
        v.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return v;
    }

    @Override
    public void setTopBanner(final List<BannerBean> dataList) {
        // A null or empty list returns before any UI work, so the banner keeps its previous
        // images.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loader and click listener are set again on each call, and start() restarts
                // the banner with the new list.
                mBannerView.setImages(dataList)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(QuestionMainActivity.this)
                        .setViewPagerIsScroll(true)
                        .start();
            }
        });
    }

    @Override
    public void setMidBanner(final List<MainBannerBean> dataList) {
        // Same guard as the top banner: with no data, the strip stays as it was.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                midBannerAdapter.setData(dataList);
            }
        });
    }

    @Override
    public void setMidButton(final List<MainButtonBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                midGridAdapter.setData(dataList);
                // 设置小圆点
                final int dotWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                // The dots are 10dp by 4.5dp, converted to pixels for this display. The 16 values
                // passed to setMargins are raw pixels.
                final int dotHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5f, getResources().getDisplayMetrics());
                final LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dotWidth, dotHeight);
                dotLp.setMargins(16, 0, 16, 0);
                // Each page holds four buttons, so the dot count is the button count divided by
                // four, rounded up. For example, 9 buttons give 9 / 4 = 2, plus 1 = 3 dots, while
                // 8 buttons give exactly 2.
                if (dataList.size() % 4 != 0) {
                    midPageSize = dataList.size() / 4 + 1;
                } else {
                    midPageSize = dataList.size() / 4;
                }
                // Old dots are removed first, so a repeat call does not stack a second set. The
                // first dot starts highlighted to match page 0.
                midIndicator.removeAllViews();
                View view;
                for (int i = 0; i < midPageSize; i++) {
                    view = new View(QuestionMainActivity.this);
                    view.setId(i);
                    view.setBackgroundResource((i == 0) ? R.drawable.dot_press_shap1 : R.drawable.dot_normal_shap1);
                    view.setLayoutParams(dotLp);

                    midIndicator.addView(view, i);

                }
            }
        });
    }

    @Override
    public void setHotPointData(final List<MainHotBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hotPointAdapter.setData(dataList, true);
            }
        });
    }

    @Override
    public void setlastChildName(String chalogName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastChildName.setText(chalogName);
            }
        });
    }

    /**
     * Every listed view routes to onClick below, whether it is registered through this::onClick or
     * through this.
     */
    private void initClick() {
        $(R.id.dialog_record).setOnClickListener(this::onClick);
        $(R.id.question_lab_add_img).setOnClickListener(this::onClick);
        $(R.id.last_level_name).setOnClickListener(this::onClick);
        $(R.id.rank_ll).setOnClickListener(this::onClick);
        $(R.id.dialog_download).setOnClickListener(this::onClick);
        $(R.id.dialog_error).setOnClickListener(this::onClick);
        $(R.id.dialog_note).setOnClickListener(this::onClick);
        $(R.id.dialog_setnum).setOnClickListener(this::onClick);
        $(R.id.dialog_ll).setOnClickListener(this::onClick);
        hotpointTv.setOnClickListener(this);
        todaytaskTv.setOnClickListener(this);
        instructor_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The record, wrong-question and note entries close the options panel and open
        // MyNoteActivity with "4", "3" or "2" plus the published category id. The download entry
        // opens MyDownActivity and leaves the panel open.
        switch (v.getId()) {
            case R.id.question_lab_add_img://我要出题
                QuestionLabAddActivity.start(mContext, false);
                break;

            case R.id.rank_ll://排行
                QuestionLabRankActivity.start(mContext);
                break;
            case R.id.hotpoint_tv://热点内容
                // The two labels act as a toggle. The tapped label turns color_62a1fe and its view
                // appears, while the other label turns color_333333 and its view is hidden; the
                // plan dots follow the learning pager.
                hotpointTv.setTextColor(getResources().getColor(R.color.color_62a1fe));
                todaytaskTv.setTextColor(getResources().getColor(R.color.color_333333));
                hotPointRecview.setVisibility(View.VISIBLE);
                lViewpager.setVisibility(View.GONE);
                daliyIndicator.setVisibility(View.GONE);
                break;
            case R.id.todaytask_tv://今日任务
                hotpointTv.setTextColor(getResources().getColor(R.color.color_333333));
                todaytaskTv.setTextColor(getResources().getColor(R.color.color_62a1fe));
                hotPointRecview.setVisibility(View.GONE);
                lViewpager.setVisibility(View.VISIBLE);
                daliyIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.instructor_button://导师Ai
                QuestionInstructorActivity.start(mContext);
                break;
            case R.id.dialog_ll://显示icon
                question_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_record://答题记录
                question_dialog.setVisibility(View.GONE);
                MyNoteActivity.start(mContext, "4", OnlineCourseApplication.getInstance().getMainSelectId());
                break;
            case R.id.dialog_download://下载
                MyDownActivity.start(mContext);
                break;
            case R.id.dialog_error://错题本
                question_dialog.setVisibility(View.GONE);
                MyNoteActivity.start(mContext, "3", OnlineCourseApplication.getInstance().getMainSelectId());
                break;
            case R.id.dialog_note://笔记
                question_dialog.setVisibility(View.GONE);
                MyNoteActivity.start(mContext, "2", OnlineCourseApplication.getInstance().getMainSelectId());
                break;
            case R.id.dialog_setnum://设置每日任务
                showSetNumDialog();
                break;


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeMainReceiver);
    }

    /**
     * Id and name of an unfinished cached paper. checkCachePaper fills them, and they are read
     * when the user accepts the resume prompt.
     */
    String CachePaperID = "";
    String CachepaperName = "";

    /**
     * Parses the JSON cached under "current_exam_id". A null parse result skips everything, and
     * the prompt appears only if a non-empty paperId was found.
     */
    private void checkCachePaper() {
        String current_paper_str = ACacheDataUtil.getInstance().getStringData("current_exam_id");
        Gson gson = new Gson();
        JsonObject cacheObject = gson.fromJson(current_paper_str, JsonObject.class);
        if (cacheObject != null) {
            JsonElement paper_id = cacheObject.get("paperId");
            if (paper_id != null) {
                // toString on a JSON string element keeps its quotes, so they are stripped. For
                // example, a cached "paperId":"123" becomes the text 123.
                CachePaperID = paper_id.toString().replace("\"", "");
            }
            JsonElement paperName = cacheObject.get("paperName");
            if (paperName != null) {
                CachepaperName = paperName.toString().replace("\"", "");
            }
            if (CachePaperID != null && CachePaperID.length() > 0) {
                showFinishDialog();//弹窗 还未完成回答
            }
        }
    }

    /**
     * 还未完成回答的提示弹窗
     */
    private void showFinishDialog() {
        // Not cancelable, so the user must pick a button. Confirm reloads the paper, and cancel
        // clears both cached exam entries.
        new AlertDialog.Builder(QuestionMainActivity.this).setCancelable(false).setTitle("提示").setMessage("您还有试卷未做完，继续做题么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                getExamDetailById(CachePaperID, CachepaperName);
                arg0.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                ACacheDataUtil.getInstance().saveStringData("current_exam_Info", "");
                ACacheDataUtil.getInstance().saveStringData("current_exam_id", "");
                arg0.dismiss();
            }
        }).show();
    }

    /**
     * Shows a blocking progress dialog, fetches the paper's question list, joins the subject ids
     * into one string and opens QuestionDetailActivity. The dialog is dismissed on both success
     * and failure.
     */
    private void getExamDetailById(String paperId, String paperName) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("exampaperid", paperId);
        String functionId = NetFunctionIdUtil.QUESTION_GET_EXAMLIST;
        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);
        NetRequestHelper.questionGet(params, functionId, new IRequestListener() {

            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                List<ExamListBean> examBean = gson.fromJson(jsonObject.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());
                String datas = "";
                for (ExamListBean bean : examBean) {
                    // Each id is followed by a comma, so subjects 11 and 12 give "11,12,"
                    // including the trailing comma.
                    datas = datas + bean.getSubjectId() + ",";
                }
                DialogMaker.dismissProgressDialog();
                QuestionDetailActivity.start(mContext, paperName, paperId, datas);
            }

            @Override
            public void onFailed(Object errorJsonObj) {
                ToastHelper.showToast(mContext, "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }


    /**
     * Sends the chosen daily count on a new thread and shows the result toast on the main thread
     * through observeOn.
     */
    private void dailyPlanClock(String nums) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamSinglecount(nums)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item, which is all that one HTTP result delivers.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // The toast text depends only on isSuccess of the returned result.
                        if (baseHttpResult.isSuccess()) {
                            Toast.makeText(mContext, "设置成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "设置失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    List<String> datasBeanList = new ArrayList<>();

    /**
     * Builds a bottom dialog with a count picker and two mode labels. Confirm saves the mode,
     * re-notifies the category fragments and posts the count.
     */
    private void showSetNumDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_setnum, null);
                TextView tv_exam = view.findViewById(R.id.tv_exam);
                TextView tv_beiti = view.findViewById(R.id.tv_beiti);
                NumberPicker numPicker = view.findViewById(R.id.picker_num);
                TextView tv_yes = view.findViewById(R.id.tv_yes);
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);

                // Picker values run from 1 to 8 and index these labels as value - 1. For example,
                // value 3 shows and selects "15".
                final String[] datas = {"5", "10", "15", "20", "25", "30", "35", "40"};
                String question_mode = ACacheDataUtil.getInstance().getStringData("question_mode");
                // One-element arrays let the anonymous listeners below change mode and number,
                // since captured locals must be effectively final.
                final String[] mode = {question_mode};
                // Mode "0" highlights tv_beiti, and "1" highlights tv_exam. With no cached mode,
                // neither label is marked.
                if (question_mode != null && question_mode.length() > 0) {
                    if (mode[0].equals("0")) {
                        tv_exam.setBackground(null);
                        tv_exam.setTextColor(Color.parseColor("#999999"));
                        tv_beiti.setBackgroundResource(R.drawable.bg_queston_checked);
                        tv_beiti.setTextColor(Color.parseColor("#333333"));
                    } else if (mode[0].equals("1")) {
                        tv_exam.setBackgroundResource(R.drawable.bg_queston_checked);
                        tv_exam.setTextColor(Color.parseColor("#333333"));
                        tv_beiti.setBackground(null);
                        tv_beiti.setTextColor(Color.parseColor("#999999"));
                    }
                }
                numPicker.setDisplayedValues(datas);
                numPicker.setMinValue(1);
                numPicker.setMaxValue(8);
                numPicker.setValue(1);
                numPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                setNumberPickerDividerColor(numPicker);
                // Starts at "5" to match the picker's initial value 1, so confirming without
                // scrolling sends 5.
                final String[] number = {"5"};
                //准备选中的数据
                numPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        number[0] = datas[newVal - 1];
                        Log.i("TestWxx", (datas[newVal - 1]));
                    }
                });
                tv_exam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_exam.setBackgroundResource(R.drawable.bg_queston_checked);
                                tv_beiti.setBackground(null);
                                mode[0] = "1";
                            }
                        });
                    }
                });
                tv_beiti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_exam.setBackground(null);
                                tv_beiti.setBackgroundResource(R.drawable.bg_queston_checked);
                                mode[0] = "0";
                            }
                        });
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mode starts from the cached value, so confirming without tapping either
                        // label stores that same value back.
                        ACacheDataUtil.getInstance().saveStringData("question_mode", mode[0]);
                        //通知刷新

                        for (int i = 0; i < showFragmentList.size(); i++) {
                            // Each fragment is handed its own current user-visible hint again,
                            // which re-runs QuestionTabFragment.setUserVisibleHint after the mode
                            // change. The cast relies on setTopLevel filling the list only with
                            // QuestionTabFragment instances.
                            Fragment fragment = showFragmentList.get(i);
                            boolean userVisibleHint = fragment.getUserVisibleHint();
                            QuestionTabFragment fragment1 = (QuestionTabFragment) fragment;
                            fragment1.setUserVisibleHint(userVisibleHint);
                        }
                        dailyPlanClock(number[0]);
                        dialog.dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


                dialog.setContentView(view);
                Window window = dialog.getWindow();
                // Pins the dialog to the bottom edge, removes the decor padding and stretches it
                // to full width.
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);

                //让圆角显示出来
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
    }

    /**
     * Sets a 100 px end margin on the picker, through both setMargins and setMarginEnd. The cast
     * requires the picker's layout params to be LinearLayout params.
     */
    private void setPickerMargin(NumberPicker numberPicker) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) numberPicker.getLayoutParams();
        layoutParams.setMargins(0, 0, 100, 0);
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(100);
    }

    // 设置分割线的颜色值
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        // Looks up the private mSelectionDivider field by name and replaces it with a black
        // ColorDrawable. The loop stops at the first match, and if no such field exists the picker
        // keeps its default divider.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.black));
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onBannerClick(int position) {

    }

    private void switchTabListener(boolean enable) {
    }

}
