/*
 * An activity that shows collected questions, a wrong-question book or notes, depending on the
 * type passed to start(). It fetches a category list from the question-bank service and builds one
 * tab and one CollectionFragment per category in a ViewPager. onTabSelected and onPageSelected
 * keep the tab and the page in step, and both rely on the shared index field and the insertion
 * order of Tabmap. In note mode, two header buttons swap between the category pages and a single
 * knowledge-note fragment. A settings switch reads and writes a delete flag on the server, and an
 * edit mode is toggled by header buttons or by callbacks from the fragments.
 */
package com.galtelor.onlinecourse.question.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.knowdedge.fragment.KnowledgeCollFragment;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 收藏
 */
public class QuestionCollectionActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private ImageView icon_switch;
    private TextView title_tv;

    private TextView question_note_icon;
    private TextView know_note_icon;
    private LinearLayout note_ll;

    private NoScrollViewPager detailViewPager;
    private TabLayout mTabLayout;
    private DynamicFragmentAdapter mFragmentPager;

    /**
     * Pages in the same order as the tabs; index reads from this list, so it must be rebuilt
     * together with Tabmap and the tabs.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();

    /**
     * Chooses the screen variant: "1" is note mode, "2" is the wrong-question book, and any other
     * value is the collection view.
     */
    private String relateType = "";

    /**
     * Server-side switch value; "0" draws the plain switch icon and any other value draws the
     * switched icon.
     */
    private String isDelete = "";

    /**
     * Maps catalog id to display name in insertion order, which matches the tab order because both
     * are filled in the same loop; a tab's position is found by walking these keys.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<>();

    /**
     * Set to false while a tab selection moves the pager, and set back afterwards.
     */
    private boolean tabAction = true;
    private boolean pagerAction = true;

    /**
     * Position of the currently selected tab and page, used to pick the fragment for edit-state
     * changes.
     */
    private int index = 0;

    /**
     * The extra key "relateType" must match the one read in onCreate; without it, initView would
     * call equals on a null string.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, QuestionCollectionActivity.class);
        intent.putExtra("relateType", type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before the system UI flags and the view lookups below.
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);

        // Read before initView, which branches on this value to choose the title and which header
        // parts are visible.
        relateType = getIntent().getStringExtra("relateType");


        // initView must run first, because the network callbacks in initData and getDeleteConfig
        // use the pager, adapter and switch icon that it sets up.
        initView();
        initData();
        getDeleteConfig();
        initClick();
    }


    /**
     * Keeps the page, the global selected id and the header edit view in line with the chosen tab.
     */
    private TabLayout.OnTabSelectedListener selectlistener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            OnlineCourseApplication.getInstance().setMainSelectId(String.valueOf(tab.getTag()));

            // Clearing the custom view first lets the freshly inflated selected-style view replace
            // the old one.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));

            index = 0;
            // Finds the tab's position by walking the map keys to its tag; for keys "a","b","c"
            // and tag "c", index ends at 2. If the tag is missing, index ends equal to the map
            // size.
            Iterator it = Tabmap.keySet().iterator();
            while (it.hasNext()) {
                String keyStr = (String) it.next();
                if (keyStr.equals(String.valueOf(tab.getTag()))) {
                    break;
                }
                index++;
            }

            // The flag is cleared around setCurrentItem, which in turn fires onPageSelected on
            // this activity.
            tabAction = false;
            if (pagerAction) {
                detailViewPager.setCurrentItem(index, false);
            }
            tabAction = true;
            CollectionFragment fragment = (CollectionFragment) showFragmentList.get(index);

            // Takes the page's own edit state so the header buttons match the fragment being
            // shown.
            isEdit = fragment.isEdit;
            setEditView();


        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            // The unselected tab goes back to the grey-text view.
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void initView() {

        note_ll = (LinearLayout) findViewById(R.id.note_ll);
        question_note_icon = (TextView) findViewById(R.id.question_note_icon);
        know_note_icon = (TextView) findViewById(R.id.know_note_icon);

        icon_switch = (ImageView) findViewById(R.id.icon_switch);
        title_tv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);

        note_ll.setVisibility(View.GONE);
        // Only note mode shows the note switch; only the wrong-question book shows the settings
        // entry.
        if (relateType.equals("1")) {
            title_tv.setText("");
            findViewById(R.id.setting_ll).setVisibility(View.GONE);
            note_ll.setVisibility(View.VISIBLE);
        } else if (relateType.equals("2")) {
            title_tv.setText("错题本");
            findViewById(R.id.setting_ll).setVisibility(View.VISIBLE);
        } else {
            title_tv.setText("收藏夹");
            findViewById(R.id.setting_ll).setVisibility(View.GONE);
        }


        detailViewPager = (NoScrollViewPager) $(R.id.detail_viewpager);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate nearby fragments.
        detailViewPager.setOffscreenPageLimit(4);

        // Swap in a scroller with a fixed scroll speed
        try {
            Field mField;
            // Replaces ViewPager's private mScroller field with a FixedSpeedScroller. If the
            // lookup or assignment throws, the exception is caught and the pager keeps its default
            // scroller.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(detailViewPager.getContext());
            mField.set(detailViewPager, mScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }


        // The adapter is set once; later page changes go through setmFragments instead of a new
        // adapter.
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.addOnPageChangeListener(this);

        question_note_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNoteModel(true);
            }
        });

        know_note_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkNoteModel(false);

            }
        });

    }

    /**
     * The tab layout's visibility acts as the mode flag: question mode shows it and reloads
     * categories, while knowledge mode hides it and shows one fragment. Tapping the already active
     * mode does nothing, and so does any tap before the tab layout has first been looked up.
     */
    private void checkNoteModel(boolean isQuestion) {

        if (isQuestion) {
            if (mTabLayout != null && mTabLayout.getVisibility() != View.VISIBLE) {
                mTabLayout.setVisibility(View.VISIBLE);
                initData();
                question_note_icon.setBackgroundResource(R.drawable.not_bg_left_2);
                question_note_icon.setTextColor(Color.parseColor("#FFFFFF"));

                know_note_icon.setBackgroundResource(R.drawable.not_bg_right_2);
                know_note_icon.setTextColor(Color.parseColor("#ff226cff"));
            }

        } else {
            if (mTabLayout != null && mTabLayout.getVisibility() == View.VISIBLE) {

                mTabLayout.setVisibility(View.GONE);
                initKnowledgeNoteData();
                question_note_icon.setBackgroundResource(R.drawable.not_bg_left_1);
                question_note_icon.setTextColor(Color.parseColor("#ff226cff"));

                know_note_icon.setBackgroundResource(R.drawable.not_bg_right_1);
                know_note_icon.setTextColor(Color.parseColor("#FFFFFF"));
            }

        }
    }

    /**
     * Fetches the current delete setting once and draws the switch icon from it; on failure,
     * isDelete keeps its initial empty value.
     */
    private void getDeleteConfig() {

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onDeleteconfig()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DeleteconfigBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for one item, since the call yields a single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DeleteconfigBean> result) {
                        // The icon is only changed on a successful reply; errors are ignored.
                        if (result.isSuccess()) {
                            isDelete = result.getData().getIsDelete();
                            if (isDelete.equals("0")) {
                                icon_switch.setBackgroundResource(R.drawable.icon_question_switch);
                            } else {
                                icon_switch.setBackgroundResource(R.drawable.icon_question_switched);
                            }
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
     * Loads the top-level categories and hands them to setTopLevel on the main thread; it is also
     * called again when switching back to question mode.
     */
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
                        // The progress dialog is dismissed on any reply that arrives, before the
                        // success check.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<CategoryBean> data = result.getData().getCategoryList();
                            setTopLevel(data);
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
     * Replaces all pages with a single KnowledgeCollFragment and removes every tab, so no
     * tab-selection callback runs and index keeps its previous value.
     */
    private void initKnowledgeNoteData() {
        if (mFragmentPager != null) {
            // Emptying the adapter first drops the old pages before the shared list is cleared and
            // refilled.
            mFragmentPager.setmFragments(new ArrayList<>());
        }


        showFragmentList.clear();
        Tabmap.clear();

        if (mTabLayout != null) {
            mTabLayout = null;
        }

        mTabLayout = (TabLayout) $(R.id.tabLayout);
        mTabLayout.removeAllTabs();
        mTabLayout.clearOnTabSelectedListeners();

        KnowledgeCollFragment kf = new KnowledgeCollFragment();
        // A refresh from the fragment toggles the activity's edit mode.
        kf.setRefreshListener(() -> {
            changeEditStatus();
        });
        showFragmentList.add(kf);

        setFragments(showFragmentList);


    }

    /**
     * Rebuilds the tabs, Tabmap and pages from the category list; a null or empty list leaves the
     * current screen unchanged.
     */
    public void setTopLevel(List<CategoryBean> data) {
        if (data != null && !data.isEmpty()) {
            if (mFragmentPager != null) {
                mFragmentPager.setmFragments(new ArrayList<>());
            }

            showFragmentList.clear();
            Tabmap.clear();

            if (mTabLayout != null) {
                mTabLayout = null;
            }

            // The tab layout is looked up again and emptied, along with its listeners, so tabs and
            // selection callbacks from an earlier load do not remain.
            mTabLayout = (TabLayout) $(R.id.tabLayout);
            mTabLayout.removeAllTabs();
            mTabLayout.clearOnTabSelectedListeners();

            for (int i = 0; i < data.size(); i++) {
                CategoryBean topLevel = data.get(i);

                // The first category becomes the global selected id, matching the tab that addTab
                // selects first.
                if (i == 0) {
                    OnlineCourseApplication.getInstance().setMainSelectId(topLevel.getCatelogId());
                }

                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setTag(topLevel.getCatelogId());
                mTabLayout.addTab(tab);
                // Duplicate catalog ids would overwrite an entry here while still adding a tab, so
                // the map positions would no longer match the tabs.
                Tabmap.put(topLevel.getCatelogId(), topLevel.getAllName());
                if (i == 0) {
                    mTabLayout.getTabAt(0).setCustomView(getSelectTabView(topLevel.getAllName()));
                } else {
                    mTabLayout.getTabAt(i).setCustomView(getTabView(topLevel.getAllName()));
                }

                // Each page gets its catalog id, the screen type and the second catalog id from
                // the same category.
                CollectionFragment munuFragment = new CollectionFragment(topLevel.getCatelogId(), relateType,topLevel.getCatelogId1());
                munuFragment.setRefreshListener(() -> {
                    changeEditStatus();
                });
                showFragmentList.add(munuFragment);
            }


            // The listener is added after all tabs exist, so the selections made during addTab do
            // not reach it.
            mTabLayout.addOnTabSelectedListener(selectlistener);

            setFragments(showFragmentList);

            // The first tab is already selected by addTab, so its listener is run directly to sync
            // the page index and edit view once the fragments are set.
            selectlistener.onTabSelected(mTabLayout.getTabAt(0));

        }
    }

    /**
     * Swaps the adapter's pages on the UI thread and returns the pager to the first page.
     */
    public void setFragments(ArrayList<Fragment> fragmentList) {

        runOnUiThread(() -> {
            //使用adapter数据更新,不需要再去viewpager.setAdapter();
            if (mFragmentPager != null) {
                mFragmentPager.setmFragments(fragmentList);

                detailViewPager.setCurrentItem(0, false);
            }

        });

    }


    /**
     * Unselected style: grey text. It uses the same layout as getSelectTabView, with the circle
     * view hidden.
     */
    public View getTabView(String title) {
        View tab = LayoutInflater.from(this).inflate(R.layout.item_question_tab, null);

        TextView tv_title = tab.findViewById(R.id.name);
        tv_title.setText(title);

        tv_title.setTextColor(Color.parseColor("#FF666666"));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.findViewById(R.id.circle).setVisibility(View.INVISIBLE);

        return tab;
    }

    /**
     * Selected style: blue text. It is otherwise the same as getTabView.
     */
    public View getSelectTabView(String title) {
        View tab = LayoutInflater.from(this).inflate(R.layout.item_question_tab, null);

        TextView tv_title = tab.findViewById(R.id.name);
        tv_title.setText(title);

        tv_title.setTextColor(Color.parseColor("#FF226CFF"));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.findViewById(R.id.circle).setVisibility(View.INVISIBLE);

        return tab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A swipe selects the matching tab, which runs onTabSelected and updates index and the edit
     * view.
     */
    @Override
    public void onPageSelected(int position) {
        if (mTabLayout != null) {
            // The tab may be missing, as in knowledge mode where all tabs are removed.
            if (mTabLayout.getTabAt(position) != null) {
                mTabLayout.getTabAt(position).select();
            }
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Flips the local flag before sending it, so the request carries the new value. For example,
     * "0" becomes "1" and sends "1". Any value other than "0", including the empty initial one,
     * becomes "0".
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
                            // The icon is drawn from the already flipped flag, and only when the
                            // server reports success.
                            if (isDelete.equals("0")) {
                                icon_switch.setBackgroundResource(R.drawable.icon_question_switch);
                            } else {
                                icon_switch.setBackgroundResource(R.drawable.icon_question_switched);
                            }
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
     * Edit mode of the header; changeEditStatus pushes it to the current page, and onTabSelected
     * copies it back from the page.
     */
    private boolean isEdit = false;

    /**
     * Flips edit mode, updates the header and passes the new state to the page at index, but only
     * when index is inside the list.
     */
    private void changeEditStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isEdit = !isEdit;
                setEditView();
                if (showFragmentList != null && !showFragmentList.isEmpty() && index < showFragmentList.size()) {
                    ((CollectionFragment) showFragmentList.get(index)).changeStatus(isEdit);
                }
            }
        });
    }

    /**
     * In edit mode the cancel button shows and the right-hand header group hides; otherwise the
     * reverse.
     */
    private void setEditView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.ll_cancel).setVisibility(isEdit ? View.VISIBLE : View.GONE);
                findViewById(R.id.right_ll).setVisibility(isEdit ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initClick() {
        findViewById(R.id.setting_ll).setOnClickListener(this);
        findViewById(R.id.setting).setOnClickListener(this);
        findViewById(R.id.button_switch).setOnClickListener(this);
        findViewById(R.id.edit_ll).setOnClickListener(this);
        findViewById(R.id.ll_cancel).setOnClickListener(this);
    }

    /**
     * The settings row reveals the setting view, and tapping that view hides it again. Edit and
     * cancel both toggle edit mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_ll:
                findViewById(R.id.setting).setVisibility(View.VISIBLE);
                break;
            case R.id.setting:
                findViewById(R.id.setting).setVisibility(View.GONE);
                break;

            case R.id.button_switch:
                switchCheck();
                break;
            case R.id.edit_ll:
                changeEditStatus();
                break;
            case R.id.ll_cancel:
                changeEditStatus();
                break;
            default:
        }
    }

    /**
     * Layout used by onCreate for setContentView.
     */
    protected int getLayoutId() {
        return R.layout.activity_question_collection;
    }
}
