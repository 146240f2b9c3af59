/*
 * Shows one first-level label as a tab strip of its sub-labels over a ViewPager, with a panel that
 * can be opened to list every sub-label. initData reads the label from the "tabParam" argument.
 * initView then copies the parent's special type, province flag, id and province list onto each
 * sub-label and hands them to the pager adapter. Picking a sub-label in the panel moves the pager,
 * and the tab strip follows through setupWithViewPager.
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
import com.galtelor.onlinecourse.databinding.FragmentHomeCourseLevel1Binding;
import com.galtelor.onlinecourse.home.adapter.AllTagAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeCourseLevel2PagerAdapter;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;

import java.util.List;
import java.util.Objects;

public class HomeCourseLevel1Fragment extends RxLazyLoadFragment<FragmentHomeCourseLevel1Binding> {

    private HomeLabelBean tabDTO;

    private HomeCourseLevel2PagerAdapter pagerAdapter;

    private AllTagAdapter allTagAdapter;

    private HomeLabelBean[] cacheList;
    int curIndex = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home_course_level_1;
    }

    public HomeLabelBean getTabDTO() {
        return tabDTO;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // The arguments must be present and hold a HomeLabelBean under "tabParam", or this fails.
        tabDTO = (HomeLabelBean) arguments.getSerializable("tabParam");
    }

    @Override
    protected void initView() {
        initViewPager();
    }


    private void initViewPager() {

        List<HomeLabelBean> sonLabelInfo = tabDTO.getSonLabelInfo();
        // A label without sub-labels gets no pager, no tabs and no expand handler.
        if ((sonLabelInfo == null || sonLabelInfo.isEmpty())) {
            return;
        }

        binding.rlExpand.setOnClickListener(view -> {
            // The adapter is built again on each expand and given the currently selected tab
            // position.
            allTagAdapter = new AllTagAdapter(getContext(), binding.tlLevel2.getSelectedTabPosition());
            binding.flowTagLayout.setAdapter(allTagAdapter);
            allTagAdapter.addAll(sonLabelInfo);
            allTagAdapter.setClickListener((bean, position) -> {
                // false jumps straight to the page without a scroll animation.
                binding.detailViewpager.setCurrentItem(position, false);
                binding.llAllList.setVisibility(View.GONE);
            });
            binding.llAllList.setVisibility(View.VISIBLE);
        });
        binding.llAllList.setOnClickListener(view -> {
            binding.llAllList.setVisibility(View.GONE);
        });

        cacheList = new HomeLabelBean[sonLabelInfo.size()];

        for (int i = 0; i < sonLabelInfo.size(); i++) {
            // Changes the sub-label objects themselves, so each page gets the parent's settings.
            sonLabelInfo.get(i).setSpecialType(tabDTO.isSpecialType());
            sonLabelInfo.get(i).setHasProvince(tabDTO.getHasProvince());
            sonLabelInfo.get(i).setParentId(tabDTO.getLabelId());
            sonLabelInfo.get(i).setProvinceList(tabDTO.getProvinceList());
            cacheList[i] = sonLabelInfo.get(i);
        }

        if (cacheList.length != 0) {
            pagerAdapter = new HomeCourseLevel2PagerAdapter(getChildFragmentManager(), cacheList);
            binding.detailViewpager.setAdapter(pagerAdapter);

            binding.tlLevel2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView textView = new TextView(getContext());
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the
                    // selected tab's text is 14sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                    textView.setTextColor(Color.parseColor("#226CFF"));
                    textView.setText(tab.getText());
                    tab.setCustomView(textView);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Removing the custom view gives the tab back its default look.
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            binding.detailViewpager.setOffscreenPageLimit(0);
            binding.tlLevel2.setupWithViewPager(binding.detailViewpager);
            // requireNonNull throws if there is no tab at 0. At least one tab exists here because
            // cacheList is not empty.
            Objects.requireNonNull(binding.tlLevel2.getTabAt(0)).select();
            binding.detailViewpager.setCurrentItem(curIndex);
        }
    }
}
