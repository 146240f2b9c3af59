/*
 * Shows a list of entries, each an image with a name below or beside it, and Butter Knife binds
 * the holder's two views. Each bind loads the entity's image URL through Glide and puts its name
 * in the text view. It also sets a click listener that passes that row's entity to the optional
 * OnClickCallback.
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

public class HomeTopGGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HomeGGEntity> dataList = new ArrayList<>();
    private Context context;

    public HomeTopGGAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_top_gg, parent, false);
        // Every holder is this adapter's own ViewHolder, which is what makes the cast in
        // onBindViewHolder hold.
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeGGEntity bean = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Glide is started with the application object, so the load isn't tied to an activity; a
        // failed load shows the mid_grid_icon drawable instead.
        Glide.with(OnlineCourseApplication.getApplication()).load(bean.getGgImageUrl()).error(R.drawable.mid_grid_icon).into(viewHolder.iv_tab_image);
        viewHolder.tv_tab_text.setText(bean.getGgName());
        // Replaced on every bind and captures this position's entity, so a recycled view reports
        // the entity it shows now.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A non-null list replaces the rows; null resets the list to a new empty one, so nothing is
     * shown.
     */
    public void setData(List<HomeGGEntity> dataList) {
        if (dataList != null) {
            this.dataList.clear();
        }else{
            this.dataList = new ArrayList<>();
            dataList = new ArrayList<>();
        }
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_tab_image)
        ImageView iv_tab_image;
        @BindView(R.id.tv_tab_text)
        TextView tv_tab_text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class, so
            // the fields are set before any bind.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Read when a row is clicked, so setting it after rows are bound still takes effect.
     */
    private OnClickCallback onClickCallback;

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        public void onItemClick(HomeGGEntity bean);
    }

}
