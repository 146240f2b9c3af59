/*
 * Shows a list of discounts where at most one can be chosen. The checked state lives in each
 * DiscountDetailEntity, not in the views, and the bind step reads it to choose the check icon. A
 * tap on an unchecked row clears every entity, checks the tapped one, redraws every row and tells
 * the listener which discount was chosen. setData replaces the list. Any checked flags the new
 * entities already carry are shown as they are.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class DiscountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DiscountDetailEntity> dataList = new ArrayList<>();
    private Context context;

    public DiscountListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_choose_discount, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DiscountDetailEntity entity = dataList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.id_tv_discount.setText(entity.getRightDesc());
        // Because the icon is chosen from the entity's flag on every bind, a recycled row always
        // shows the right state.
        viewHolder.id_iv_choose.setImageResource(entity.isChecked() ?
                R.mipmap.ic_check_box_selected : R.mipmap.ic_check_box_unselected);
        viewHolder.itemView.setOnClickListener(view -> {
            // Tapping a row that is already checked gives false here, so nothing happens. A choice
            // can be moved to another row but not removed, and the listener is not called again.
            boolean currentStatus = !entity.isChecked();
            if (currentStatus) {
                // Clearing every flag first keeps at most one entity checked. Example: row 0 is
                // checked and row 2 is tapped. Row 0 becomes false and row 2 becomes true.
                clearSelectedStatus();

                dataList.get(position).setChecked(currentStatus);
                // Redrawing the whole list is needed because the row that was checked before can
                // be anywhere in the list, not only next to the tapped one.
                notifyDataSetChanged();

                if (clickListener != null) {
                    clickListener.onSelectedItem(entity);
                }
            }
        });
    }

    /**
     * Sets the checked flag of every entity to false without redrawing. The caller redraws
     * afterwards.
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
     * A null list is replaced with a new empty list. Either way the whole list is redrawn.
     */
    public void setData(List<DiscountDetailEntity> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_choose)
        ImageView id_iv_choose;
        @BindView(R.id.id_tv_discount)
        TextView id_tv_discount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setClickListener is called. A selection is still made and drawn without a
     * listener; it is just not reported.
     */
    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface ItemClickListener {
        void onSelectedItem(DiscountDetailEntity entity);
    }
}
