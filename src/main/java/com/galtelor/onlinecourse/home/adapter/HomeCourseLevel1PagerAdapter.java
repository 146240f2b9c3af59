/*
 * Builds tab pages from an array of HomeLabelBean, one HomeCourseLevel1Fragment per label, on top
 * of AFragmentStatePagerAdapter. initFragment creates a page that carries its label in the
 * "tabParam" argument, and getRelation reads the label back from an existing fragment. Titles and
 * label ids are looked up in getCacheTabs by position.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.home.fragment.HomeCourseLevel1Fragment;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.module_im.adapter.base.AFragmentStatePagerAdapter;

public class HomeCourseLevel1PagerAdapter extends AFragmentStatePagerAdapter<HomeLabelBean> {
    public HomeCourseLevel1PagerAdapter(FragmentManager manager, HomeLabelBean[] tabDTOS) {
        super(manager, tabDTOS);

    }

    @Override
    protected HomeLabelBean getRelation(Fragment fragment) {
        // Fragments of any other type map to null.
        if (fragment instanceof HomeCourseLevel1Fragment) {
            return ((HomeCourseLevel1Fragment) fragment).getTabDTO();
        }
        return null;
    }

 @Override
    protected Fragment initFragment(HomeLabelBean dto) {
        Fragment fragment = new HomeCourseLevel1Fragment();
        Bundle bundle = new Bundle();
        // The label is passed as a Serializable under the "tabParam" key.
        bundle.putSerializable("tabParam", dto);
        fragment.setArguments(bundle);
        return fragment;
    }
 @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within the cached tab array, or the array access throws.
        return getCacheTabs()[position].getLabelName();
    }

    @Override
    public int getItemPosition(Object object) {

        // Returns the base class result unchanged.
        return super.getItemPosition(object);
    }

    public String getSelectedLabelId(int position) {

        // Gives the label id of the tab at position, for example to identify the selected tab.
        return getCacheTabs()[position].getLabelId();
    }
}
