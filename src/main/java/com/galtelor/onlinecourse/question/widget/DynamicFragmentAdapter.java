/*
 * Holds its pages in a private list. setmFragments copies the given list and removePosition drops
 * one entry, and both then call notifyDataSetChanged. Because getItemPosition always returns
 * POSITION_NONE, each change makes the pager discard and re-create every page instead of matching
 * old fragments to new positions.
 */
package com.galtelor.onlinecourse.question.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages whose fragment list is replaced or shortened while shown (question lists, tabs loaded
 * from the server): every change rebuilds the pages.
 */
public class DynamicFragmentAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private ArrayList<T> mFragments = new ArrayList<>();

    /** The pages it holds (BaseHomeTabFragment and the like) load when setUserVisibleHint tells them they show. */
    public DynamicFragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * Returns the live list, so edits made through it reach the pager only once
     * notifyDataSetChanged is called again.
     */
    public ArrayList<T> getmFragments() {
        return mFragments;
    }

    public void setmFragments(List<T> fragments) {
        // A null argument gives an empty list; otherwise the list is copied, so the caller's later
        // edits do not reach the pager.
        mFragments = fragments == null ? new ArrayList<>() : new ArrayList<>(fragments);
        notifyDataSetChanged();
    }

    /** Drops the page at position. */
    public void removePosition(int position) {
        // A position out of range is ignored, and the pager is not notified.
        if (position >= 0 && position < mFragments.size()) {
            mFragments.remove(position);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
