/*
 * Supplies a ViewPager with fragments from a list given at construction, and page titles from a
 * matching title list. The first fragment in the list must be a ViewpagerBottom2Fragment and every
 * later one a ViewpagerBottom1Fragment, because getItem casts by position and would otherwise
 * throw ClassCastException.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerBottom1Fragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerBottom2Fragment;

import java.util.List;

public class ViewpagerBottomAdapter extends FragmentPagerAdapter {
    private FragmentManager supportFragmentManager;
    private Context context;
    private List<String> title;
    private List<BaseFragment> fragmentList;
    private ViewpagerBottom2Fragment viewpagerBottom2Fragment;
    private ViewpagerBottom1Fragment viewpagerBottom1Fragment;

    public ViewpagerBottomAdapter(FragmentManager supportFragmentManager, Context context, List<String> title, List<BaseFragment> fragmentList) {
        super(supportFragmentManager);
        this.supportFragmentManager = supportFragmentManager;
        this.context = context;
        this.title = title;
        this.fragmentList = fragmentList;
    }

    //对应的fragment
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when a page's fragment is not already in the
        // manager. Each field keeps the last fragment of its type handed out.
        if (position == 0) {
            viewpagerBottom2Fragment = (ViewpagerBottom2Fragment) fragmentList.get(position);
            return viewpagerBottom2Fragment;
        } else {
            viewpagerBottom1Fragment = (ViewpagerBottom1Fragment) fragmentList.get(position);
            return viewpagerBottom1Fragment;
        }
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // title needs at least as many entries as fragmentList, or this lookup throws for the
        // extra pages.
        return title.get(position);
    }

    /**
     * The super call is left out, so a page that moves out of the pager's range is not detached
     * and stays attached in the fragment manager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
