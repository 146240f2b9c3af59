/*
 * Supplies the pages of a search screen's ViewPager from a list of fragments passed in by the
 * caller. getItem casts position 0 to the course fragment and every other position to the second
 * fragment type, keeping the last returned instance of each in a field. The list must therefore
 * hold a course fragment first and the other type at every later index.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.HomeSearchCourseFragment;
import com.galtelor.onlinecourse.im.fragment.HomeSearchZiLiaoFragment;

import java.util.List;

public class HomeSearchContentAdapter extends FragmentPagerAdapter {

    /**
     * Assigned only inside getItem, so it stays null until the pager first requests position 0.
     */
    private HomeSearchCourseFragment homeSearchCourseFragment;
    private HomeSearchZiLiaoFragment homeSearchZiLiaoFragment;


    private List<BaseFragment> fragmentList;

    public HomeSearchContentAdapter(FragmentManager fm, Context context, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            homeSearchCourseFragment = (HomeSearchCourseFragment) fragmentList.get(position);
            return homeSearchCourseFragment;
        } else {
            homeSearchZiLiaoFragment = (HomeSearchZiLiaoFragment) fragmentList.get(position);
            return homeSearchZiLiaoFragment;
        }
    }
    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept alive, nothing is destroyed
    }

}
