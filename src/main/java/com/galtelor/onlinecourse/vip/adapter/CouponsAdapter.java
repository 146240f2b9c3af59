/*
 * Shows coupons in a RecyclerView: setData copies the given beans into the adapter's own list and
 * redraws every row. Each row shows the coupon's name, its day count and a check mark whose
 * visibility follows the bean's own checked flag. Tapping a row passes the bean last bound to that
 * row to the registered CouponClickListener, if one is set. The adapter never changes the checked
 * flag itself.
 */
package com.galtelor.onlinecourse.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.vip.model.VipCouponsBean;

import java.util.ArrayList;
import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.MyHolder> {
    private Context mContext;
    /**
     * Adapter-owned copy: setData refills it rather than keeping the caller's list, so later
     * changes to the caller's list only show up after another setData call.
     */
    private List<VipCouponsBean> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private CouponClickListener listener;

    public CouponsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list leaves the adapter empty. Both branches redraw all rows.
     */
    public void setData(List<VipCouponsBean> beans){
        if (beans != null){
            beanList.clear();
            beanList.addAll(beans);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_coupns, parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView couponName;
        TextView couponTime;
        ImageView checked;
        /**
         * Set by init on every bind, so a recycled holder's click reports the row it currently
         * shows, not the row it was created for.
         */
        VipCouponsBean bean;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            couponName = itemView.findViewById(R.id.coupons_name);
            couponTime = itemView.findViewById(R.id.coupons_time);
            checked = itemView.findViewById(R.id.pic_checked);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before setListener is called are ignored.
                    if (listener != null){
                        listener.ItemClick(bean);
                    }
                }
            });
        }

        public void init(int position){
            bean = beanList.get(position);
            if (bean.isChecked()){
                checked.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, so the check mark still takes up its space and the row
                // layout does not shift between checked and unchecked coupons.
                checked.setVisibility(View.INVISIBLE);
            }
            couponName.setText(bean.getVipName());
            // For example, days 30 gives "使用时间：30天".
            couponTime.setText("使用时间：" + bean.getDays() + "天");
        }
    }

    public interface CouponClickListener{
        void ItemClick(VipCouponsBean bean);
    }

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }
}
