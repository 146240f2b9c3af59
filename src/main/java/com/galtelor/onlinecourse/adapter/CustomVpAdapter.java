/*
 * Serves a fixed set of fragments to a ViewPager by position. Both the constructor and setData
 * copy the given list into a new ArrayList, so later edits to the caller's list have no effect,
 * and null becomes an empty list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible
 * page.
 */
package com.galtelor.onlinecourse.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed list of fragment pages.
 */
public class CustomVpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public CustomVpAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments == null ? new ArrayList<>() : new ArrayList<>(fragments);
    }

    public void setData(List<? extends Fragment> fragments) {
        this.fragments = fragments == null ? new ArrayList<>() : new ArrayList<>(fragments);
        // Tells the pager that the page list was replaced.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
