/*
 * Serves prebuilt JiFenDuiHuanFragment pages to a ViewPager, one per tab. getItem passes each page
 * the label id of its tab along with the product type, sort default and province fixed at
 * construction. The page count follows the fragment list, while titles and label ids are read from
 * the tab list at the same index, so the tab list needs at least as many entries.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtelor.onlinecourse.beans.TabListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.JiFenDuiHuanFragment;

import java.util.List;

public class JiFenShoppingAdapter1 extends FragmentPagerAdapter {
    private List<TabListBean.DataBean> title;
    private FragmentManager supportFragmentManager;
    private List<BaseFragment> fragmentList;
    private Context context;
    private JiFenDuiHuanFragment jiFenDuiHuanFragment;
    private String productType;
    private String mSortDefault;
    private String province;
    /**
     * productType, mSortDefault and province are stored once and given to every page unchanged, so
     * changing them means building a new adapter.
     */
    public JiFenShoppingAdapter1(FragmentManager supportFragmentManager, Context context, List<TabListBean.DataBean> mTabs, List<BaseFragment> mFragments, String productType,String mSortDefault,String province){
        super(supportFragmentManager);
        this.supportFragmentManager = supportFragmentManager;
        this.context = context;
        this.title = mTabs;
        this.fragmentList = mFragments;
        this.productType=productType;
        this.mSortDefault=mSortDefault;
        this.province=province;
    }

    @Override
    public Fragment getItem(int position) {
        List<TabListBean.DataBean.MainlabelListBean> mainlabelListBeans = title.get(position).getMainlabelList();
        TabListBean.DataBean.MainlabelListBean mainlabelListBean = null;
        // The label id comes from the first main label of the tab. It stays "" when that list is
        // null, empty, or starts with a null entry.
        String ids = "";
        if (mainlabelListBeans != null && !mainlabelListBeans.isEmpty()) {
            if (title.get(position).getMainlabelList().get(0) != null) {
                mainlabelListBean = title.get(position).getMainlabelList().get(0);
                ids = mainlabelListBean.getLabelid();
            }
        }
        // Every element of fragmentList must be a JiFenDuiHuanFragment, or this cast throws
        // ClassCastException. FragmentPagerAdapter calls getItem only when no fragment for the
        // page is already in the FragmentManager, so the filters are applied when a page is first
        // created.
        jiFenDuiHuanFragment = (JiFenDuiHuanFragment)fragmentList.get(position);
        jiFenDuiHuanFragment.setLabelId(ids,productType,mSortDefault,province);
        return jiFenDuiHuanFragment;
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
