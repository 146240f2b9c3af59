/*
 * Maps the two tabs of the group pager, choose-student and group-manager, to their fragments and
 * back, for the ETabPagerAdapter base class. initFragment builds a new fragment for a tab, and
 * getRelation recovers the tab from a fragment instance.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.adapter.base.ETabPagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.module_im.fragment.ChooseStudentFragment;
import com.galtelor.onlinecourse.module_im.fragment.GroupManagerFragment;

public class HighGroupPagerAdapter extends ETabPagerAdapter {

    public HighGroupPagerAdapter(FragmentManager fm, ETab[] tabs) {
        super(fm, tabs);
    }

    @Override
    protected Fragment initFragment(ETab eTab) {
        switch (eTab) {
            case CHOOSE_STUDENT:
                return new ChooseStudentFragment();
            case GROUP_MANAGER:
                return new GroupManagerFragment();
        }
        // Any tab other than these two yields null.
        return null;
    }

    @Override
    protected ETab getRelation(Fragment fragment) {
        if (fragment instanceof ChooseStudentFragment) {
            return ETab.CHOOSE_STUDENT;
        } else if (fragment instanceof GroupManagerFragment) {
            return ETab.GROUP_MANAGER;
        }
        // Fragments of other classes yield null. This mapping mirrors initFragment, so each
        // fragment created there resolves back to its tab.
        return null;
    }
}
