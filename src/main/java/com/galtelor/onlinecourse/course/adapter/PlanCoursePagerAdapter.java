/*
 * Pages through an array of CourseSonLabelDTO tabs, creating one PlanCourseItemFragment per tab
 * and passing the tab in its arguments under the key "tabParam". getRelation maps an existing
 * fragment back to its tab for the base class and returns null for any other fragment type. Page
 * titles come from the cached tab array by position.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.course.bean.CourseSonLabelDTO;
import com.galtelor.onlinecourse.course.fragment.PlanCourseItemFragment;
import com.galtelor.onlinecourse.module_im.adapter.base.AFragmentStatePagerAdapter;

public class PlanCoursePagerAdapter extends AFragmentStatePagerAdapter<CourseSonLabelDTO> {

    public PlanCoursePagerAdapter(FragmentManager fm, CourseSonLabelDTO[] tabs) {
        super(fm, tabs);
    }

    @Override
    protected CourseSonLabelDTO getRelation(Fragment item) {
        if (item instanceof PlanCourseItemFragment) {
            return ((PlanCourseItemFragment) item).getTabDTO();
        }
        return null;
    }

    @Override
    protected Fragment initFragment(CourseSonLabelDTO tabParam) {
        Fragment fragment = new PlanCourseItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tabParam", tabParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie within the cached tab array, or the array access throws
        // ArrayIndexOutOfBoundsException.
        return getCacheTabs()[position].getTitle();
    }


    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
