/*
 * Supplies a ViewPager with fragments from a list given at construction, and page titles from a
 * matching title list. The list must start with a ViewpagerTop1Fragment and continue with
 * ViewpagerTop2Fragment instances, since getItem casts by position and throws ClassCastException
 * on a mismatch.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerTop1Fragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerTop2Fragment;

import java.util.List;

public class ViewpagerTopAdapter extends FragmentPagerAdapter {
    private FragmentManager supportFragmentManager;
    private Context context;
    private List<String> title;
    private List<BaseFragment> fragmentList;
    private ViewpagerTop2Fragment viewpagerTop2Fragment;
    private ViewpagerTop1Fragment viewpagerTop1Fragment;

    public ViewpagerTopAdapter(FragmentManager supportFragmentManager, Context context, List<String> title, List<BaseFragment> fragmentList) {
        super(supportFragmentManager);
        this.supportFragmentManager = supportFragmentManager;
        this.context = context;
        this.title = title;
        this.fragmentList = fragmentList;
    }

    //对应的fragment
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter only asks for a fragment the manager doesn't already hold. The
        // matching field keeps the most recent one returned.
        if (position == 0) {
            viewpagerTop1Fragment = (ViewpagerTop1Fragment) fragmentList.get(position);
            return viewpagerTop1Fragment;
        } else {
            viewpagerTop2Fragment = (ViewpagerTop2Fragment) fragmentList.get(position);
            return viewpagerTop2Fragment;
        }
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must have an entry for every fragment, or this lookup throws.
        return title.get(position);
    }

    /**
     * The super call is omitted, so fragments are never detached when their page leaves the
     * pager's range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
