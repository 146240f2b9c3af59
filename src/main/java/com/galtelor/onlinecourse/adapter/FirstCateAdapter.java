/*
 * Binds course labels to item_album_city rows through the BaseQuickAdapter library, which inflates
 * each row and calls convert with its helper and label. The only per-row work is writing the
 * label's title into the row's text view.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CreatorAlbumDetailsBean;

import java.util.List;

/**
 * 一级分类
 */
public class FirstCateAdapter extends BaseQuickAdapter<CreatorAlbumDetailsBean.CourseLabelListBean, BaseViewHolder> {
    public FirstCateAdapter(Context context, List<CreatorAlbumDetailsBean.CourseLabelListBean> data) {
        super(R.layout.item_album_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreatorAlbumDetailsBean.CourseLabelListBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_city);
        textView.setText(item.getTitle());
    }
}
