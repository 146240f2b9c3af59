/*
 * Fills a RecyclerView with point-earning tasks. setData copies a new list into the adapter's own
 * list and redraws every row. onCreateViewHolder inflates item_point_config, and onBindViewHolder
 * writes the task name, a points text built from the counts, and the icon loaded through Glide.
 * The ViewHolder looks up its three views once, so binding only sets values.
 */
package com.galtelor.onlinecourse.module_pointcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_pointcenter.model.pointCenterInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways to earn points in the points centre: one row per configured task with its icon, name
 * and the points earned today out of the daily maximum.
 */
public class PointListAdapter extends RecyclerView.Adapter<PointListAdapter.ViewHolder> {
    private final Context context;
    /**
     * This is the adapter's own list, and setData copies into it; later changes to the caller's
     * list don't reach the rows until setData runs again.
     */
    private final List<pointCenterInfoBean.PointConfigListDTO> dataList = new ArrayList<>();

    public PointListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows; a null list leaves the adapter empty.
     */
    public void setData(List<pointCenterInfoBean.PointConfigListDTO> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Every row is redrawn, because replacing the whole copy gives no way to tell which rows
        // changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the layout params from the row XML apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_point_config, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        pointCenterInfoBean.PointConfigListDTO bean = dataList.get(position);
        holder.tv_point_name.setText(bean.getPointName());
        // For pointCount 5 and maxPointCount 20, this shows "+5积分 (5/20)"; both values must be
        // integers for %d.
        holder.tv_point_count.setText(String.format("+%d积分 (%d/%d)", bean.getPointCount(), bean.getPointCount(), bean.getMaxPointCount()));
        // If the image fails to load, icon_no_user is shown instead; Glide ties the request to the
        // lifecycle of context.
        Glide.with(context).load(bean.getImageUrl()).error(R.drawable.icon_no_user).into(holder.iv_point);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_point;
        final TextView tv_point_name;
        final TextView tv_point_count;

        ViewHolder(View itemView) {
            super(itemView);
            iv_point = itemView.findViewById(R.id.iv_point);
            tv_point_name = itemView.findViewById(R.id.tv_point_name);
            tv_point_count = itemView.findViewById(R.id.tv_point_count);
        }
    }
}
