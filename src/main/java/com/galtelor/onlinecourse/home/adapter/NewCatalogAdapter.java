/*
 * Lists home labels as selectable text items that can be reordered by dragging. The adapter works
 * directly on the list given to its constructor, so moves made through onItemMove reorder the
 * caller's list, which getBeanList returns. The selection is stored as a label id rather than a
 * position, so it stays on the same label after a move. Tapping an item stores that item's id and
 * rebinds every row so that only one row is drawn as checked.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.view.ItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

public class NewCatalogAdapter extends RecyclerView.Adapter<NewCatalogAdapter.MyViewHolder> implements ItemTouchHelperCallback.ItemTouchHelperAdapter {

    private List<HomeLabelBean> beanList;
    /**
     * When this is null, no row matches and every item gets the common style.
     */
    private String selectedLabelId; // 选中的标签的labelId

    public void setSelectedLabelId(String selectedLabelId) {
        this.selectedLabelId = selectedLabelId;
    }

    public String getSelectedLabelId() {
        return selectedLabelId;
    }

    public NewCatalogAdapter(List<HomeLabelBean> beanList) {
        this.beanList = beanList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_catalog,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HomeLabelBean bean = beanList.get(position);
        // The click handler captures the bean bound at this moment. The full rebind is needed
        // because the previously selected row must also be repainted.
        holder.textView.setOnClickListener(v -> {
            selectedLabelId = bean.getLabelId();
            notifyDataSetChanged();
        });
        holder.textView.setText(bean.getLabelName());
        // Each branch sets both the text color and the background, because a recycled holder
        // otherwise keeps the styling of the row it showed before.
        if (bean.getLabelId().equals(selectedLabelId)) {
            holder.textView.setBackgroundResource(R.drawable.all_catalog_checked);
            holder.textView.setTextColor(Color.parseColor("#226CFF"));
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.textView.setBackgroundResource(R.drawable.all_catalog_common);
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public List<HomeLabelBean> getBeanList() {
        return beanList;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // For example, moving from 1 to 3 swaps positions 1 and 2, then 2 and 3. The item from 1
        // ends at 3 and the two items in between each shift up by one. notifyItemMoved then
        // reports this as a single move.
        if (fromPosition < toPosition) {
            // 分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(beanList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(beanList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperCallback.ItemTouchHelperViewHolder {
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }
}
