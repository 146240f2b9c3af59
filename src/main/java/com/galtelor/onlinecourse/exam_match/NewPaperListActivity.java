/*
 * Shows exam paper lists grouped by category, with one tab and one PaperListFragment page per
 * category. Each time the screen resumes it requests category statistics for the current member,
 * upserts them into the local database, reads the full category list back, and rebuilds the tabs
 * and pager from it. Tab selection and pager position are kept in step by the tab listener and
 * onPageSelected. The selected category id is cached per member and used to choose the starting
 * tab, and a catelogId extra can also pick it.
 */
package com.galtelor.onlinecourse.exam_match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.fragment.PaperListFragment;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabAddActivity;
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

public class NewPaperListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private LinearLayout addBank;
    private TabLayout mTabLayout;
    private DynamicFragmentAdapter mFragmentPager;
    private NoScrollViewPager detailViewPager;
    private String catelogId = "";
    private ArrayList<Fragment> showFragmentList=new ArrayList<>();
    private LinkedHashMap<String,String> Tabmap = new LinkedHashMap<>();
    private boolean tabAction = true;
    private boolean pagerAction = true;
    private String memberId;
    private String cacheTabId;
    private CategoryBean selectCatelog;
    private String examTypeId;
    private TextView title_tv;
    private String ExamTypeName;

    /**
     * The cache key is the member id followed by a fixed suffix, so memberId must be loaded before
     * this or getQuestionSelectId is called.
     */
    public void setQuestionSelectId(String tabId) {
        ACacheDataUtil.getInstance().saveStringData(memberId + "questionTabId", tabId);
    }
    public String getQuestionSelectId()
    {
        return ACacheDataUtil.getInstance().getStringData(memberId + "questionTabId");
    }
    /**
     * No catelogId extra is put here, so activities opened this way read it as null and pick their
     * starting tab from the cached id alone.
     */
    public static void start(Context context,String id,String title) {
        Intent intent = new Intent(context, NewPaperListActivity.class);
        intent.putExtra("examTypeId", id);
        intent.putExtra("ExamTypeName", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // memberId is read before getQuestionSelectId because the cache key depends on it;
        // cacheTabId is read only once, here, and later rebuilds on resume reuse this value.
        memberId = ACacheDataUtil.getInstance().getMemberId();
        cacheTabId = getQuestionSelectId();
        catelogId = getIntent().getStringExtra("catelogId");
        examTypeId = getIntent().getStringExtra("examTypeId");
        ExamTypeName = getIntent().getStringExtra("ExamTypeName");
        initView();
        initClick();
    }

    private void initView(){
        // setContentView must already have run, or these lookups return null.
        addBank = (LinearLayout) findViewById(R.id.add_bank);
        title_tv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText(ExamTypeName);
        detailViewPager = (NoScrollViewPager) $(R.id.detail_viewpager);
        // Keeps up to four pages on each side of the current one alive, so nearby category
        // fragments are not recreated when switching tabs.
        detailViewPager.setOffscreenPageLimit(4);

        // Swap the ViewPager's internal scroller to control the page scroll speed
        try {
            // If the private field is missing or cannot be set, the exception is swallowed and the
            // pager keeps its default scroller.
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(detailViewPager.getContext());
            mScroller.set(detailViewPager,scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {
        }

        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.addOnPageChangeListener(this);
    }

    private void initClick() {
        addBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionLabAddActivity.start(mContext);
            }
        });

    }

    /**
     * Rebuilds every tab and page from scratch, so repeated calls on each resume replace rather
     * than append.
     */
    public void setTopLevel(List<CategoryBean> datas) {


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
                mTabLayout.clearOnTabSelectedListeners();
                int selectPosition = 0;
                // Tabs, Tabmap entries and fragments are added in the same loop, so index i refers
                // to the same category in all three; the LinkedHashMap keeps that insertion order
                // for the position lookup in onTabSelected.
                for (int i = 0; i < datas.size(); i++) {
                    CategoryBean levelOne = datas.get(i);
                    if (i == 0) {
                        OnlineCourseApplication.getInstance().setMainSelectId(levelOne.getCatelogId());
                    }

                    TabLayout.Tab tab = mTabLayout.newTab();
                    tab.setTag(levelOne.getCatelogId());
                    mTabLayout.addTab(tab);
                    // When both ids match, the later index wins: a catelogId match at 1 and a
                    // cached match at 3 leaves selectPosition at 3. A null cacheTabId matches
                    // nothing because equals(null) is false.
                    if (levelOne.getCatelogId().equals(cacheTabId)) {
                        selectPosition = i;
                    }
                    if (catelogId != null && levelOne.getCatelogId().equals(catelogId))
                        selectPosition = i;
                    Tabmap.put(levelOne.getCatelogId(), levelOne.getAllName());
                    // The first added tab is auto-selected by TabLayout before the listener is
                    // attached, so it gets the selected style here by hand.
                    if (i == 0) {
                        TabLayout.Tab showTab = mTabLayout.getTabAt(0);
                        showTab.setCustomView(getSelectTabView(levelOne.getAllName()));
                    } else {
                        TabLayout.Tab showTabOther = mTabLayout.getTabAt(i);
                        showTabOther.setCustomView(getTabView(levelOne.getAllName()));
                    }
                    PaperListFragment fragment=new PaperListFragment(levelOne,examTypeId);
                    showFragmentList.add(fragment);
                }
                // Attached only after all tabs exist, so adding tabs does not fire selection
                // callbacks.
                mTabLayout.addOnTabSelectedListener(selectlistener);
                setFragments(showFragmentList);
                // With selectPosition 0 the tab is already selected, this only reaches the empty
                // onTabReselected, and the main select id stays the one set for i == 0; any other
                // position runs onTabSelected, restyling tabs and moving the pager.
                mTabLayout.selectTab(mTabLayout.getTabAt(selectPosition));
            }
        });
    }

    /**
     * Same layout as getSelectTabView, but the circle is INVISIBLE rather than GONE, so it still
     * takes up space and the tab width does not change between states.
     */
    public View getTabView(String name) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_question_tab, null);
        TextView tv_name = (TextView) v.findViewById(R.id.name);
        tv_name.setText(name);
        View circle = v.findViewById(R.id.circle);
        circle.setVisibility(View.INVISIBLE);
        return v;
    }

    public View getSelectTabView(String name) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_question_tab, null);
        TextView tv_name = (TextView) v.findViewById(R.id.name);
        tv_name.setText(name);
        tv_name.setTextColor(getResources().getColor(R.color.blue4));
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View circle = v.findViewById(R.id.circle);
        circle.setVisibility(View.VISIBLE);
        return v;
    }

    private TabLayout.OnTabSelectedListener selectlistener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag holds the category id set in setTopLevel; its name is looked up in Tabmap to
            // rebuild the styled view.
            OnlineCourseApplication.getInstance().setMainSelectId(String.valueOf(tab.getTag()));
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            int position = 0;

            // Finds the tab index by counting keys in insertion order; this matches tab indices
            // only while every category id is distinct, since a repeated id keeps the slot of its
            // first occurrence.
            for (String s : Tabmap.keySet()) {
                if (s.equals(String.valueOf(tab.getTag()))) {
                    setQuestionSelectId(s);
                    break;
                }
                position++;
            }

            tabAction = false;
            if (pagerAction) {
                // Jumps without animation. The resulting onPageSelected selects the same tab
                // again, which lands in the empty onTabReselected, so the tab and pager callbacks
                // do not loop.
                detailViewPager.setCurrentItem(position, false);
            }
            tabAction = true;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Runs at once when already on the UI thread, as when called from setTopLevel; the pager is
     * reset to page 0 before setTopLevel selects the wanted tab.
     */
    public void setFragments(final ArrayList<Fragment> fragments) {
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

    private void initData() {
        // Called from onResume, so the categories are fetched again on every return to this
        // screen.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onStaticsnew(ACacheDataUtil.getInstance().getMemberId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<StaticsnewBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so at most one response reaches onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<StaticsnewBean> response) {
                        DialogMaker.dismissProgressDialog();
                        // On an unsuccessful response nothing is rebuilt and the current tabs stay
                        // as they were.
                        if(response.isSuccess()){
                            List<CategoryBean> datas = response.getData().getCategoryList();
                            List<String> sqlStrs = new ArrayList<>();
                            for (CategoryBean b : datas) {
                                sqlStrs.add(b.toSqlString());
                            }
                            // A database write failure is only logged; the list is still read
                            // back, so previously stored categories are shown.
                            try {
                                DataBaseService.getInstance().inOrUpCatelogInfo(sqlStrs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getDataFromDataBase();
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

    private void getDataFromDataBase() {
        List<CategoryBean> list = DataBaseService.getInstance().getAllCollcategoryList();
        // A null or empty list leaves the existing tabs and pages unchanged.
        if (list != null && list.size() > 0) {
            selectCatelog=list.get(0);
            setTopLevel(list);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tab strip following swipes; selecting the tab runs onTabSelected, whose
        // setCurrentItem targets the page already showing.
        mTabLayout.getTabAt(i).select();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * onCreate inflates whatever this returns.
     */
    protected int getLayoutId() {
        return R.layout.activity_paper_list;
    }
}
