/*
 * Renders point-shop items as rows with cover, name, point cost and exchange count. The isSearch
 * flag picks which bean fields supply the count and image, because search results and shop
 * listings fill different fields.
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

public class JiFenDuiHuanAdapter extends BaseQuickAdapter<PointShopListBean.DataBean, BaseViewHolder> {
    /**
     * Stays false for the two-argument constructor, which selects the shop-listing fields.
     */
    boolean isSearch = false;
    public JiFenDuiHuanAdapter(Context context, List<PointShopListBean.DataBean> data) {
        super(R.layout.item_jifen_duihuan, data);

    }

    public JiFenDuiHuanAdapter(Context context, List<PointShopListBean.DataBean> data,boolean isSearch) {
        super(R.layout.item_jifen_duihuan, data);
        this.isSearch=isSearch;

    }

    @Override
    protected void convert(BaseViewHolder helper, PointShopListBean.DataBean item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_jifen = helper.getView(R.id.tv_jifen);
        TextView tv_jifen_duihuan_count = helper.getView(R.id.tv_jifen_duihuan_count);
        tv_title.setText(item.getCourseName());
        tv_jifen.setText(item.getPoint());
        // Search rows read buyCount and courseImage, while listing rows read pointBuyCount and
        // imageUrl. mContext is the context field kept by BaseQuickAdapter.
        if(isSearch){
            tv_jifen_duihuan_count.setText("已兑" + item.getBuyCount() + "次");
            Glide.with(mContext).load(item.getCourseImage()).skipMemoryCache(true).into(riv);
        }else{
            tv_jifen_duihuan_count.setText("已兑" + item.getPointBuyCount() + "次");
            Glide.with(mContext).load(item.getImageUrl()).skipMemoryCache(true).into(riv);

        }


    }
}
