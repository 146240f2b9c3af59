/*
 * Pager adapter that shows one PlanCoursePagerFragment for each CourseParentLabelDTO tab, drawing
 * on the tab array held by the base class. Each new fragment receives its tab in its arguments
 * under "tabParam". getRelation maps a fragment back to its tab through getTabDTO. Page titles are
 * read from the same array by position.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.course.bean.CourseParentLabelDTO;
import com.galtelor.onlinecourse.course.fragment.PlanCoursePagerFragment;
import com.galtelor.onlinecourse.module_im.adapter.base.AFragmentStatePagerAdapter;

public class PlanRecommendPagerAdapter extends AFragmentStatePagerAdapter<CourseParentLabelDTO> {

    public PlanRecommendPagerAdapter(FragmentManager fm, CourseParentLabelDTO[] cacheTabs) {
        super(fm, cacheTabs);
    }

    @Override
    protected CourseParentLabelDTO getRelation(Fragment fragment) {
        if (fragment instanceof PlanCoursePagerFragment) {
            return ((PlanCoursePagerFragment) fragment).getTabDTO();
        } else {
            return null;
        }
    }

    @Override
    protected Fragment initFragment(CourseParentLabelDTO item) {
        PlanCoursePagerFragment noticePagerFrgment = new PlanCoursePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tabParam", item);
        noticePagerFrgment.setArguments(bundle);
        return noticePagerFrgment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the cached tab array directly, so it must fall within that array's
        // bounds.
        return getCacheTabs()[position].getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
