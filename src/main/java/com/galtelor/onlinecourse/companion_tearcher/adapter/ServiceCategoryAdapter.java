/*
 * Lists category labels as chips, using the same item layout and OptionStyle as the course
 * options, and marks the label equal to the current sort as picked. Every label is pickable, and
 * any tap is passed on by position. The current label is fixed at construction, so moving the
 * highlight needs a new adapter built with the new value.
 */
package com.galtelor.onlinecourse.companion_tearcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

import java.util.List;

/**
 * The service categories to filter by; the current one is highlighted.
 */
public class ServiceCategoryAdapter extends RecyclerView.Adapter<ServiceCategoryAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private final List<String> mLabelList;
    /**
     * Compared against each label with label.equals, so a null value simply leaves every label
     * unhighlighted.
     */
    private final String mCurrentSort;

    public ServiceCategoryAdapter(List<String> mLabelList, String mCurrentSort) {
        this.mLabelList = mLabelList;
        this.mCurrentSort = mCurrentSort;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teacher_service_option, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        String label = mLabelList.get(position);
        viewHolder.tvOption.setText(label);
        // canSelect is always true here, so labels that are not current get the normal look and
        // never the disabled one.
        OptionStyle.apply(viewHolder.tvOption, label.equals(mCurrentSort), true);
        viewHolder.tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No filtering happens here: a tap on the label that is already current is
                // reported too.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLabelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_option);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
