/*
 * Shows coupons in a RecyclerView where the user can receive coupons not yet received and pick at
 * most one received coupon. setData replaces the adapter's own list and redraws; onBindViewHolder
 * fills each row from its CouponEntity and wires two taps: the receive button, forwarded to
 * ItemClickListener.onReceiveCoupon, and the whole row, which toggles the selection and reports it
 * through onSelectedItem. The checked state lives on the CouponEntity objects themselves, so it
 * survives rebinding and is shared with any other code holding those objects.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * @function 选择优惠券
 */
public class ChooseCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list; starts empty so getItemCount returns 0 before setData is called.
     */
    private List<CouponEntity> dataList = new ArrayList<>();
    private Context context;
    private ItemClickListener clickListener;

    /**
     * Callbacks for the two row taps; onSelectedItem receives null when the tap removed the
     * selection.
     */
    public interface ItemClickListener {
        //领取优惠券
        void onReceiveCoupon(CouponEntity entity, int position);

        //选中某个
        void onSelectedItem(CouponEntity entity);
    }

    public ChooseCouponAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but with attachToRoot false, because
        // RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_choose_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CouponEntity entity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.id_tv_coupon.setText(entity.getDiscountDesc());
        viewHolder.id_tv_coupon_name.setText(entity.getCouponName());
        // Builds the validity text from the two time strings as they are, e.g. start "A" and end
        // "B" give "有效期A至B".
        viewHolder.id_tv_time.setText("有效期" + entity.getCouponStartTime() + "至" + entity.getCouponEndTime());

        // Status 1 means received: grey button and a check box that reflects isChecked; any other
        // status shows the red receive button and a disabled check box.
        if (entity.getCouponReceiveStatus() == 1) {
            viewHolder.id_card_receive.setCardBackgroundColor(Color.parseColor("#999999"));
            viewHolder.id_tv_receive.setText("已领取");
            viewHolder.id_iv_choose.setImageResource(entity.isChecked() ? R.mipmap.ic_check_box_selected : R.mipmap.ic_check_box_unselected);
            viewHolder.id_tv_receive.setOnClickListener(null);
        } else {
            viewHolder.id_card_receive.setCardBackgroundColor(Color.parseColor("#FF4452"));
            viewHolder.id_tv_receive.setText("领取");
            viewHolder.id_iv_choose.setImageResource(R.mipmap.ic_check_box_disable);

            // The receive listener is only attached in this branch and is cleared in the other,
            // so a recycled view does not keep a listener from an earlier binding.
            viewHolder.id_tv_receive.setOnClickListener(v -> {
                int currentPosition = viewHolder.getAdapterPosition();
                if (clickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // The current adapter position is passed on, so the caller sees the
                    // index as it is when the row is tapped.
                    clickListener.onReceiveCoupon(entity, currentPosition);
                }
            });
        }

        viewHolder.itemView.setOnClickListener(v -> {
            // Only status 1 (received) can be selected; every other status is blocked here.
            if (entity.getCouponReceiveStatus() != 1) return;
            // Toggles against the tapped entity's current state, then clears every row so at most
            // one stays checked. Example: with row 0 checked, tapping row 0 gives check false, all
            // rows end unchecked and the listener gets null; tapping row 1 instead unchecks row 0,
            // checks row 1 and passes row 1's entity.
            boolean check = !entity.isChecked();
            clearSelectedStatus();
            dataList.get(position).setChecked(check);
            // A full refresh is needed because clearing may have changed rows other than the
            // tapped one.
            notifyDataSetChanged();
            if (clickListener != null)
                clickListener.onSelectedItem(check ? entity : null);
        });
    }

    /**
     * Sets the flag to false on every entity; on an empty list it does nothing.
     */
    private void clearSelectedStatus() {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null argument leaves an empty list; otherwise the adapter keeps its own list and copies
     * the element references in, so later changes to the caller's list object do not reach the
     * adapter. Either way every row is redrawn.
     */
    public void setData(List<CouponEntity> list) {
        if (list != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_choose)
        ImageView id_iv_choose;//选择按钮
        @BindView(R.id.id_tv_coupon)
        TextView id_tv_coupon;//优惠描述
        @BindView(R.id.id_tv_coupon_name)
        TextView id_tv_coupon_name;//优惠券名称

        //是否领取
        @BindView(R.id.id_card_receive)
        CardView id_card_receive;//领取按钮
        @BindView(R.id.id_tv_receive)
        TextView id_tv_receive;//领取or已领取

        @BindView(R.id.id_tv_time)
        TextView id_tv_time;//优惠券时间

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
