/*
 * Shows wrong-answer questions in one tab and one page per category. On creation it fetches the
 * category list, keeps only categories that have both catalog ids, and builds a tab, a
 * WrongQuestionFragment and a Tabmap entry for each one in the same order. Tab selection and page
 * selection are kept in step: the tab listener finds the page index from the tab's position in
 * Tabmap, and page changes select the matching tab. The screen also reads and toggles a
 * server-side delete setting held in isDelete, and sends a question count picked from 5 to 40 in a
 * bottom dialog. Every request subscribes on a new thread, observes on the main thread, requests
 * one item and leaves errors unhandled.
 */
package com.galtelor.onlinecourse.wrong_question;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.DeleteconfigBean;
import com.galtelor.onlinecourse.result.MainCollectionBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.wrong_question.fragment.WrongQuestionFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Acts as its own page-change listener for the pager and click listener for the settings and
 * switch views.
 */
public class WrongQuestionActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private TabLayout mTabLayout;
    private NoScrollViewPager detailViewPager;
    /**
     * Created once in initView; setFragments does nothing while this is still null.
     */
    private DynamicFragmentAdapter mFragmentPager;
    /**
     * Holds one fragment per kept category, in the same order as the tabs and the Tabmap keys, so
     * list index i is tab i and page i.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<Fragment>();
    private ImageView icon_switch;
    /**
     * Stays empty until the delete-config request succeeds. "0" shows the plain switch icon and
     * any other value shows the switched icon.
     */
    private String isDelete="";
    /**
     * Maps catalog id to display name. Its insertion order matches the tab order, and the tab
     * listener uses a key's position in iteration as the page index.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<>();
    private TextView title_tv;
    /**
     * Starts this screen with an empty explicit intent, so no extras are passed in.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, WrongQuestionActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // The no-title feature is requested before setContentView, because window features have to
        // be set before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        //判断版本>= Android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView has to run before the requests below, because their callbacks use icon_switch,
        // the pager and the adapter that it assigns.
        initView();
        initData();
        getDeleteConfig();
        initClick();
    }

    private void initClick() {
        findViewById(R.id.setting_ll).setOnClickListener(this);
        findViewById(R.id.setting).setOnClickListener(this);
        findViewById(R.id.button_switch).setOnClickListener(this);
    }

    private void getDeleteConfig() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onDeleteconfig()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DeleteconfigBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // One item is requested because each call returns a single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DeleteconfigBean> result) {
                        if (result.isSuccess()) {
                            // The server value replaces the local one, and the icon is then picked
                            // from it; nothing changes when the result is not a success.
                            isDelete = result.getData().getIsDelete();
                            if (isDelete.equals("0")) {
                                icon_switch.setBackgroundResource(R.drawable.icon_question_switch);
                            } else {
                                icon_switch.setBackgroundResource(R.drawable.icon_question_switched);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registered only after all tabs exist. On selection it records the tab's catalog id app-wide,
     * swaps in the highlighted view and moves the pager to the matching page.
     */
    private TabLayout.OnTabSelectedListener selectlistener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            OnlineCourseApplication.getInstance().setMainSelectId(String.valueOf(tab.getTag()));
            // The old custom view is cleared before the highlighted view for the same name is set.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            // A linear scan over the ordered keys. With keys [a, b, c] and tag "c", the loop
            // breaks when index is 2. A tag missing from the map leaves index equal to the number
            // of keys.
            index = 0;
            for (String catelogId : Tabmap.keySet()) {
                if (catelogId.equals(String.valueOf(tab.getTag()))) {
                    break;
                }
                index++;
            }
            // false jumps straight to the page with no smooth-scroll animation.
            detailViewPager.setCurrentItem(index, false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // The tab goes back to the grey view with the dot hidden, using the name stored for
            // its catalog id.
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Used only as scratch by the tab listener and recomputed from 0 on each selection.
     */
    private int index = 0;

    private void initData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onMainCollection()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MainCollectionBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MainCollectionBean> result) {
                        // Closes any progress dialog shown through DialogMaker whether or not the
                        // result succeeded.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<CategoryBean> categoryList = result.getData().getCategoryList();
                            // On failure the tabs and pages stay as they were.
                            setTopLevel(categoryList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 顶级数据
     */
    public void setTopLevel(List<CategoryBean> originList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both collections are emptied so a later call rebuilds the tabs and pages from
                // scratch instead of appending.
                showFragmentList.clear();
                Tabmap.clear();
                if (mTabLayout != null) {
                    mTabLayout = null;
                }
                mTabLayout = (TabLayout) $(R.id.tabLayout);
                // Old tabs and listeners are removed so tabs from an earlier build don't remain
                // and the listener isn't attached twice.
                mTabLayout.removeAllTabs();
                mTabLayout.clearOnTabSelectedListeners();
                List<CategoryBean> data = new ArrayList<>();
                // Categories missing either id are dropped before indexing. For three categories
                // where the middle one lacks catelogId1, two tabs are built and the third category
                // becomes index 1.
                for (CategoryBean bean : originList) {
                    if (StringUtils.isEmpty(bean.getCatelogId()) || StringUtils.isEmpty(bean.getCatelogId1())) {
                        continue;
                    }
                    data.add(bean);

                }
                for (int i = 0; i < data.size(); i++) {
                    CategoryBean bean = data.get(i);
                    // The first kept category becomes the app-wide selected id before any tab
                    // event fires.
                    if (i == 0) {
                        OnlineCourseApplication.getInstance().setMainSelectId(bean.getCatelogId());
                    }
                    TabLayout.Tab tab = mTabLayout.newTab();
                    tab.setTag(bean.getCatelogId());
                    mTabLayout.addTab(tab);
                    // If two categories share a catelogId, they share one map entry holding the
                    // later name, so the map ends up with fewer keys than there are tabs.
                    Tabmap.put(bean.getCatelogId(), bean.getAllName());
                    if (i == 0) {
                        mTabLayout.getTabAt(0).setCustomView(getSelectTabView(bean.getAllName()));
                    } else {
                        mTabLayout.getTabAt(i).setCustomView(getTabView(bean.getAllName()));
                    }
                    // Each page fragment gets both catalog ids of its category.
                    Fragment fragment = new WrongQuestionFragment(bean.getCatelogId(),bean.getCatelogId1());
                    showFragmentList.add(fragment);
                }


                // The listener is attached after all tabs are added, so building the tabs does not
                // trigger it.
                mTabLayout.addOnTabSelectedListener(selectlistener);
                setFragments(showFragmentList);
                // The first tab is selected explicitly once the pages are set.
                mTabLayout.selectTab(mTabLayout.getTabAt(0));
            }
        });


    }
    public void  setFragments(ArrayList<Fragment> fragments){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the adapter exists, it gets the new list and the pager goes back to the
                // first page without animation.
                if (mFragmentPager!=null){
                    mFragmentPager.setmFragments(fragments);
                    detailViewPager.setCurrentItem(0, false);
                }
            }
        });



    }
    /*
     * 设置普通状态tab样式
     * */
    public View getTabView(String tabname) {
        // Inflated with a null parent, so the tab view is not attached to any layout here.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_question_tab, null);
        TextView name = (TextView) tabView.findViewById(R.id.name);
        name.setText(tabname);
        name.setTextColor(Color.parseColor("#FF666666"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // INVISIBLE rather than GONE keeps the dot's space, so normal and selected tabs are laid
        // out the same way.
        tabView.findViewById(R.id.circle).setVisibility(View.INVISIBLE);
        return tabView;
    }

    /*
     * 设置 tab选中 样式
     * */
    public View getSelectTabView(String tabname) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_question_tab, null);
        TextView name = (TextView) tabView.findViewById(R.id.name);
        name.setText(tabname);
        name.setTextColor(Color.parseColor("#FF226CFF"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Selected tabs use the blue text and show the dot. The text size is the same as in the
        // normal view.
        tabView.findViewById(R.id.circle).setVisibility(View.VISIBLE);
        return tabView;
    }

    private void initView() {
        icon_switch = (ImageView) findViewById(R.id.icon_switch);
        // The title view is looked up through the R class of com.baijiayun.live.ui, and its
        // compound drawables are cleared.
        title_tv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setCompoundDrawables(null,null,null,null);

        detailViewPager = (NoScrollViewPager) $(R.id.detail_viewpager);
        // Keeps up to four pages on each side of the current one alive.
        detailViewPager.setOffscreenPageLimit(4);
        try {
            // Reflection replaces ViewPager's private scroller with a FixedSpeedScroller. If the
            // field is missing or can't be set, the exception is swallowed and the default
            // scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(detailViewPager.getContext());
            mScroller.set(detailViewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Selecting the tab for the new page fires the tab listener, which rebuilds the tab views
        // and records the catalog id.
        mTabLayout.getTabAt(i).select();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    protected int getLayoutId() {
        return R.layout.activity_question_wrong;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_ll:
                showSetNumDialog();
                break;
            case R.id.setting:
                // Only hides the setting view. It sends no request.
                findViewById(R.id.setting).setVisibility(View.GONE);
                break;
            case R.id.button_switch:
                switchCheck();
                break;
        }
    }

    private void showSetNumDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog setDialog = new Dialog(mContext);
                View dialogContent = LayoutInflater.from(mContext)
                        .inflate(R.layout.dialog_setnum, null);
                TextView tv_exam = (TextView) dialogContent.findViewById(R.id.tv_exam);
                TextView tv_beiti = (TextView) dialogContent.findViewById(R.id.tv_beiti);
                NumberPicker picker_num = (NumberPicker) dialogContent.findViewById(R.id.picker_num);
                TextView tv_yes = (TextView) dialogContent.findViewById(R.id.tv_yes);
                TextView tv_cancel = (TextView) dialogContent.findViewById(R.id.tv_cancel);

                // The picker holds the values 1 to 8 and shows these labels, so value v stands for
                // num[v - 1]. For example, value 3 shows "15".
                String[] num = {"5", "10", "15", "20", "25", "30", "35", "40"};
                picker_num.setDisplayedValues(num);
                picker_num.setMinValue(1);
                picker_num.setMaxValue(num.length);
                picker_num.setValue(1);
                // Blocking descendant focus keeps the picker's text field from getting focus and
                // bringing up the keyboard.
                picker_num.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                setNumberPickerDividerColor(picker_num);
                // A one-element array lets the anonymous listener update the choice. It starts at
                // "5" to match the initial value of 1.
                final String[] Num = {"5"};

                picker_num.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int i, int newVal) {
                        // Maps the 1-based picker value to its label. For example, newVal 8 gives
                        // "40".
                        String newString = num[newVal - 1];
                        Log.i("TestWxx", newString);
                        Num[0] = newString;
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The chosen count label is sent as is. The dialog closes right away,
                        // without waiting for the response.
                        dailyPlanClock(Num[0]);
                        setDialog.dismiss();
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDialog.dismiss();
                    }
                });
                setDialog.setContentView(dialogContent);
                Window dialogWindow = setDialog.getWindow();
                // The dialog sits at the bottom of the screen with no decor padding, spans the
                // full width and has a transparent background.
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
     * Sends the count and shows a long toast for success or failure. It shows nothing if the
     * request errors.
     */
    private void dailyPlanClock(String planID) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamSinglecount(planID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            Toast.makeText(mContext, "设置成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "设置失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

//  分隔线颜色
    private void setNumberPickerDividerColor(NumberPicker picker) {
        // Looks up NumberPicker's private divider field by name and sets it to a black drawable.
        // If no field has that name, the loop ends and the default divider stays.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(getResources().getColor(R.color.black)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * isDelete is flipped locally before the request: "0" becomes "1", and anything else,
     * including the initial empty string, becomes "0". The icon is redrawn from the new value only
     * when the server reports success.
     */
    private void switchCheck() {
        if (isDelete.equals("0")) {
            isDelete = "1";
        } else {
            isDelete = "0";
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onDeleteconfig2(isDelete)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DeleteconfigBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DeleteconfigBean> result) {
                        if (result.isSuccess()) {
                            if (isDelete.equals("0")) {
                                icon_switch.setBackgroundResource(R.drawable.icon_question_switch);
                            } else {
                                icon_switch.setBackgroundResource(R.drawable.icon_question_switched);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
