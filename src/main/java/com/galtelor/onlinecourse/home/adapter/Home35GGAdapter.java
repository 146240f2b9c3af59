/*
 * Shows a list of entries, each with its name and an image that Glide loads from the entry's image
 * URL, falling back to a drawable. Views are bound through ButterKnife in the holder. A tap on an
 * entry goes to the OnClickCallback if one is set. setData refills the adapter's list in place.
 */
package com.galtelor.onlinecourse.home.adapter;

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

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeGGEntity;

import java.util.ArrayList;
import java.util.List;

public class Home35GGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<HomeGGEntity> dataList;

    /**
     * The given list is kept, then emptied and refilled by setData, so the caller's list changes
     * with it. It must not be null, as getItemCount reads its size.
     */
    public Home35GGAdapter(Context context, List<HomeGGEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_35_gg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeGGEntity entity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The application context ties the load to the application's lifecycle rather than to a
        // screen; a failed load shows mid_grid_icon.
        Glide.with(OnlineCourseApplication.getApplication())
                .load(entity.getGgImageUrl())
                .error(R.drawable.mid_grid_icon).into(viewHolder.iv_tab_image);
        viewHolder.tv_tab_text.setText(entity.getGgName());
        // A new listener per bind captures this position's entity; with no callback set, the tap
        // does nothing.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onClickCallback != null) onClickCallback.onItemClick(entity);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list replaces dataList with a new empty list and adds nothing, so the adapter shows
     * no entries. Otherwise the current list is cleared and refilled.
     */
    public void setData(List<HomeGGEntity> list) {
        if (list != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
            list = new ArrayList<>();
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tab_image)
        ImageView iv_tab_image;
        @BindView(R.id.tv_tab_text)
        TextView tv_tab_text;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnClickCallback onClickCallback;

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onItemClick(HomeGGEntity entity);
    }
}
