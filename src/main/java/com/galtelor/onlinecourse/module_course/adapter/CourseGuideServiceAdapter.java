/*
 * Lists course services, one row per CourseServiceV1Bean, with its service name as the title and
 * its content as the detail text. setData copies the given list into the adapter's own list and
 * redraws all rows, and binding reads the row at the bound position.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.bean.CourseServiceV1Bean;

import java.util.ArrayList;
import java.util.List;

public class CourseGuideServiceAdapter extends RecyclerView.Adapter<CourseGuideServiceAdapter.ViewHolder> {
    private Context mContext;
    private List<CourseServiceV1Bean> dataList = new ArrayList<CourseServiceV1Bean>();

    public CourseGuideServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<CourseServiceV1Bean> list) {
        // A null list is ignored, so the rows shown before stay on screen.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_service_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView detail_tv, title_tv;
        private CourseServiceV1Bean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(com.baijiayun.live.ui.R.id.title_tv);
            detail_tv = itemView.findViewById(R.id.detail_tv);
        }

        /**
         * Both texts are overwritten on every bind, so nothing from a recycled row's previous item
         * stays visible.
         */
        public void init(CourseServiceV1Bean bean) {
            this.bean = bean;
            title_tv.setText(bean.getServiceName());
            detail_tv.setText(bean.getServiceContent());
        }
    }
}
