/*
 * Shows coupons as a scrolling list. setData copies a list into the adapter and redraws all rows.
 * onCreateViewHolder inflates one coupon row, and ButterKnife fills the holder's view fields from
 * it. onBindViewHolder copies one CouponEntity's texts into those views and sends a tap on the row
 * to an optional listener. The listener field is read only when a tap happens, so a listener set
 * after rows are bound still receives their taps.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies the caller's elements into it, so later changes
     * to the caller's list do not show until setData is called again.
     */
    private List<CouponEntity> dataList = new ArrayList<>();
    private Context context;

    public CouponListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_coupon, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position must be less than getItemCount(). The entity is captured as final so that the
        // tap handler reports the coupon that was bound to this row at this moment.
        final CouponEntity entity = dataList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.id_tv_coupon.setText(entity.getDiscountDesc());
        viewHolder.id_tv_coupon_name.setText(entity.getCouponName());
        viewHolder.id_tv_desc.setText(entity.getApplyDesc());
        // Joins the raw start and end values with no formatting. For a start value A and an end
        // value B this gives "有效期A至B".
        viewHolder.id_tv_time.setText("有效期" + entity.getCouponStartTime() + "至" + entity.getCouponEndTime());

        // Setting a new listener on every bind replaces the one left by the coupon this recycled
        // row showed before, so a tap never reports an old coupon.
        viewHolder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<CouponEntity> list) {
        // A null list still gives an empty list and still redraws, so the screen shows no rows
        // instead of keeping the old ones.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_coupon)
        TextView id_tv_coupon;
        @BindView(R.id.id_tv_coupon_name)
        TextView id_tv_coupon_name;
        @BindView(R.id.id_card_receive)
        CardView id_card_receive;
        @BindView(R.id.id_tv_receive)
        TextView id_tv_receive;
        @BindView(R.id.id_tv_time)
        TextView id_tv_time;
        @BindView(R.id.id_tv_desc)
        TextView id_tv_desc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stays null until setClickListener is called. While it is null, taps on rows do nothing.
     */
    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(CouponEntity entity);
    }
}
