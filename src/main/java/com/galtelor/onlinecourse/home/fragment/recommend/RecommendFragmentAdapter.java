/*
 * Pages through a fixed list of fragments as an endless loop. getCount reports 200 times the list
 * size, and every pager position is folded back to a list index with modulo. Creating and
 * destroying pages both use that folded index, so each fragment is made once and shared by every
 * page that maps to it. For example, with 3 fragments the pager sees 600 pages, and page 4 shows
 * fragment 1.
 */
package com.galtelor.onlinecourse.home.fragment.recommend;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RecommendFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    public RecommendFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public RecommendFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The list must not be empty here, because its size is the divisor.
        return fragmentList.get(position % fragmentList.size());
    }

    @Override
    public int getCount() {
        if (fragmentList == null) {
            return 0;
        }
        // A single fragment is not looped, so the pager cannot swipe onto another copy of that
        // same fragment.
        if (fragmentList.size() == 1) {
            return 1;
        }
        return fragmentList.size() * 200;
    }

    /**
     * Copies the given fragments into a fresh list, so later edits to the caller's list do not
     * reach the adapter, then makes the pager re-query its pages.
     */
    public void setmFragments(ArrayList<Fragment> mFragments) {
        this.fragmentList = null;
        this.fragmentList = new ArrayList<>();
        this.fragmentList.addAll(mFragments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class tags the fragment with an id taken from the position it receives, so
        // passing the folded index makes pages 1, 4, 7 (with 3 fragments) find the same cached
        // fragment.
        return super.instantiateItem(container, innerPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With two fragments the page being removed shares its fragment with a page still shown.
        if (fragmentList.size() > 2) {
            super.destroyItem(container, innerPosition(position), object);
        }
    }

    // 内部Pager的坐标
    private int innerPosition(int position) {
        return position % fragmentList.size();
    }
}
