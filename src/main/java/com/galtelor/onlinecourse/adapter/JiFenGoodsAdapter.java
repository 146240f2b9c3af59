/*
 * Renders point-shop goods as cards showing the course name, the point cost and the image from
 * imageUrl. The image is loaded through Glide without its memory cache.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.PointShopListBean;

import java.util.List;

public class JiFenGoodsAdapter extends BaseQuickAdapter<PointShopListBean.DataBean, BaseViewHolder> {
    public JiFenGoodsAdapter(Context context, List<PointShopListBean.DataBean> data) {
        super(R.layout.item_jifen_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointShopListBean.DataBean item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_jifen = helper.getView(R.id.tv_jifen);
        tv_title.setText(item.getCourseName());
        tv_jifen.setText(item.getPoint());
        // mContext comes from BaseQuickAdapter. With skipMemoryCache(true), each bind loads the
        // image again from disk cache or network.
        Glide.with(mContext).load(item.getImageUrl()).skipMemoryCache(true).into(riv);

    }
}
