/*
 * Builds a tabbed pager with one child page per CourseSonLabelDTO in the CourseParentLabelDTO
 * passed as "tabParam". init copies the label list into cacheList, hands it to
 * PlanCoursePagerAdapter, links the TabLayout to the NoScrollViewPager, and selects the first tab.
 * The selected tab shows its title in a custom blue TextView, which is removed again when the tab
 * loses selection.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseFragment;
import com.galtelor.onlinecourse.course.adapter.PlanCoursePagerAdapter;
import com.galtelor.onlinecourse.course.bean.CourseParentLabelDTO;
import com.galtelor.onlinecourse.course.bean.CourseSonLabelDTO;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;

import java.util.List;

public class PlanCoursePagerFragment extends CommonBaseFragment {
    @BindView(R.id.tab_layout_course)
    TabLayout id_tab_layout;
    @BindView(R.id.view_pager_course)
    NoScrollViewPager id_view_pager;
    private PlanCoursePagerAdapter pagerAdapter;
    private CourseSonLabelDTO[] cacheList;

    private CourseParentLabelDTO tabDTO;
    int curIndex = 0;
    @Override
    public void init() {
        tabDTO = (CourseParentLabelDTO) getArguments().getSerializable("tabParam");
        List<CourseSonLabelDTO> tabArr = tabDTO.getDataList();
        // With no labels the method returns before any adapter is set, leaving an empty pager and
        // no tabs.
        if (tabArr == null || tabArr.size() == 0) return;
        // The adapter takes an array, so the list is copied element by element in the same order.
        cacheList = new CourseSonLabelDTO[tabArr.size()];
        for (int i = 0; i < tabArr.size(); i++) {
            cacheList[i] = tabArr.get(i);
        }
        if (cacheList == null || cacheList.length == 0) return;
        pagerAdapter = new PlanCoursePagerAdapter(getChildFragmentManager(), cacheList);
        id_view_pager.setAdapter(pagerAdapter);
        id_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new TextView is built on every selection and replaces the tab's default view.
                TextView tabSelect = new TextView(getContext());
                // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so the size set
                // is 14sp.
                tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        14, getResources().getDisplayMetrics()));
                tabSelect.setTextColor(Color.parseColor("#226CFF"));
                tabSelect.setText(tab.getText());
                tab.setCustomView(tabSelect);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view restores the tab's default title view.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        id_view_pager.setOffscreenPageLimit(0);
        // Tabs are created from the adapter here, after the listener was added, so the listener
        // already applies to them.
        id_tab_layout.setupWithViewPager(id_view_pager);
        // Selecting the first tab explicitly gives it the highlighted custom view from the start.
        id_tab_layout.getTabAt(0).select();
        id_view_pager.setCurrentItem(curIndex);

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_plan_course_pager;
    }

    public CourseParentLabelDTO getTabDTO() {
        return tabDTO;
    }
}
