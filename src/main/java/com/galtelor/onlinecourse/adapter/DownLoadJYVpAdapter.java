/*
 * A pager adapter that pairs each label with a pre-built handout download fragment at the same
 * index. getItem gives that fragment the label id and the id of the label's first sub-label, or an
 * empty string when there is none or it is null. Page titles come from the label names and the
 * page count from the fragment list. The two lists must therefore be equally long and in the same
 * order.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtelor.onlinecourse.beans.JiangYiCatelogeBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.DownLoadJiangYiFragment;

import java.util.List;

public class DownLoadJYVpAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;
    private List<JiangYiCatelogeBean.LabelInfoBean> title;
    private Context context;
    private FragmentManager supportFragmentManager;
    private DownLoadJiangYiFragment downLoadJiangYiFragment;

    public DownLoadJYVpAdapter(FragmentManager supportFragmentManager, Context context, List<JiangYiCatelogeBean.LabelInfoBean> title, List<BaseFragment> fragmentList) {
        super(supportFragmentManager);
        this.supportFragmentManager = supportFragmentManager;
        this.context = context;
        this.title = title;
        this.fragmentList = fragmentList;
    }

    /**
     * Overridden with an empty body, so the base class never detaches a fragment when its page
     * leaves the retained range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        String labelId = title.get(position).getLabelId();
        List<JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean> sonLabelInfo = title.get(position).getSonLabelInfo();
        // Defaults to empty so a label without sub-labels still gets a fragment with its own label
        // id.
        String sonLabelId = "";
        if (sonLabelInfo != null && !sonLabelInfo.isEmpty()) {
            JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean sonLabelInfoBean = sonLabelInfo.get(0);
            if (sonLabelInfoBean != null) {
                sonLabelId = sonLabelInfoBean.getLabelId();
            }
        }
        // Every element must be a DownLoadJiangYiFragment, otherwise the cast throws. The field
        // keeps the fragment most recently requested.
        downLoadJiangYiFragment = (DownLoadJiangYiFragment) fragmentList.get(position);
        downLoadJiangYiFragment.setLabelId(labelId, sonLabelId);
        return downLoadJiangYiFragment;
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by the same position as the fragment list, so titles must stay aligned with the
        // fragments.
        return title.get(position).getLabelName();
    }
}
