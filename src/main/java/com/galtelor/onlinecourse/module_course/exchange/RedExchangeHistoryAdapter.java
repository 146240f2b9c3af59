/*
 * RecyclerView adapter for claimed courses, with the same shape and row layout as
 * ExchangeHistoryAdapter. setData copies the given items into its own list and redraws everything.
 * Each row shows a RedExchangeHistoryEntity's course name and creation time.
 */
package com.galtelor.onlinecourse.module_course.exchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.bean.RedExchangeHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Courses claimed with an order number of the partner shop: course name and when it was claimed.
 */
public class RedExchangeHistoryAdapter extends RecyclerView.Adapter<RedExchangeHistoryAdapter.ViewHolder> {
    private final Context context;
    /**
     * The adapter's own copy, replaced as a whole by setData and never shared with the caller.
     */
    private final List<RedExchangeHistoryEntity> dataList = new ArrayList<>();

    public RedExchangeHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows rather than appending to them. An empty list empties the view, and a null
     * list makes addAll throw after clearing.
     */
    public void setData(List<RedExchangeHistoryEntity> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses item_exchange_history, so both history lists look alike; attachToRoot is false,
        // as RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exchange_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RedExchangeHistoryEntity item = dataList.get(position);
        holder.tvCourseName.setText(item.getCourseName());
        // The time column is filled from createTime, since this entity names that field
        // differently from ExchangeHistoryEntity.
        holder.tvExchangeTime.setText(item.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCourseName;
        final TextView tvExchangeTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvExchangeTime = itemView.findViewById(R.id.tv_exchange_time);
        }
    }
}
