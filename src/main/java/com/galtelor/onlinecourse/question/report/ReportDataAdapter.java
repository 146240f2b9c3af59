/*
 * Shows per-point exam report rows in a RecyclerView. setData copies point entries into the
 * adapter's own list and refreshes everything, onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder has the holder copy the entry at its position into five text views.
 * The list starts empty, so no rows appear until setData is called.
 */
package com.galtelor.onlinecourse.question.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportDataAdapter extends RecyclerView.Adapter<ReportDataAdapter.MyHolder> {

    private Context mContext;

    /**
     * The adapter owns this list, so later changes to the list a caller passed in do not change
     * the rows.
     */
    private List<ExamReportBean.PointListBean> dataList = new ArrayList<>();

    public ReportDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<ExamReportBean.PointListBean> data) {
        // A null argument is ignored and keeps the current rows, while an empty list clears them
        // all.
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);

            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_data, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * Holders are recycled, so this holds only the entry most recently bound and is replaced
         * on each bind.
         */
        ExamReportBean.PointListBean bean;

        private TextView pointName;
        private TextView time;
        private TextView rightRate;
        private TextView rightCount;
        private TextView allCount;

        public MyHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            rightRate = (TextView) itemView.findViewById(R.id.rightRate);
            rightCount = (TextView) itemView.findViewById(R.id.rightCount);
            allCount = (TextView) itemView.findViewById(R.id.allCount);
            pointName = (TextView) itemView.findViewById(R.id.pointName);
        }

        public void init(int position) {
            bean = dataList.get(position);

            time.setText(bean.getUseTime());
            rightRate.setText(bean.getRightRate());
            rightCount.setText(bean.getRightCount());
            allCount.setText(bean.getAllCount());
            pointName.setText(bean.getPointName());
        }
    }
}
