/*
 * Lists CourseWorkBean exercises in a RecyclerView, one row per bean with its paper name, a
 * progress count and the last correct rate. setData copies the list and redraws, and each
 * ViewHolder keeps the bean it was last bound to so its click handler can pass that bean to the
 * listener. The listener type is borrowed from CourseHandoutAdapter, and setListener has to run
 * before a row can be clicked.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.CourseWorkBean;

import java.util.ArrayList;
import java.util.List;

public class CourseWorkAdapter extends RecyclerView.Adapter<CourseWorkAdapter.ViewHolder> {
    private List<CourseWorkBean> dataList = new ArrayList<>();
    private Context mContext;
    private CourseHandoutAdapter.onClickListener listener;

    public CourseWorkAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(CourseHandoutAdapter.onClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are copied in and
     * all rows redraw.
     */
    public void setData(List<CourseWorkBean> list){
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.course_detail_work_layout,
                parent,false);
        return new ViewHolder(itemView);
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
        private TextView work_name_tv;
        private TextView status_tv;
        private TextView right_rate_tv;
        private CourseWorkBean bean;
        public ViewHolder(View itemView) {
            super(itemView);
            work_name_tv = itemView.findViewById(R.id.work_name_tv);
            status_tv = itemView.findViewById(R.id.status_tv);
            right_rate_tv = itemView.findViewById(R.id.right_rate_tv);

            // The handler is attached once per holder and reads bean when the click happens, so it
            // reports the item most recently bound by init rather than the one present at
            // creation.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(bean);
                }
            });
        }

        public void init(CourseWorkBean bean) {
            this.bean = bean;
            work_name_tv.setText(bean.getExamPaperName());
            // The done count is written as a fixed 0, so a paper whose getAllCount is 10 reads
            // 进度0/10.
            status_tv.setText("进度" + "0" + "/" + bean.getAllCount());
            right_rate_tv.setText("上次正确" + bean.getRightRate());
        }
    }
}
