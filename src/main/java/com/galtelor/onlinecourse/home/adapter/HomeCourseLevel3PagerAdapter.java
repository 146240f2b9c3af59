/*
 * Builds tab pages from an array of HomeLabelBean, one HomeCourseLevel3Fragment per label, on top
 * of AFragmentStatePagerAdapter. initFragment creates a page that carries its label in the
 * "tabParam" argument, and getRelation reads the label back from an existing fragment. Tab titles
 * come from getCacheTabs by position.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.home.fragment.HomeCourseLevel3Fragment;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.module_im.adapter.base.AFragmentStatePagerAdapter;

public class HomeCourseLevel3PagerAdapter extends AFragmentStatePagerAdapter<HomeLabelBean> {
    public HomeCourseLevel3PagerAdapter(FragmentManager manager, HomeLabelBean[] tabDTOS) {
        super(manager, tabDTOS);

    }

    @Override
    protected HomeLabelBean getRelation(Fragment fragment) {
        // Fragments of any other type map to null.
        if (fragment instanceof HomeCourseLevel3Fragment) {
            return ((HomeCourseLevel3Fragment) fragment).getTabDTO();
        }
        return null;
    }

    @Override
    protected Fragment initFragment(HomeLabelBean dto) {
        Fragment fragment = new HomeCourseLevel3Fragment();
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
}
