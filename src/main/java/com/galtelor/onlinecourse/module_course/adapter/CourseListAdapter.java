/*
 * Shows a plain list of strings, one text row each. updateData copies the given list and redraws
 * all rows. Holders are inflated from the parent's own Context, so the adapter keeps no Context of
 * its own.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.StringItemViewHolder> {

    private List<String> dataList = new ArrayList<>();

    @Override
    public StringItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_course_string, parent, false);
        return new StringItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StringItemViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void updateData(List<String> newData) {
        // Copies into a new list, so later changes to newData do not reach the adapter until
        // updateData is called again; newData must not be null, since the ArrayList copy
        // constructor throws on null.
        this.dataList = new ArrayList<>(newData);
        notifyDataSetChanged();
    }

    public static class StringItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public StringItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
        }

        public void bind(String item) {
            textView.setText(item);
        }
    }
}
