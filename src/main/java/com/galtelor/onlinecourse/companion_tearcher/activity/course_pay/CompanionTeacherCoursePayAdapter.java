/*
 * Renders a payment list with one row per ordered course, and reports taps on a row's discount or
 * coupon line to a listener. For each row, onBindViewHolder fills in the organisation name, image,
 * course name and price from the course info. It builds a nested list of service lines from the
 * bean's course info list, using CompanionTeacherPayServiceInfoAdapter. Unless the product type is
 * "35", it also shows a discount and coupon block whose texts depend on couponOrDiscount.
 * notifyData swaps in a new list and redraws every row.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.course_pay;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.result.GetOrderInfoListByCourseIDResult;

import java.util.List;

public class CompanionTeacherCoursePayAdapter extends RecyclerView.Adapter<CompanionTeacherCoursePayAdapter.ViewHolder> {

    /**
     * The list must not be null, because getItemCount and onBindViewHolder read it directly.
     */
    private List<GetOrderInfoListByCourseIDResult.OrderInfoListBean> mOrderCourseInfoList;
    /**
     * This is taken from the parent in onCreateViewHolder. RecyclerView creates a holder before
     * binding it, so it is set by the time onBindViewHolder passes it to Glide and the layout
     * manager.
     */
    private Context mContext;
    private OnItemClickListener onItemClickListener;


    public CompanionTeacherCoursePayAdapter(List<GetOrderInfoListByCourseIDResult.OrderInfoListBean> mOrderCourseInfoList) {
        this.mOrderCourseInfoList = mOrderCourseInfoList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_company_teacher_course_pay, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The row's data is read again on every bind, so recycled holders always show the item at
        // the current position.
        final GetOrderInfoListByCourseIDResult.OrderInfoListBean orderInfoListBean = mOrderCourseInfoList.get(position);

        holder.tvTeacherName.setText(orderInfoListBean.getCourseInfo().getOrgName());
        Glide.with(mContext).load(orderInfoListBean.getCourseInfo().getCourseImage()).into(holder.ivCoursePic);
        holder.tvCourseName1.setText(orderInfoListBean.getCourseInfo().getCourseName());
        holder.tvCoursePrice1.setText("￥" + orderInfoListBean.getCourseInfo().getPrice());


        // Holders are reused, so the block is hidden first. Otherwise a row of product type "35"
        // could stay visible with the texts left over from an earlier item.
        holder.llCourseInfo.setVisibility(View.GONE);

        // A new layout manager and a new nested adapter are set on each bind, so the inner list
        // always shows this bean's course info list and not a recycled row's.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CompanionTeacherPayServiceInfoAdapter companionTeacherPayServiceInfoAdapter = new CompanionTeacherPayServiceInfoAdapter(orderInfoListBean.getCourseInfoList());
        holder.recyclerView.setAdapter(companionTeacherPayServiceInfoAdapter);

        // Only for product types other than "35" does the block appear and get its discount and
        // coupon texts. For type "35" those texts are left untouched and hidden.
        if (!orderInfoListBean.getParamInfo().getProductType().equals("35")) {
            holder.llCourseInfo.setVisibility(View.VISIBLE);
            // The discount line is colored #F0575D only when couponOrDiscount is 2 and a checked
            // discount detail exists. For example, a reduction amount of 20 gives "限时折扣 -￥20".
            // Every other case shows "不使用优惠" in #999999.
            if (orderInfoListBean.getCouponOrDiscount() == 2) {
                if (orderInfoListBean.getDiscountDetail() != null && orderInfoListBean.getDiscountDetail().isChecked()) {
                    holder.tvCourseDiscount.setText("限时折扣 -￥" + orderInfoListBean.getDiscountDetail().getReductionAmount());
                    holder.tvCourseDiscount.setTextColor(Color.parseColor("#F0575D"));
                } else {
                    holder.tvCourseDiscount.setText("不使用优惠");
                    holder.tvCourseDiscount.setTextColor(Color.parseColor("#999999"));
                }

            } else {
                holder.tvCourseDiscount.setText("不使用优惠");
                holder.tvCourseDiscount.setTextColor(Color.parseColor("#999999"));

            }

            // The coupon line is chosen apart from the discount line. Because couponOrDiscount
            // cannot be both 1 and 2, at most one of the two lines is colored #F0575D.
            if (orderInfoListBean.getCouponOrDiscount() == 1) {


                // A coupon counts only when its description is non-null and non-empty. Otherwise
                // the line falls back to "不使用优惠券".
                if (orderInfoListBean.getCourseCoupon() != null && orderInfoListBean.getCourseCoupon().getDiscountDesc() != null && !TextUtils.isEmpty(orderInfoListBean.getCourseCoupon().getDiscountDesc())) {
                    holder.tvCourseCoupon.setText(orderInfoListBean.getCourseCoupon().getDiscountDesc());
                    holder.tvCourseCoupon.setTextColor(Color.parseColor("#F0575D"));
                } else {
                    holder.tvCourseCoupon.setText("不使用优惠券");
                    holder.tvCourseCoupon.setTextColor(Color.parseColor("#999999"));

                }
            } else {
                holder.tvCourseCoupon.setText("不使用优惠券");
                holder.tvCourseCoupon.setTextColor(Color.parseColor("#999999"));

            }
        }


        // Click handlers are attached even for type "35" rows. They pass the position captured at
        // bind time, and a tap is ignored while no listener is set.
        holder.tvCourseDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDiscountClick(position);
                }
            }
        });
        holder.tvCourseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemCouponClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrderCourseInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.iv_course_pic)
        ImageView ivCoursePic;
        @BindView(R.id.tv_course_name1)
        TextView tvCourseName1;
        @BindView(R.id.tv_course_price1)
        TextView tvCoursePrice1;
        @BindView(R.id.tv_course_discount)
        TextView tvCourseDiscount;
        @BindView(R.id.tv_course_coupon)
        TextView tvCourseCoupon;
        @BindView(R.id.ll_course_info)
        LinearLayout llCourseInfo;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * This replaces the list reference rather than copying it, and redraws all rows without
     * item-level animations.
     */
    public void notifyData(List<GetOrderInfoListByCourseIDResult.OrderInfoListBean> orderCourseInfoList) {
        this.mOrderCourseInfoList = orderCourseInfoList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemCouponClick(int i);

        void onItemDiscountClick(int i);
    }
}
