/*
 * Shows question-bank categories as tabs over a paged set of QuestionBankFragment pages, one page
 * per category, and keeps each user's last chosen tab. initData fetches the category and route
 * lists from the network and writes the categories to the local database. getDataFromDataBase then
 * reads them back, and setTopLevel rebuilds the tabs, the tab-id-to-name map and the fragments,
 * which setFragments hands to the adapter. A tab listener and the page-change callback keep the
 * selected tab and the visible page in step. A bottom dialog posts a daily question count, and
 * returning with RESULT_OK from the add-bank screen reloads everything.
 */
package com.galtelor.onlinecourse.exam_match;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.fragment.QuestionBankFragment;
import com.galtelor.onlinecourse.home.model.HomeRouteBean;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabAddActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabRankActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.StaticsnewBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class QuestionBankHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private String memberId, cacheTabId;
    private String catelogId = "";
    private TabLayout mTabLayout;
    private NoScrollViewPager detailViewPager;
    private DynamicFragmentAdapter mFragmentPager;
    private ActivityResultLauncher<Intent> forwardRefreshLauncher;
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private CategoryBean selectCatelog;
    List<HomeRouteBean> buttonDataList = new ArrayList<>();
    private LinearLayout setting, rank, addBank;


    /**
     * Stores the chosen category id in the cache under a key made from memberId plus a fixed
     * suffix, so each member keeps a separate choice. If memberId is null, Java string
     * concatenation makes the key start with "null".
     */
    public void setQuestionSelectId(String id) {
        ACacheDataUtil.getInstance().saveStringData((memberId + "questionTabId"), id);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionBankHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The id passed here is read in onCreate, and in setTopLevel it takes priority over the cached
     * tab when choosing the first selected tab.
     */
    public static void start(Context context, String catelogId) {
        Intent intent = new Intent(context, QuestionBankHomeActivity.class);
        intent.putExtra("catelogId", catelogId);
        context.startActivity(intent);
    }

    /**
     * Reads back the value written by setQuestionSelectId, so memberId must already be set when
     * this is called.
     */
    public String getQuestionSelectId() {
        return ACacheDataUtil.getInstance().getStringData((memberId + "questionTabId"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);//显示全面屏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // memberId must be read before getQuestionSelectId runs on the next line, because it forms
        // the cache key.
        memberId = ACacheDataUtil.getInstance().getMemberId();
        cacheTabId = getQuestionSelectId();
        // This is null when the activity was opened through start(Context), and setTopLevel checks
        // for that before comparing.
        catelogId = getIntent().getStringExtra("catelogId");
        // initView must run before initData, because it registers the result launcher and creates
        // the pager adapter that the loaded data is later put into.
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetNumDialog();
            }
        });
        addBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionLabAddActivity.start(QuestionBankHomeActivity.this.mContext, forwardRefreshLauncher);
            }
        });
        rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionLabRankActivity.start(QuestionBankHomeActivity.this.mContext);
            }
        });
    }

    /**
     * Builds the daily-count dialog and adds it to the UI thread queue, so a caller on another
     * thread can use it too.
     */
    private void showSetNumDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog setDialog = new Dialog(mContext);
                View viewMenuDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_setnum, null);
                TextView tv_exam = (TextView) viewMenuDialog.findViewById(R.id.tv_exam);//每日考试
                TextView tv_beiti = (TextView) viewMenuDialog.findViewById(R.id.tv_beiti);//每日背题
                NumberPicker picker_num = viewMenuDialog.findViewById(R.id.picker_num);
                TextView tv_yes = viewMenuDialog.findViewById(R.id.tv_yes);
                TextView tv_cancel = viewMenuDialog.findViewById(R.id.tv_cancel);
                final String[] numbers = {"5", "10", "15", "20", "25", "30", "35", "40"};
                picker_num.setDisplayedValues(numbers);
                // The picker runs from 1 to 8 over the eight labels, so picker value v shows
                // numbers[v - 1]; for example, value 3 shows "15".
                picker_num.setMinValue(1);
                picker_num.setMaxValue(8);
                picker_num.setValue(1);
                // Blocking descendant focus keeps the picker's inner edit field from taking focus,
                // so the keyboard does not open.
                picker_num.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                setNumberPickerDividerColor(picker_num);
                // A one-element array is used because the anonymous listener can only capture an
                // effectively final variable but still has to update the choice. It starts at "5"
                // to match setValue(1), so confirming without scrolling sends "5".
                final String[] number = {"5"};
                picker_num.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                        number[0] = numbers[i1 - 1];
                        Log.i("TestWxx", number[0]);
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dailyPlanClock(number[0]);
                        setDialog.dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDialog.dismiss();
                    }
                });
                setDialog.setContentView(viewMenuDialog);
                Window dialogWindow = setDialog.getWindow();
                // The bottom gravity, zero decor padding, full-width layout and transparent
                // background make the dialog show as a full-width sheet at the bottom of the
                // screen.
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                setDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                setDialog.show();
            }
        });
    }

    /**
     * 每日快速组卷
     */
    private void dailyPlanClock(String num) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamSinglecount(num)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscription.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            Toast.makeText(QuestionBankHomeActivity.this.mContext, "设置成功", Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(QuestionBankHomeActivity.this.mContext, "设置失败", Toast.LENGTH_LONG).show();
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

    /**
     * Uses reflection to find the picker's private field named mSelectionDivider and replaces its
     * drawable with a solid black ColorDrawable. If no field has that name, the loop ends and the
     * picker is left unchanged.
     */
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        Field pf = null;
        Field[] declaredFields = NumberPicker.class.getDeclaredFields();
        for (Field f : declaredFields) {
            if (f.getName().equals("mSelectionDivider")) {
                pf = f;
                //设置分割线的颜色值
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(getResources().getColor(R.color.black)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void initView() {
        // The launcher is registered during onCreate, which the Activity Result API requires to
        // happen before the activity is started. The add-bank button passes it on, so a RESULT_OK
        // return triggers a full reload.
        forwardRefreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != -1) {//-1:RESULT_OK 0：Canceled
                return;
            }
            initData();
        });
        setting = (LinearLayout) findViewById(R.id.setting_ll);
        rank = (LinearLayout) findViewById(R.id.rank_ll);
        addBank = (LinearLayout) findViewById(R.id.add_bank);
        detailViewPager = (NoScrollViewPager) $(R.id.detail_viewpager);
        detailViewPager.setOffscreenPageLimit(4);//防止fragment回收，保存fragment实例
        // Swaps ViewPager's private scroller for a FixedSpeedScroller through reflection. If the
        // field is missing or cannot be set, the exception is ignored and the default scroller
        // stays in place.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(detailViewPager.getContext());
            mScroller.set(detailViewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        // This registers the activity's onPageSelected, which selects the matching tab whenever
        // the page changes.
        detailViewPager.addOnPageChangeListener(this);
    }

    /**
     * Shows a progress dialog and fetches the current member's data. On success, it keeps the
     * route list for the fragments, turns each category into an SQL string for inOrUpCatelogInfo,
     * and then rebuilds the tabs from the database rather than from the response.
     */
    private void initData() {
        DialogMaker.showProgressDialog(mContext, "正在加载");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onStaticsnew(ACacheDataUtil.getInstance().getMemberId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<StaticsnewBean>>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscription.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<StaticsnewBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            // buttonDataList is replaced before getDataFromDataBase runs, because
                            // setTopLevel gives this list to every new fragment.
                            buttonDataList = result.getData().getRouteList();
                            List<CategoryBean> list = result.getData().getCategoryList();
                            List<String> insertOrUpDate = new ArrayList<>();
                            for (CategoryBean bean : list) {
                                insertOrUpDate.add(bean.toSqlString());
                            }
                            // A database write error is only printed, and the tabs are still
                            // rebuilt from whatever the database returns.
                            try {
                                DataBaseService.getInstance().inOrUpCatelogInfo(insertOrUpDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getDataFromDataBase();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * When the database returns null or an empty list, nothing is rebuilt and the current tabs and
     * pages stay as they are. Otherwise, the first row becomes selectCatelog.
     */
    private void getDataFromDataBase() {
        List<CategoryBean> dataList = DataBaseService.getInstance().getAllCollcategoryList();
        if (dataList != null && dataList.size() > 0) {
            selectCatelog = dataList.get(0);
            setTopLevel(dataList);
        }
    }

    /**
     * Maps each catelogId to its display name in the order the tabs were added. Because
     * LinkedHashMap keeps insertion order, a key's position matches its tab and page index.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<>();
    /**
     * When a tab is selected, its custom view is swapped for the highlighted style, and its id is
     * saved both in the application and in the per-member cache. Its index is found by walking
     * Tabmap keys in order, and the pager is moved there without animation.
     */
    private TabLayout.OnTabSelectedListener selectlistener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            //记录选择的科目ID
            OnlineCourseApplication.getInstance().setMainSelectId(String.valueOf(tab.getTag()));
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            int position = 0;
            // Example: with keys A, B, C and tab B selected, the loop saves B and stops with
            // position 1. If two categories share an id, the map holds one entry at the first
            // index, so both tabs resolve to that page.
            for (String key : Tabmap.keySet()) {
                if (key.equals(String.valueOf(tab.getTag()))) {
                    setQuestionSelectId(key);
                    break;
                }
                position++;
            }
            tabAction = false;
            if (pagerAction) {
                detailViewPager.setCurrentItem(position, false);
            }
            tabAction = true;

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // The view is cleared before the plain-style view is set, so the highlighted view does
            // not stay attached.
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Clears the old tabs, map and fragments, then creates one tab and one QuestionBankFragment
     * per category, in list order, so tab i and page i match.
     */
    public void setTopLevel(List<CategoryBean> dataList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFragmentList.clear();
                Tabmap.clear();
                if (mTabLayout != null) {
                    mTabLayout = null;
                }
                mTabLayout = (TabLayout) $(R.id.tabLayout);
                mTabLayout.removeAllTabs();
                // The listener is removed while tabs are added and attached again only after the
                // loop. Because of this, the first tab is given the highlighted view by hand
                // instead of through the listener.
                mTabLayout.clearOnTabSelectedListeners();
                int selectSun = 0;
                boolean explicitMatched = false;
                for (int i = 0; i < dataList.size(); i++) {
                    CategoryBean catelog = dataList.get(i);
                    // The application's selected id is first set to the first category. Selecting
                    // the target tab at the end of this method replaces it through the listener
                    // when a different tab is chosen.
                    if (i == 0) {
                        //记录选择的科目ID
                        OnlineCourseApplication.getInstance().setMainSelectId(catelog.getCatelogId());
                    }
                    TabLayout.Tab mtab = mTabLayout.newTab();
                    mtab.setTag(catelog.getCatelogId());
                    mTabLayout.addTab(mtab);
                    // Both this check and the next one assign selectSun, but a match on the
                    // requested catelogId always wins over the cached tab. With no match at all,
                    // the first tab is used.
                    if (!explicitMatched && catelog.getCatelogId().equals(cacheTabId)) {
                        selectSun = i;
                    }
                    if (catelogId != null && catelog.getCatelogId().equals(catelogId)) {
                        selectSun = i;
                        explicitMatched = true;
                    }
                    Tabmap.put(catelog.getCatelogId(), catelog.getAllName());
                    if (i == 0) {
                        mTabLayout.getTabAt(0).setCustomView(getSelectTabView(catelog.getAllName()));
                    } else {
                        mTabLayout.getTabAt(i).setCustomView(getTabView(catelog.getAllName()));
                    }

                    QuestionBankFragment fragment = new QuestionBankFragment(catelog, buttonDataList);
                    showFragmentList.add(fragment);
                }
                mTabLayout.addOnTabSelectedListener(selectlistener);
                // setFragments resets the pager to page 0 first. Then selecting tab selectSun
                // fires the listener, which moves the pager to that tab's position.
                setFragments(showFragmentList);
                mTabLayout.selectTab(mTabLayout.getTabAt(selectSun));
            }
        });
    }

    /**
     * Replaces the adapter's fragment list and jumps to the first page without animation. This
     * does nothing if initView has not yet created the adapter.
     */
    public void setFragments(ArrayList<Fragment> fragList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragList);
                    detailViewPager.setCurrentItem(0, false);
                }
            }
        });
    }

    /**
     * Builds the unselected tab view. The marker circle is made INVISIBLE rather than GONE, so it
     * keeps its space and the label does not shift when the tab switches to the selected style.
     */
    public View getTabView(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_question_tab, null);
        TextView txt = (TextView) view.findViewById(R.id.name);
        txt.setText(title);
        View cricle = view.findViewById(R.id.circle);
        cricle.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Builds the selected tab view from the same layout as getTabView, with blue4 text at 14sp and
     * the marker circle shown.
     */
    public View getSelectTabView(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_question_tab, null);
        TextView txt = (TextView) view.findViewById(R.id.name);
        txt.setText(title);
        txt.setTextColor(getResources().getColor(R.color.blue4));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View cricle = view.findViewById(R.id.circle);
        cricle.setVisibility(View.VISIBLE);
        return view;
    }

    private boolean tabAction = true, pagerAction = true;

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Selecting the tab for the new page lets the tab listener update the highlighted view and the
     * saved id after a swipe or a programmatic page change.
     */
    @Override
    public void onPageSelected(int position) {
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Gives onCreate the layout resource it passes to setContentView.
     */
    protected int getLayoutId() {
        return R.layout.activity_home_question_bank;
    }

    @Override
    public void onClick(View view) {

    }
}
