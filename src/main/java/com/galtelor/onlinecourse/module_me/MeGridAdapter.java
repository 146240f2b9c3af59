/*
 * Shows MyToolBean entries as grid cells with a name and a Glide-loaded image, and reports taps
 * through onClickListener. setData copies entries into the adapter's own list, and topType picks
 * one of two cell layouts when a holder is created. Each ViewHolder remembers the bean it last
 * showed, so the click handler set once in its constructor reports the entry bound at tap time.
 */
package com.galtelor.onlinecourse.module_me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.model.MyPersonInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MeGridAdapter extends RecyclerView.Adapter<MeGridAdapter.ViewHolder> {
    /**
     * The adapter's own list, refilled by setData, so later edits to the caller's list are not
     * seen until setData runs again.
     */
    private List<MyPersonInfoBean.MyToolBean> dataList = new ArrayList<>();
    private Context mContext;
    public MeGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;

    /**
     * Defaults to the type1 layout. getItemViewType is not overridden, so all cells share one view
     * type, and a change here affects only holders created afterwards.
     */
    private boolean topType = true;

    public boolean isTopType() {
        return topType;
    }

    public void setTopType(boolean topType) {
        this.topType = topType;
    }

    public void setData(List<MyPersonInfoBean.MyToolBean> list) {
        // A null list is ignored, and the current entries stay shown.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        if (topType) {
            view = LayoutInflater.from(mContext).inflate(R.layout.me_grid_item_layout_type1, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.me_grid_item_layout_type2, parent, false);
        }

        return new ViewHolder(view);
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
        private TextView Route_name;
        private ImageView Route_icon;
        private MyPersonInfoBean.MyToolBean bean;
        private LinearLayout line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Route_name = itemView.findViewById(R.id.Route_name);
            Route_icon = itemView.findViewById(R.id.Route_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both listener and bean are read at tap time, so a listener set after binding
                    // still works and a recycled holder reports its current entry.
                    if (listener != null)
                        listener.onClick(bean);
                }
            });
        }

        public void init(MyPersonInfoBean.MyToolBean bean) {
            this.bean = bean;
            Route_name.setText(bean.getRoutename());
            // Glide is given the application context, so the request is not tied to the hosting
            // screen's lifecycle; if the load fails, mid_grid_icon is shown.
            Glide.with(OnlineCourseApplication.getApplication()).load(bean.getImageurl()).
                    error(R.drawable.mid_grid_icon).into(Route_icon);
        }
    }


    public interface onClickListener {
        public void onClick(MyPersonInfoBean.MyToolBean bean);
    }
}
