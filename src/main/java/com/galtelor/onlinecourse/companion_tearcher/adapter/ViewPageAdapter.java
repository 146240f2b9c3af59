/*
 * Serves a fixed list of prebuilt fragments to a pager, one per page, in list order.
 */
package com.galtelor.onlinecourse.companion_tearcher.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The detail screens' tab pages (introduction, catalogue, comments, ...), one fragment each.
 */
public class ViewPageAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public ViewPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page reaches the resumed state, and the other pages stop at started, so
        // page fragments must not rely on onResume running while they are off screen.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
