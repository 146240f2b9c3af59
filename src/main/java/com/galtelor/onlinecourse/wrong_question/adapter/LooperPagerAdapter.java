/*
 * Supplies the pages of a LooperPager from a list of MemberVipInfoBean, inflating a fresh view on
 * each getSubView call that shows the VIP name and valid time.
 */
package com.galtelor.onlinecourse.wrong_question.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.vip.model.MemberVipInfoBean;
import com.galtelor.onlinecourse.wrong_question.LooperPager;

import java.util.List;

/**
 * 这个是无限轮播的数据适配器 也就是说viewpager的adapter
 */
public class LooperPagerAdapter extends LooperPager.InnerAdapter {
    private final List<MemberVipInfoBean> mData;

    public LooperPagerAdapter(List<MemberVipInfoBean> data) {
        // Keeps the caller's list itself rather than a copy, so later changes to it are seen by
        // getDataSize and getSubView.
        mData = data;
    }

    @Override
    protected int getDataSize() {
        return mData.size();
    }

    @Override
    public View getSubView(ViewGroup container, int position) {
        // The view is inflated with no parent. position indexes mData directly, so it must lie
        // between 0 and getDataSize() minus one.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_vip_me,null);
        TextView name = view.findViewById(R.id.name);
        TextView time = view.findViewById(R.id.time);
        name.setText(mData.get(position).getVipName());
        time.setText(mData.get(position).getValidTime());
        return view;
    }

}
