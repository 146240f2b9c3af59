/*
 * Shows a read-only list of course services, each row giving a service name and its content text.
 * The rows are replaced through setData, and the rows have no click handling.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.CourseServiceV1ListBean;

import java.util.ArrayList;
import java.util.List;

public class CourseServiceAdapter extends RecyclerView.Adapter<CourseServiceAdapter.ViewHolder> {
    private List<CourseServiceV1ListBean> dataList = new ArrayList<>();
    private Context mContext;

    public CourseServiceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is ignored and the rows already shown stay. Otherwise the contents are replaced
     * and all rows are redrawn.
     */
    public void setData(List<CourseServiceV1ListBean> servicesBeans) {
        if (servicesBeans != null) {
            dataList.clear();
            dataList.addAll(servicesBeans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public CourseServiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_service_layout, viewGroup, false);
        return new CourseServiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseServiceAdapter.ViewHolder viewHolder, int i) {
        viewHolder.init(dataList.get(i));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title_tv;
        private TextView detail_tv;
        private CourseServiceV1ListBean bean;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title view is found with an id from a library's R class, not the app's own, so
            // the inflated course_service_layout must contain a view with that id.
            title_tv = itemView.findViewById(com.baijiayun.live.ui.R.id.title_tv);
            detail_tv = itemView.findViewById(R.id.detail_tv);
        }

        /**
         * Each call overwrites both texts from the bean, so a recycled row keeps nothing from its
         * previous item.
         */
        public void init(CourseServiceV1ListBean bean) {
            this.bean = bean;
            title_tv.setText(bean.getServiceName());
            detail_tv.setText(bean.getServiceContent());

        }


    }

}
