/*
 * Shows completed tasks as grid cells, each with the points earned as "+N" and the task name.
 * setData replaces the adapter's own copy of the items and redraws everything. RecyclerView
 * inflates one cell layout per holder and binds each cell by position through ViewHolder.init.
 */
package com.galtelor.onlinecourse.module_me.pointcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.pointcenter.hasDoneTaskBean;

import java.util.ArrayList;
import java.util.List;

public class NewMePointAdapter extends RecyclerView.Adapter<NewMePointAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's private copy of the items, empty at first, so getItemCount returns 0 until
     * setData is called.
     */
    private List<hasDoneTaskBean> dataList = new ArrayList<>();

    public NewMePointAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null argument is ignored and the current cells stay on screen, while an empty list clears
     * the grid. The items are copied, so later changes to the caller's list show only after
     * another setData call.
     */
    public void setData(List<hasDoneTaskBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public NewMePointAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the cell itself while layout
        // params still come from parent.
        View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.me_center_point_grid_item_layout, parent, false);
        return new NewMePointAdapter.ViewHolder(viewHolder);
    }

    public void onBindViewHolder(NewMePointAdapter.ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout line;
        private TextView point_sum;
        private TextView point_name;
        private ImageView teacher_logo;
        private hasDoneTaskBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            point_sum = (TextView) itemView.findViewById(R.id.point_sum);
            point_name = (TextView) itemView.findViewById(R.id.point_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        public void init(hasDoneTaskBean bean) {
            this.bean = bean;
            // A point value of 5 shows as "+5".
            point_sum.setText("+" + bean.getPoint());
            point_name.setText(bean.getTaskName());
        }
    }

}
