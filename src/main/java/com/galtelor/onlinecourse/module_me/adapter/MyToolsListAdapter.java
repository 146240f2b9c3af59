/*
 * Shows a list of tool entries, each row holding a name and a remote image loaded through Glide
 * with a fallback drawable on error. setData replaces the whole list and redraws it, and each
 * bound row passes taps on it, with its bean, to the listener set by setOnItemListener if one is
 * set. Rows are inflated from layout_item_my_tool, and ViewHolder binds their views through
 * ButterKnife.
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

public class MyToolsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyPersonInfoBean.MyToolBean> dataList = new ArrayList<>();
    private Context context;
    public interface OnItemClickListener{
        void onItemClick(MyPersonInfoBean.MyToolBean bean);
    }
    private OnItemClickListener onItemListener;
    public MyToolsListAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_my_tool,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds no holder type other than this
        // adapter's own ViewHolder.
        MyPersonInfoBean.MyToolBean bean = dataList.get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tv_name.setText(bean.getRoutename());
        // 加载图片
        Glide.with(OnlineCourseApplication.getApplication())
                .load(bean.getImageurl())
                .error(R.drawable.mid_grid_icon)
                .into(holder1.iv_img);
        // The lambda captures this row's bean and reads the listener only at tap time, so a
        // listener set after binding still receives the tap.
        holder1.itemView.setOnClickListener(view -> {
            if (onItemListener != null) {
                onItemListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * A non-null list has its elements copied into the adapter's own list, so later changes to the
     * caller's list do not show here; null simply empties the adapter.
     */
    public void setData(List<MyPersonInfoBean.MyToolBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    public void setOnItemListener(OnItemClickListener onItemListener){
        this.onItemListener = onItemListener;
    }
}
