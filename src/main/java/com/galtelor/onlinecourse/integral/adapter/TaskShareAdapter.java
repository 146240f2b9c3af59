/*
 * Shows a read-only feed of shared task results. Each row has the member's name, created time,
 * plan name, optional city, end time, round avatar and a completed or failed stamp. setData
 * replaces the rows and addData appends them, and onBindViewHolder passes each position to
 * MyHolder.init, which fills every view from the bean. No click handling is attached.
 */
package com.galtelor.onlinecourse.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;

import java.util.ArrayList;
import java.util.List;

public class TaskShareAdapter extends RecyclerView.Adapter<TaskShareAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ShareTaskBean> beanList = new ArrayList<>();


    public TaskShareAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the items into the adapter's own list. A null argument leaves it empty, and a full
     * refresh follows either way.
     */
    public void setData(List<ShareTaskBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
        } else {
            this.beanList = new ArrayList<>();

        }
        notifyDataSetChanged();
    }

    public void addData(List<ShareTaskBean> beanList) {
        if (beanList != null) {
            this.beanList.addAll(beanList);
            // The insert starts at the old size. For example, with 10 rows and 5 added, the insert
            // starts at 15 - 5 = 10 with a count of 5.
            notifyItemRangeInserted(this.beanList.size() - beanList.size(), beanList.size());
        } else {
            this.beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    /**
     * Caches the seven views of an inflated row. init sets all of them on every bind, so a reused
     * row shows no stale data.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ShareTaskBean bean;
        ImageView img_head, img_status;
        TextView name, time, task_name, end_time, address;


        public MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            img_head = itemView.findViewById(R.id.img_head);
            time = itemView.findViewById(R.id.time);
            img_status = itemView.findViewById(R.id.img_status);
            task_name = itemView.findViewById(R.id.task_name);
            end_time = itemView.findViewById(R.id.end_time);
            address = itemView.findViewById(R.id.address);


        }

        public void init(final int position) {
            bean = beanList.get(position);
            name.setText(bean.getMemberName());
            time.setText(bean.getCreateTime());

            task_name.setText(bean.getPlanName());
            // Only a null city hides the address. An empty string keeps the view visible with
            // empty text.
            if (bean.getCity() != null) {
                address.setVisibility(View.VISIBLE);
                address.setText(bean.getCity());
            } else {
                address.setVisibility(View.GONE);
            }

            end_time.setText("结束时间 " + bean.getEndTime());

            // Glide decodes the avatar as a bitmap and circle-crops it. It shows the default user
            // icon while loading and when loading fails. Loading into img_head also replaces any
            // request left on that view from a reused row.
            Glide.with(mContext).asBitmap()
                    .load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .placeholder(R.drawable.icon_no_user)
                    .into(img_head);
            // Only status "1" gets the completed stamp. Every other value, null included, gets the
            // failed stamp.
            if ("1".equals(bean.getTaskStatus())) {
                img_status.setBackgroundResource(R.drawable.pic_task_complete);
            } else {
                img_status.setBackgroundResource(R.drawable.pic_task_failed);
            }

        }

    }
}
