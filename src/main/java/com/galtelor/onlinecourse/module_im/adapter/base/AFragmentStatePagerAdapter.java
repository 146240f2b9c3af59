/*
 * Feeds a ViewPager from an array of tabs and creates each page fragment on demand through
 * initFragment. When setTabs swaps the array, getItemPosition uses getRelation to find each live
 * fragment's tab in the new array. A match keeps the fragment at that index; no match returns
 * POSITION_NONE, so the pager drops the fragment and asks getItem again.
 */
package com.galtelor.onlinecourse.module_im.adapter.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * One page fragment per tab: subclasses make the fragment for a tab (initFragment) and tell which
 * tab a fragment shows (getRelation), so a page keeps its place while the tabs stay the same.
 */
public abstract class AFragmentStatePagerAdapter<T> extends FragmentStatePagerAdapter {

    private T[] cacheTabs;

    public AFragmentStatePagerAdapter(@NonNull FragmentManager fm, @NonNull T[] tabs) {
        // Only the visible page's fragment is resumed; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.cacheTabs = tabs;
    }

    /** The tab the fragment shows, or null. */
    protected abstract T getRelation(Fragment fragment);

    protected abstract Fragment initFragment(T tab);

    public T[] getCacheTabs() {
        return cacheTabs;
    }

    /** Replaces the tabs; pages whose tab is gone are rebuilt. */
    public void setTabs(@NonNull T[] tabs) {
        this.cacheTabs = tabs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return initFragment(cacheTabs[position]);
    }

    @Override
    public int getCount() {
        return cacheTabs == null ? 0 : cacheTabs.length;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            T tab = getRelation((Fragment) object);
            if (tab != null) {
                for (int i = 0; i < cacheTabs.length; i++) {
                    // Tabs are compared with equals, so T needs an equals that treats the same tab
                    // in two arrays as equal.
                    if (tab.equals(cacheTabs[i])) {
                        return i;
                    }
                }
            }
        }
        return POSITION_NONE;
    }
}
