/*
 * Shows FirstLevelAdapter.Bean items in lablist_item_type2_layout rows, the same layout as
 * LabListAdapter's second style. Each row shows the item name as its title and the buy button only
 * for selected items. setData copies a non-null list into the adapter's own list and redraws; no
 * click listeners are attached.
 */
package com.galtelor.onlinecourse.question.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class LabListType2Adapter extends RecyclerView.Adapter<LabListType2Adapter.ViewHolder> {
    private Context mContext;
    private List<FirstLevelAdapter.Bean> dataList = new ArrayList<>();

    public LabListType2Adapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored; an empty list clears the rows.
     */
    public void setData(List<FirstLevelAdapter.Bean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public LabListType2Adapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lablist_item_type2_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labName;
        private TextView description;
        private TextView labSize;
        private FirstLevelAdapter.Bean bean;
        private TextView buy_button;
        private LinearLayout line;

        public ViewHolder(View itemView) {
            super(itemView);

            labName = itemView.findViewById(R.id.lab_name_tv);
            description = itemView.findViewById(R.id.description_tv);
            buy_button = itemView.findViewById(R.id.buy_button);
        }

        /**
         * Sets only the name and the button visibility from the bean.
         */
        public void init(FirstLevelAdapter.Bean bean) {
            this.bean = bean;
            labName.setText(bean.getName());
            // isSelect is read directly as a field. INVISIBLE, unlike GONE, keeps the button's
            // space, so the row layout does not shift between selected and unselected items.
            if (bean.isSelect) {
                buy_button.setVisibility(View.VISIBLE);
            } else {
                buy_button.setVisibility(View.INVISIBLE);
            }
        }
    }
}
