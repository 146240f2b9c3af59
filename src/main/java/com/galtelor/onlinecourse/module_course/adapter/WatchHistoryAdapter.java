/*
 * Lists watched courses, each with a cover image, course and video names, and either a live badge
 * or a watched-until time. setData replaces the contents. addData appends a page and notifies only
 * the new range, so existing rows are left alone. MyHolder.init fills one row from its bean and
 * routes a row tap, with that bean, to the ClickListener.
 */
package com.galtelor.onlinecourse.module_course.adapter;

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
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.bean.WatchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<WatchHistoryBean> beanList = new ArrayList<>();

    public WatchHistoryAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Null empties the adapter; otherwise the items are copied in and every row redraws.
     */
    public void setData(List<WatchHistoryBean> list) {
        if (list != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appending suits paging. With 10 rows and 5 new items, the size becomes 15, so the insert is
     * reported at start 10 with count 5. A null list instead drops every row and redraws.
     */
    public void addData(List<WatchHistoryBean> list) {
        if (list != null) {
            beanList.addAll(list);
            // The start index is computed after addAll, which is why the new count is subtracted
            // from the grown size.
            notifyItemRangeInserted(beanList.size() - list.size(), list.size());
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_watch_history, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView courseName;
        private TextView teacherName;
        private ImageView imageView;
        private TextView videoName;
        private TextView endTime;
        private LinearLayout inLive;
        WatchHistoryBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            courseName = itemView.findViewById(R.id.courseName);
            teacherName = itemView.findViewById(R.id.teacherName);
            videoName = itemView.findViewById(R.id.content);
            imageView = itemView.findViewById(R.id.image);
            endTime = itemView.findViewById(R.id.endTime);
            inLive = itemView.findViewById(R.id.inLive);
        }

        public void init(final int position) {
            bean = beanList.get(position);
            Glide.with(mContext)
                    .load(bean.getImageUrl())
                    .skipMemoryCache(false)
                    .into(imageView);
            courseName.setText(bean.getCourseName());
            videoName.setText(bean.getVideoName());
            // Status "1" shows the live badge and the teacher's introduction.
            if("1".equals(bean.getCourseStatus())){//正在直播
                inLive.setVisibility(View.VISIBLE);
                endTime.setVisibility(View.VISIBLE);
                teacherName.setText(bean.getHomePageDesc());
            }else {   // 直播 已观看截止时间
                // Any other status hides the badge and shows the end time after a fixed label. The
                // teacher line gets no text in this branch.
                inLive.setVisibility(View.GONE);
                endTime.setVisibility(View.VISIBLE);
                endTime.setText("已观看" + bean.getEndTime());
            }
            // The handler reads bean at tap time, when it holds the row's current item. It calls
            // the listener without a null check, so one must be set first.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.itemClick(bean);
                }
            });
        }
    }

    private ClickListener clickListener;

    /**
     * MyHolder's tap handlers call this listener directly.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {

        void itemClick(WatchHistoryBean bean);
    }

}
