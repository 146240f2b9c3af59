/*
 * Supplies ViewPager pages from a fragment list that setFragments replaces wholesale. getCount and
 * getItem both read that list directly.
 */
package com.galtelor.onlinecourse.discover.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class NewsFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public NewsFragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {

        return mFragments.get(position);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // Keeps the caller's list itself rather than a copy, so later edits to it change the
        // pages.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return mFragments.size();
    }
}
