/*
 * Fills a RecyclerView grid with route entries, each row showing a route name and an icon that
 * Glide loads from the route's image URL. setData copies a new list into the adapter's own list
 * and refreshes. A click passes the row's bound route to the listener given to setListener.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeRouteBean;

import java.util.ArrayList;
import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ViewHolder> {
    private List<HomeRouteBean> dataList = new ArrayList<>();
    private Context mContext;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;

    public HomeGridAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored: the previous rows stay and no refresh fires.
     */
    public void setData(List<HomeRouteBean> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }

    }


    @Override
    public HomeGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_route, parent, false);
        return new HomeGridAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeGridAdapter.ViewHolder holder, int position) {
        // position indexes dataList directly, since every row here is a route row.
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Route_name;
        private HomeRouteBean bean;
        private ImageView Route_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            Route_name = itemView.findViewById(R.id.Route_name);
            Route_icon = itemView.findViewById(R.id.Route_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is the route last bound by init. Nothing is reported when no listener
                    // is set.
                    if (listener != null)
                        listener.onClick(bean);
                }
            });
        }

        public void init(HomeRouteBean bean) {
            this.bean = bean;
            Route_name.setText(bean.getRouteName());
            // Glide is given the application object, so the image load is not tied to the hosting
            // screen's lifecycle. A failed load shows the default grid icon, and no placeholder is
            // set for the loading period.
            Glide.with(OnlineCourseApplication.getApplication()).load(bean.getImageUrl()).error(R.drawable.mid_grid_icon).into(Route_icon);
        }
    }

    public interface onClickListener {
        void onClick(HomeRouteBean bean);
    }
}
