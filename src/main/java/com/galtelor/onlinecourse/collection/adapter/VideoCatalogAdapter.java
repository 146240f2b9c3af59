/*
 * Lists a module's videos as RecyclerView rows with a name, a duration and a VIP badge. Tapping a
 * row opens the course detail screen for that row's course. setData copies the list in and rebinds
 * all rows. Each holder keeps the bean it last bound, so its click handler always uses the item
 * the row currently shows.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.beans.CollectionModuleBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;

import java.util.ArrayList;
import java.util.List;

public class VideoCatalogAdapter extends RecyclerView.Adapter<VideoCatalogAdapter.MyHolder> {
    private List<CollectionModuleBean.VideoList> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private String courseId;

    /**
     * A non-null list is copied into the adapter's own list, and null leaves the list empty. Every
     * row is rebound in both cases.
     */
    public void setData(List<CollectionModuleBean.VideoList> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }


    public VideoCatalogAdapter(Context context, String courseId) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.courseId = courseId;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_collection_catalog, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        TextView videoName;
        TextView sizeTime;
        CollectionModuleBean.VideoList bean;
        ImageView pic_vip;

        MyHolder(View view) {
            super(view);
            videoName = view.findViewById(R.id.video_name);
            sizeTime = view.findViewById(R.id.time_size);
            pic_vip = view.findViewById(R.id.pic_vip);
            // Reads bean at click time, so a recycled view opens the course of the item it now
            // shows. The course ID is taken from that item.
            view.setOnClickListener(view1 -> CourseDetailV3Activity.start(mContext, bean.getCourseId(), "13", ""));
        }

        public void init(int position) {
            bean = beanList.get(position);
            videoName.setText(bean.getVideoName());
            sizeTime.setText(bean.getSizeTime());
            // Only status "2" or "4" shows the VIP icon. A null status and any other value set it
            // to INVISIBLE, which hides the icon but keeps its space in the row.
            if (bean.getVideoStatus() != null && "2".equals(bean.getVideoStatus()) || "4".equals(bean.getVideoStatus())) {
                pic_vip.setVisibility(View.VISIBLE);
            } else {
                pic_vip.setVisibility(View.INVISIBLE);
            }
        }
    }
}
