/*
 * Shows one child page per course label under a tab strip. Once the base class calls loadData,
 * refreshCourseLabel builds the tabs, a label-id-to-name map and the page fragments together. The
 * map's insertion order matches tab and page order, and tab selection and pager selection each
 * drive the other so they stay in step. An overlay with a flow layout of all labels offers another
 * way to jump to a page. The constructor's arguments and the special-type flag survive recreation
 * by being written to the saved state, with the lists stored as Gson JSON.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.adapter.AllTagAdapter;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.home.model.HomeProvinceEntity;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeTabV4Fragment extends BaseHomeTabFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private List<HomeLabelBean> courseLabelList = new ArrayList<>();
    private TabLayout mTabLayout;
    private NoScrollViewPager detailViewPager;
    private DynamicFragmentAdapter mFragmentPager;
    /**
     * Rebuilt on every refreshCourseLabel. Holds the pages handed to the pager adapter, in tab
     * order.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private String parentLabelId;
    private FlowTagLayout flowTagLayout;
    private LinearLayout allList;
    private AllTagAdapter allTagAdapter;
    private List<HomeProvinceEntity> provinceList = new ArrayList<>();
    private boolean hasProvince;
    /**
     * Read only when pages are built, so changing it afterward does not reach HomeCourseFragment
     * pages that already exist.
     */
    boolean isSpecialType = false;


    public HomeTabV4Fragment() {
    }

    /**
     * What the constructor is given is carried through the saved instance state, so a fragment
     * recreated by the system through the empty constructor gets it back in onCreate.
     */
    public HomeTabV4Fragment(String parentLabelId, List<HomeLabelBean> courseLabelList, boolean hasProvince, List<HomeProvinceEntity> provinceList) {
        this.parentLabelId = parentLabelId;
        this.courseLabelList = courseLabelList;
        this.hasProvince = hasProvince;
        this.provinceList = provinceList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            parentLabelId = savedInstanceState.getString("parentLabelId");
            // Gson turns a saved null list into the JSON text null and back into null, so
            // courseLabelList can be null after recreation. initData checks for that.
            courseLabelList = new Gson().fromJson(savedInstanceState.getString("courseLabelList"), new TypeToken<List<HomeLabelBean>>() {}.getType());
            hasProvince = savedInstanceState.getBoolean("hasProvince");
            provinceList = new Gson().fromJson(savedInstanceState.getString("provinceList"), new TypeToken<List<HomeProvinceEntity>>() {}.getType());
            isSpecialType = savedInstanceState.getBoolean("isSpecialType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("parentLabelId", parentLabelId);
        outState.putString("courseLabelList", new Gson().toJson(courseLabelList));
        outState.putBoolean("hasProvince", hasProvince);
        outState.putString("provinceList", new Gson().toJson(provinceList));
        outState.putBoolean("isSpecialType", isSpecialType);
    }

    public boolean isSpecialType() {
        return isSpecialType;
    }

    public void setSpecialType(boolean specialType) {
        isSpecialType = specialType;
    }

    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(getLayout(), container, false);
        initView();
        initClick();
        return view;
    }

    private void initView() {
        flowTagLayout = view.findViewById(R.id.flowTagLayout);
        allList = view.findViewById(R.id.allList);
        mTabLayout = view.findViewById(R.id.id_stickynavlayout_indicator);
        detailViewPager = view.findViewById(R.id.detail_viewpager);
        // Keeps the current page plus one neighbour on each side attached.
        detailViewPager.setOffscreenPageLimit(1);
        // Swaps ViewPager's private scroller for a FixedSpeedScroller through reflection, so page
        // animations use that class. If the field is missing or cannot be set, the exception is
        // ignored and the default scroller stays.
        try {
            Field vpc = ViewPager.class.getDeclaredField("mScroller");//得到ViewPager中定义的私有变量mScroller
            vpc.setAccessible(true);
            //直接new了一个我们自己定义的Scroller
            FixedSpeedScroller mScroller = new FixedSpeedScroller(detailViewPager.getContext());
            vpc.set(detailViewPager, mScroller);//设置mScroller
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {
        }
        mFragmentPager = new DynamicFragmentAdapter(getChildFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.addOnPageChangeListener(this);
    }

    private void initClick() {
        // Both views route to onClick below, which tells them apart by id.
        allList.setOnClickListener(this::onClick);
        view.findViewById(R.id.question_lab_add_img).setOnClickListener(this::onClick);
    }


    private void initData() {
        // With a null or empty label list, no tabs or pages are made and the pager stays empty.
        if (courseLabelList != null && courseLabelList.size() > 0) {
            refreshCourseLabel(courseLabelList);
        }
    }

    /**
     * Insertion order lets a label's position in the key set stand for its tab and page index,
     * which onTabSelected relies on. A repeated label id keeps its first position and overwrites
     * the name, so the map then has fewer entries than there are tabs.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap();

    /**
     * Requires mContext to hold an Activity, since the whole rebuild is posted with runOnUiThread.
     */
    private void refreshCourseLabel(List<HomeLabelBean> courseLabelList) {
        ((Activity) mContext.get()).runOnUiThread(() -> {
            int selectNum = 0;
            Tabmap.clear();
            showFragmentList.clear();
            if (mTabLayout == null) {
                mTabLayout = view.findViewById(R.id.id_stickynavlayout_indicator);
            }
            mTabLayout.removeAllTabs();
            // The selection listener is removed before tabs are added. TabLayout selects the first
            // tab added to an empty strip, and that selection must not drive the pager before the
            // page list exists.
            mTabLayout.clearOnTabSelectedListeners();
            for (int i = 0; i < courseLabelList.size(); i++) {
                HomeLabelBean homeLabelBean = courseLabelList.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setTag(homeLabelBean.getLabelId());
                mTabLayout.addTab(tab);
                Tabmap.put(homeLabelBean.getLabelId(), homeLabelBean.getLabelName());

                // Tab 0 starts with the selected look because TabLayout selected it automatically
                // while no listener was attached to restyle it.
                if (i == 0) {
                    mTabLayout.getTabAt(0).setCustomView(getSelectTabView(homeLabelBean.getLabelName()));
                } else {
                    mTabLayout.getTabAt(i).setCustomView(getTabView(homeLabelBean.getLabelName()));
                }
                // If several labels have id 9999, the last one wins. With none, tab 0 stays the
                // start tab.
                if (homeLabelBean.getLabelId().equals("9999")) {
                    selectNum = i;
                }
                // Only label id 8888 gets a FreeLiveFragment, keyed by its parent id. Every other
                // label gets a HomeCourseFragment for its own id and type.
                if (homeLabelBean.getLabelId().equals("8888")) {
                    FreeLiveFragment tabFragment = new FreeLiveFragment(homeLabelBean.getParentId());
                    showFragmentList.add(tabFragment);
                } else {
                    HomeCourseFragment tabFragment = new HomeCourseFragment(parentLabelId, homeLabelBean.getLabelId(), homeLabelBean.getLabelType(), hasProvince, provinceList);
                    tabFragment.setSpecialType(isSpecialType);
                    showFragmentList.add(tabFragment);
                }
            }
            mTabLayout.addOnTabSelectedListener(tabSelectedListener);
            // setFragments runs straight away here because this code is already on the UI thread.
            // The pager therefore has its pages and sits on page 0 before any tab is selected.
            setFragments(showFragmentList);
            // For selectNum 3, tab 3 becomes selected: onTabUnselected restyles tab 0,
            // onTabSelected restyles tab 3, and the pager moves to page 3. For selectNum 0 the tab
            // is already selected, so only the empty onTabReselected runs and page 0 stays.
            mTabLayout.selectTab(mTabLayout.getTabAt(selectNum));
        });
    }

    /**
     * Position of the last tab selected. It is worked out in onTabSelected and given to
     * AllTagAdapter when the overlay opens.
     */
    int index = 0;

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            // Walks the map in insertion order to find the tag's position. For keys A, B, C and
            // tab B, the loop stops with index 1 and the pager shows page 1.
            index = 0;
            for (String key : Tabmap.keySet()) {
                if (key.equals(String.valueOf(tab.getTag()))) {
                    break;
                }
                index++;
            }
            detailViewPager.setCurrentItem(index, false);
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
     * Unselected look: grey 14sp text. The view is inflated with a null parent, so layout params
     * from the XML root are not applied.
     */
    public View getTabView(String title) {
        View tabview = LayoutInflater.from(mContext.get()).inflate(R.layout.tab_item_home, null);
        TextView theme = (TextView) tabview.findViewById(R.id.textView);
        theme.setText(title);
        theme.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        theme.setTextColor(Color.parseColor("#999999"));
        return tabview;
    }

    /**
     * Selected look: same layout and size as getTabView, but with blue text.
     */
    public View getSelectTabView(String title) {
        View view = LayoutInflater.from(mContext.get()).inflate(R.layout.tab_item_home, null);
        TextView theme = view.findViewById(R.id.textView);
        theme.setText(title);
        theme.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        theme.setTextColor(Color.parseColor("#226CFF"));
        return view;
    }

    /**
     * Resets the pager to page 0 after swapping in the list. Nothing happens if the adapter has
     * not been created yet.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        ((Activity) mContext.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    detailViewPager.setCurrentItem(0, false);
                }

            }
        });
    }

    /**
     * Treats the index from AllTagAdapter as the label's position in courseLabelList, and so as
     * its page position, since the adapter is filled from that list.
     */
    private AllTagAdapter.ClickListener allClickListener = new AllTagAdapter.ClickListener() {
        @Override
        public void onClick(HomeLabelBean bean, int index) {
            // The pager's onPageSelected then selects the matching tab.
            detailViewPager.setCurrentItem(index, false);
            allList.setVisibility(View.GONE);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the overlay backdrop itself closes it.
            case R.id.allList:
                allList.setVisibility(View.GONE);
                break;
            case R.id.question_lab_add_img:
                // A new adapter is built each time the overlay opens, given the current tab
                // position held in index.
                allTagAdapter = new AllTagAdapter(mContext.get(),index);
                flowTagLayout.setAdapter(allTagAdapter);
                allTagAdapter.addAll(courseLabelList);
                allTagAdapter.setClickListener(allClickListener);
                allList.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step when the page changes through setCurrentItem. The tab
        // listener then calls setCurrentItem with the same position, which leaves the pager on
        // that page.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_tab;
    }
}
