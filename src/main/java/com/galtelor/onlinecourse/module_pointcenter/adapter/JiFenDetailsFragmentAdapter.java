/*
 * Binds one point record per row of item_point_detail through BaseQuickAdapter, copying the
 * reason, the creation time and the amount as strings into three TextViews.
 */
package com.galtelor.onlinecourse.module_pointcenter.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_pointcenter.model.pointDetailListBean;

import java.util.List;

/**
 * Point records of the member: what the points were for, when, and the signed amount.
 */
public class JiFenDetailsFragmentAdapter extends BaseQuickAdapter<pointDetailListBean, BaseViewHolder> {

    public JiFenDetailsFragmentAdapter(Context context, List<pointDetailListBean> data) {
        super(R.layout.item_point_detail, data);
    }

    /**
     * The amount is already a string, so a sign such as "+10" or "-5" shows exactly as stored in
     * the bean.
     */
    @Override
    protected void convert(BaseViewHolder helper, pointDetailListBean item) {
        ((TextView) helper.getView(R.id.tv_point_name)).setText(item.getPointName());
        ((TextView) helper.getView(R.id.tv_point_time)).setText(item.getCreateTime());
        ((TextView) helper.getView(R.id.tv_point_count)).setText(item.getPointCount());
    }
}
