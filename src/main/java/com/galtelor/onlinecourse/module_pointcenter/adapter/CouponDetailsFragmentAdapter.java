/*
 * Binds one coupon per row of item_coupon_detail through BaseQuickAdapter. The bean's name,
 * discount text and end time are copied into the row's three TextViews as given, with no
 * formatting or conversion.
 */
package com.galtelor.onlinecourse.module_pointcenter.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_pointcenter.model.couponDetailListBean;

import java.util.List;

/**
 * Coupons of the member in the points centre: name, discount and the end of validity.
 */
public class CouponDetailsFragmentAdapter extends BaseQuickAdapter<couponDetailListBean, BaseViewHolder> {

    public CouponDetailsFragmentAdapter(Context context, List<couponDetailListBean> data) {
        // The layout id is passed up so that BaseQuickAdapter inflates it for every row and holds
        // data as its item list.
        super(R.layout.item_coupon_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, couponDetailListBean item) {
        ((TextView) helper.getView(R.id.tv_coupon_name)).setText(item.getCouponName());
        ((TextView) helper.getView(R.id.tv_coupon_discount)).setText(item.getDiscountDesc());
        ((TextView) helper.getView(R.id.tv_coupon_time)).setText(item.getCouponEndTime());
    }
}
