/*
 * Feeds a RecyclerView grid of personal-page tool entries. setData copies a list of MyToolBean
 * into the adapter and refreshes it, and onCreateViewHolder inflates one grid cell per item.
 * onBindViewHolder then fills each cell's label and icon and wires its tap to the optional
 * ItemClickListener. The listener can be set before or after data arrives because it is only read
 * when a tap happens.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.model.MyPersonInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人页面工具栏
 */
public class MeGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MyPersonInfoBean.MyToolBean> dataList = new ArrayList<>();
    private ItemClickListener clickListener;

    public MeGridAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_me_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyPersonInfoBean.MyToolBean bean = dataList.get(position);
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.tv_route.setText(bean.getRoutename());
        // Glide is tied to the application object rather than the adapter's context. A failed
        // image load falls back to the grid icon drawable.
        Glide.with(OnlineCourseApplication.getApplication())
                .load(bean.getImageurl())
                .error(R.drawable.mid_grid_icon)
                .into(viewHolder.iv_route);

        // The lambda captures this position's bean and reads clickListener at tap time, so a
        // listener set later still gets the tap and a null listener turns the tap into a no-op.
        viewHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * affect what is shown until setData runs again. Null empties the grid instead, and either way
     * notifyDataSetChanged redraws every cell.
     */
    public void setData(List<MyPersonInfoBean.MyToolBean> list) {
        if(list != null) {
            dataList.clear();
            dataList.addAll(list);
        }else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_route)
        ImageView iv_route;
        @BindView(R.id.tv_route)
        TextView tv_route;

        public ViewHolder(View rootView) {
            super(rootView);
            // Binding runs once per created holder, so recycled holders keep the views they found
            // for every later bind.
            ButterKnife.bind(this, rootView);
        }
    }

    public interface  ItemClickListener {
        void onItemClick(MyPersonInfoBean.MyToolBean obj);
    }
}
