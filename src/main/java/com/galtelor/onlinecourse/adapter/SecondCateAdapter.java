/*
 * Shows each second-level course label's title in the tv_city text of an item_album_city row, with
 * no click handling or state of its own.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CreatorAlbumDetailsBean;

import java.util.List;

public class SecondCateAdapter extends BaseQuickAdapter<CreatorAlbumDetailsBean.CourseLabelListBean.CourseLabel2ListBean,
        BaseViewHolder> {
    public SecondCateAdapter(Context context, List<CreatorAlbumDetailsBean.CourseLabelListBean.CourseLabel2ListBean> list) {
        super(R.layout.item_album_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreatorAlbumDetailsBean.CourseLabelListBean.CourseLabel2ListBean bean) {
        TextView tvCity = helper.getView(R.id.tv_city);
        tvCity.setText(bean.getTitle());

    }
}
