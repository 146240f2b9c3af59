/*
 * Supplies one StudyItemFragment per StudyTabDTO tab to a fragment-state pager base class.
 * initFragment creates a fragment and hands it its tab, and getRelation reads the tab back from an
 * existing fragment. Each page title is the category name of the tab at that position.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.adapter.base.AFragmentStatePagerAdapter;
import com.galtelor.onlinecourse.module_partner.bean.StudyTabDTO;
import com.galtelor.onlinecourse.module_partner.fragment.StudyItemFragment;

public class StudyPagerAdapter extends AFragmentStatePagerAdapter<StudyTabDTO> {
    public StudyPagerAdapter(FragmentManager fm, StudyTabDTO[] tabs) {
        super(fm, tabs);
    }

    @Override
    protected StudyTabDTO getRelation(Fragment fragment) {
        // A fragment of any other type maps to no tab.
        if (fragment instanceof StudyItemFragment) {
            return ((StudyItemFragment) fragment).getTabDTO();
        }
        return null;
    }

    @Override
    protected Fragment initFragment(StudyTabDTO data) {
        StudyItemFragment studyItemFragment = new StudyItemFragment();
        studyItemFragment.setTabDTO(data);
        return studyItemFragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes the tab array returned by getCacheTabs, so a value outside it throws
        // ArrayIndexOutOfBoundsException.
        return getCacheTabs()[position].getCategoryName();
    }
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
