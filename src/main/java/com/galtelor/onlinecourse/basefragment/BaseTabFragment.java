/*
 * Shows a row of tabs above a pager of child fragments and keeps the two in step. Once the layout
 * is inflated, the pager gets a custom scroller and an adapter. If a TabsListener is set, its
 * TabBean entries are turned by setTabsAndFrags into tabs, an id-to-title map and the adapter's
 * fragment list. Selecting a tab restyles it and moves the pager to that tab's position in the
 * map, and a page change in turn selects the matching tab.
 */
package com.galtelor.onlinecourse.basefragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BaseTabFragment extends Fragment implements IBaseTabFragment, ViewPager.OnPageChangeListener {

    /**
     * Set by the context constructor or, if still null, in onAttach; used to inflate the tab
     * views.
     */
    protected Context mContext;

    protected View view;
    protected NoScrollViewPager detailViewPager; //ViewPager切换
    protected TabLayout mTabLayout; //tab切换
    protected DynamicFragmentAdapter mFragmentPager; //切换页Adapter
    protected ArrayList<Fragment> showFragmentList = new ArrayList<>(); //集合Fragment
    protected TextView mUnreadNumTv;  //未读总数
    /**
     * Only read in onCreateView, so it must be set before the view is created for its tabs to be
     * built there.
     */
    private TabsListener listener;

    public BaseTabFragment() {
    }

    public BaseTabFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mContext == null) {
            mContext = context;
        }
    }

    public void setListener(TabsListener listener) {
        this.listener = listener;
    }
    //tabs显示集合
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<String, String>();
    /**
     * One tab: its id is used as the tab tag and map key, its title is shown on the tab, and its
     * fragment fills the page.
     */
    public static class TabBean {
        public TabBean(String tabId, String tabTitle) {
            this.TabId = tabId;
            this.TabTitle = tabTitle;
        }
        String TabId;
        String TabTitle;

        Fragment fragment;              //布局fragment
        public String getTabId() {
            return TabId;
        }
        public void setTabId(String tabId) {
            TabId = tabId;
        }
        public String getTabTitle() {
            return TabTitle;
        }
        public void setTabTitle(String tabTitle) {
            TabTitle = tabTitle;
        }
        public Fragment getFragment() {
            return fragment;
        }
        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Set to the first tab's id on each rebuild.
     */
    private String showLabelID = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tab layout and pager are looked up here, before setTabsAndFrags runs, since it uses
        // both.
        view = inflater.inflate(R.layout.base_tab_fragment_layout, container, false);
        initTabLayout();
        initView();

        if (listener != null) {
            List<TabBean> list = listener.getTabs();
            setTabsAndFrags(list);
        }
        return view;
    }

    private void initTabLayout() {
        mTabLayout = view.findViewById(R.id.tabLayout);
    }

    private void initView() {
        detailViewPager = view.findViewById(R.id.detail_viewpager);
        // Keeps up to four pages on each side of the current one alive, so nearby child fragments
        // are not torn down when switching tabs.
        detailViewPager.setOffscreenPageLimit(4);
        try {
            // Replaces the pager's private scroller by reflection; if the field cannot be found or
            // set, the exception is swallowed and the default scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(detailViewPager.getContext());
            mScroller.set(detailViewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        // The child fragment manager makes the pages children of this fragment.
        mFragmentPager = new DynamicFragmentAdapter(this.getChildFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.addOnPageChangeListener(this);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            // The tag holds the tab id, which is mapped back to its title to rebuild the view in
            // the selected style.
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            // The pager index is the id's position in the map's insertion order; for ids a, b, c,
            // selecting c gives index 2. An id missing from the map leaves index equal to the map
            // size.
            int index = 0;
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

    public View getTabView(String labelType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView name = (TextView) v.findViewById(R.id.txt_title);
        name.setText(labelType);
        View title = v.findViewById(R.id.img_title);
        title.setVisibility(View.INVISIBLE);
        View tra = v.findViewById(R.id.img_tra);
        tra.setVisibility(View.GONE);
        return v;
    }

    public View getSelectTabView(String labelType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView name = (TextView) v.findViewById(R.id.txt_title);
        name.setText(labelType);
        name.setTextColor(getResources().getColor(R.color.blue2));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        View title = v.findViewById(R.id.img_title);
        title.setVisibility(View.VISIBLE);
        View tra = v.findViewById(R.id.img_tra);   //渐变色条移除
        tra.setVisibility(View.GONE);
        return v;
    }

    /**
     * Rebuilds tabs and pages on the UI thread. The fragment must be attached for getActivity to
     * work, and the list must not be empty, because its first entry is read unconditionally.
     */
    public void setTabsAndFrags(List<TabBean> list) {
        getActivity().runOnUiThread(() -> {
                    Tabmap.clear();
                    showFragmentList.clear();
                    if (mTabLayout == null) {
                        mTabLayout = view.findViewById(R.id.tabLayout);
                    }
                    mTabLayout.removeAllTabs();
                    // Listeners are removed before tabs are added, so adding runs no selection
                    // callback against a half-built map; the first tab, which is selected
                    // automatically when added, is therefore styled by hand below.
                    mTabLayout.clearOnTabSelectedListeners();
                    showLabelID = list.get(0).getTabId();
                    for (int i = 0; i < list.size(); i++) {
                        TabBean tabBean = list.get(i);
                        TabLayout.Tab tab = mTabLayout.newTab();
                        tab.setTag(tabBean.getTabId());
                        mTabLayout.addTab(tab);
                        // A repeated id overwrites its entry, so the map can hold fewer entries
                        // than there are tabs and pages.
                        Tabmap.put(tabBean.getTabId(),tabBean.getTabTitle());
                        if (i == 0) {
                            mTabLayout.getTabAt(0).setCustomView(getSelectTabView(tabBean.getTabTitle()));
                        } else {
                            TabLayout.Tab tempTab = mTabLayout.getTabAt(i);
                            tempTab.setCustomView(getTabView(tabBean.getTabTitle()));
                        }
                        showFragmentList.add(tabBean.getFragment());
                    }
                    // Reattached only after every tab and map entry exists.
                    mTabLayout.addOnTabSelectedListener(tabSelectedListener);
                    setFragments(showFragmentList);
                }
            );
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter exists only after onCreateView; before that the call does nothing.
                // After a swap the pager returns to the first page.
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    detailViewPager.setCurrentItem(0, false);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab fires the selection callback, which sets the pager to the page it is
        // already on, so the two stay in step without looping.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Supplies the tabs when the view is created.
     */
    public interface TabsListener {
        List<TabBean> getTabs();
    }
}
