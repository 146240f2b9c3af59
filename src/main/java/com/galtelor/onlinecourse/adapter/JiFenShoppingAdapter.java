/*
 * Serves prebuilt JiFenShoppingFragment pages to a ViewPager, one per tab. Before returning a
 * page, getItem hands it the label id of its tab. The page count follows the fragment list, while
 * titles and label ids are read from the tab list at the same index, so the tab list needs at
 * least as many entries.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtelor.onlinecourse.beans.TabListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.JiFenShoppingFragment;

import java.util.List;

public class JiFenShoppingAdapter extends FragmentPagerAdapter {
    private List<TabListBean.DataBean> title;
    private FragmentManager supportFragmentManager;
    private List<BaseFragment> fragmentList;
    private Context context;
    private JiFenShoppingFragment jiFenShoppingFragment;

    public JiFenShoppingAdapter(FragmentManager supportFragmentManager, Context context, List<TabListBean.DataBean> mTabs,List<BaseFragment> mFragments){
        super(supportFragmentManager);
        this.supportFragmentManager = supportFragmentManager;
        this.context = context;
        this.title = mTabs;
        this.fragmentList = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The label id comes from the first main label of the tab. It stays "" when that list is
        // null, empty, or starts with a null entry.
        List<TabListBean.DataBean.MainlabelListBean> mainlabelListBeans = title.get(position).getMainlabelList();
        TabListBean.DataBean.MainlabelListBean mainlabelListBean = null;
        String ids = "";
        if (mainlabelListBeans != null && !mainlabelListBeans.isEmpty()) {
            if (title.get(position).getMainlabelList().get(0) != null) {
                mainlabelListBean = title.get(position).getMainlabelList().get(0);
                ids = mainlabelListBean.getLabelid();
            }
        }
        // Every element of fragmentList must be a JiFenShoppingFragment, or this cast throws
        // ClassCastException. FragmentPagerAdapter calls getItem only when no fragment for the
        // page is already in the FragmentManager, so setLabelId runs when a page is first created,
        // not on every display.
        jiFenShoppingFragment = (JiFenShoppingFragment)fragmentList.get(position);
        jiFenShoppingFragment.setLabelId(ids);
        return jiFenShoppingFragment;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of throwing.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position).getTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept; nothing is removed here
    }
}
