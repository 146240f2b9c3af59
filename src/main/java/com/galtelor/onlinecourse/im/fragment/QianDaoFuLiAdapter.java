/*
 * Pages a list of fragments in a ViewPager and takes each tab's title from the
 * TabListBean.DataBean at the same position.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtelor.onlinecourse.beans.TabListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

import java.util.List;

public class QianDaoFuLiAdapter extends FragmentPagerAdapter {
    private  Context context ;
    private List<TabListBean.DataBean> title ;
    private List<BaseFragment> fragmentList ;
    private QianDaoFuLiFragment qianDaoFuLiFragment ;
    private FragmentManager supportFragmentManager;

    public QianDaoFuLiAdapter(FragmentManager supportFragmentManager, Context context, List<TabListBean.DataBean> title, List<BaseFragment> fragmentList) {
        super(supportFragmentManager);
        this.supportFragmentManager = supportFragmentManager ;
        this.context = context ;
        this.title = title ;
        this.fragmentList = fragmentList ;
    }

    @Override
    public Fragment getItem(int position) {
        // Every entry must be a QianDaoFuLiFragment, or this cast throws ClassCastException. The
        // fragment returned last is also kept in a field.
        qianDaoFuLiFragment = (QianDaoFuLiFragment) fragmentList.get(position);
        return qianDaoFuLiFragment;
    }

    @Override
    public int getCount() {
        // The page count follows fragmentList alone, so title needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position).getTitle();
    }

    // 页面不销毁，保留已创建的 Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


}
