/*
 * Maps study-page tabs to their fragments for the tab pager base class. initFragment creates a
 * course fragment or a timetable fragment for the two supported tabs, and getRelation maps a
 * fragment back to its tab by checking its type.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtelor.onlinecourse.module_im.adapter.base.ETabPagerAdapter;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.module_me.my.MyCourseFragment;
import com.galtelor.onlinecourse.module_me.my.MyTableTimeFragment;

public class MyStudyPagerAdapter extends ETabPagerAdapter {

    public MyStudyPagerAdapter(FragmentManager fm, ETab[] values) {
        super(fm, values);
    }

    @Override
    protected Fragment initFragment(ETab tab) {
        switch (tab) {
            case ME_MY_COURSE: {
                return new MyCourseFragment();
            }
            case ME_MY_TABLE_TIME: {
                return new MyTableTimeFragment();
            }
        }
        // Any tab besides ME_MY_COURSE and ME_MY_TABLE_TIME gets null here, so only those two tabs
        // yield a fragment.
        return null;
    }

    @Override
    protected ETab getRelation(Fragment fragment) {
        if (fragment instanceof MyCourseFragment) {
            return ETab.ME_MY_COURSE;
        }
        else if (fragment instanceof MyTableTimeFragment) {
            return ETab.ME_MY_TABLE_TIME;
        }
        // Fragments of any other type map to no tab and return null.
        return null;
    }
}
