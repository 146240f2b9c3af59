/*
 * Shows one second-level course category as a pager of third-level pages. initData reads the
 * category from the "tabParam" argument. initView then takes its third-level labels, or uses the
 * category itself as the only page when it has none. initViewPager copies the parent's settings
 * onto each label before passing them to the pager adapter. The tab strip is hidden for a single
 * page; otherwise it is linked to the pager, and the selected tab gets a blue custom TextView.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxLazyLoadFragment;
import com.galtelor.onlinecourse.databinding.FragmentHomeCourseLevel2Binding;
import com.galtelor.onlinecourse.home.adapter.HomeCourseLevel3PagerAdapter;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 类描述：课程分类页面
 */
public class HomeCourseLevel2Fragment extends RxLazyLoadFragment<FragmentHomeCourseLevel2Binding> {

    private HomeCourseLevel3PagerAdapter pagerAdapter;
    private HomeLabelBean tabDTO;
    /**
     * Page shown after the tabs are linked; nothing shown changes it, so the first page opens.
     */
    int curIndex = 0;
    private HomeLabelBean[] cacheList;

    public HomeLabelBean getTabDTO() {
        return tabDTO;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return R.layout.fragment_home_course_level_2;
    }

    @Override
    protected void initData() {
        // A missing key makes getSerializable return null, and initView then fails on tabDTO.
        tabDTO = (HomeLabelBean) getArguments().getSerializable("tabParam");
    }

    @Override
    protected void initView() {
        List<HomeLabelBean> list = tabDTO.getThirdLabelInfo();

        // With no third-level labels, the category is flagged emptyThird and becomes the only
        // page, so the pager has at least one entry and the tab strip is hidden later.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            tabDTO.setEmptyThird(true);
            list.add(tabDTO);
        }
        //拿到数据,自己初始化三级标签页
        initViewPager(list);
    }

    //    初始化三级标签页和ViewPager
    private void initViewPager(List<HomeLabelBean> list) {
        binding.tabLayoutCourse.setVisibility(View.VISIBLE);
        binding.viewPagerCourse.setVisibility(View.VISIBLE);

        cacheList = new HomeLabelBean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Each label takes the parent's province and special-type settings, with the parent's
            // labelId stored as sonLabelId, before it goes into the array the adapter reads.
            list.get(i).setSpecialType(tabDTO.isSpecialType());
            list.get(i).setHasProvince(tabDTO.getHasProvince());
            list.get(i).setParentId(tabDTO.getParentId());
            list.get(i).setSonLabelId(tabDTO.getLabelId());
            list.get(i).setEmptyThird(tabDTO.isEmptyThird());
            list.get(i).setProvinceList(tabDTO.getProvinceList());
            cacheList[i] = list.get(i);
        }
        // initView never passes an empty list, so this return only guards direct calls.
        if (cacheList.length == 0) {
            return;
        }

        //ViewPager适配器选择器
        pagerAdapter = new HomeCourseLevel3PagerAdapter(getChildFragmentManager(), cacheList);
        binding.viewPagerCourse.setAdapter(pagerAdapter);


        if (tabDTO.isEmptyThird()) {
            binding.tabLayoutCourse.setVisibility(View.GONE);
        } else {
            binding.tabLayoutCourse.setVisibility(View.VISIBLE);
            binding.tabLayoutCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView textView = new TextView(getContext());
                    // applyDimension with the PX unit returns 14 unchanged, so the text is 14 sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                    textView.setTextColor(Color.parseColor("#226CFF"));
                    textView.setText(tab.getText());
                    tab.setCustomView(textView);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Clearing the custom view brings back the tab's default text style.
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            //设置预加载数量为0

            binding.viewPagerCourse.setOffscreenPageLimit(0);

            //三级标签关联viewpager
            binding.tabLayoutCourse.setupWithViewPager(binding.viewPagerCourse);
            //设置默认显示
            Objects.requireNonNull(binding.tabLayoutCourse.getTabAt(0)).select();
            // Selecting tab 0 just before this fires onTabSelected, so the first tab shows the
            // blue view; curIndex then moves to the matching page.
            binding.viewPagerCourse.setCurrentItem(curIndex);
        }
    }
}
