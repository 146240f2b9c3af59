/*
 * Lists course service entries, each row showing the service name above its content text. setData
 * copies the entries into the adapter's list and redraws. Each row is filled from that list by
 * position when it is bound.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.CourseServiceV1ListBean;

import java.util.ArrayList;
import java.util.List;

public class CourseGuideServiceAdapter extends RecyclerView.Adapter<CourseGuideServiceAdapter.ViewHolder> {

    private List<CourseServiceV1ListBean> dataList = new ArrayList<>();
    private Context mContext;

    public CourseGuideServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null argument is ignored, so the rows already shown stay in place. A non-null list, even
     * an empty one, replaces all of them.
     */
    public void setData(List<CourseServiceV1ListBean> removeBeen) {
        if (removeBeen != null) {
            dataList.clear();
            dataList.addAll(removeBeen);
            notifyDataSetChanged();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the stored context, with attachToRoot false, because RecyclerView adds the
        // row to the parent itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.course_service_layout, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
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
        private TextView title_tv;
        private TextView detail_tv;

        private CourseServiceV1ListBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.tv_content);
            detail_tv = (TextView) itemView.findViewById(R.id.tv_desc);
        }

        /**
         * Takes the entry itself instead of a position and keeps it on the holder. Both texts are
         * set on every bind, so a recycled row shows only this entry.
         */
        public void init(CourseServiceV1ListBean bean) {
            this.bean = bean;
            this.title_tv.setText(bean.getServiceName());
            this.detail_tv.setText(bean.getServiceContent());
        }
    }


}
