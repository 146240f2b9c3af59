/*
 * Shows a list of fragments that can be swapped for a new list at runtime. setData replaces the
 * list and tells the pager to refresh. getItemPosition reports POSITION_NONE for fragments that
 * are detached or no longer listed. instantiateItem replaces a fragment the manager still caches
 * under that page's tag when the list now holds a different fragment there. destroyItem removes
 * dropped fragments straight through the same FragmentManager, since the base class no longer
 * knows them by position.
 */
package com.galtelor.onlinecourse.home.fragment.recommend;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RecommendFragmentAdapter22 extends FragmentPagerAdapter {

    private FragmentManager fm;
    private List<Fragment> data;

    public RecommendFragmentAdapter22(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public List<Fragment> getData() {
        return data;
    }

    public void setData(List<Fragment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        // setData must have been called before the pager asks for pages.
        return data.get(i);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class returns the fragment the manager already holds under this position's tag,
        // or calls getItem to create one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment newFragment = data.get(position);
        if (fragment == newFragment) {
            return fragment;
        }
        // A replaced fragment takes the cached one's place under the same tag and is committed at
        // once so the pager can show it in this same pass.
        super.finishUpdate(container);
        // The new fragment reuses the old tag so later lookups for this position find it.
        fm.beginTransaction().remove(fragment)
                .add(container.getId(), newFragment, fragment.getTag())
                .commitNowAllowingStateLoss();

        return newFragment;
    }


    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            // A fragment that is detached or gone from the list makes the pager destroy its page
            // and rebuild it.
            if (!fragment.isAdded() || !data.contains(object)) {
                return POSITION_NONE;
            }
        }
        // For a listed fragment the page index is its index in the new list, so the pager can move
        // its page without recreating it.
        return data.indexOf(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (data.contains(fragment)) {
            super.destroyItem(container, position, object);
        } else {
            // A fragment no longer in the list is removed at once rather than just detached, so it
            // is not found again under its old tag.
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }


}
