/*
 * Lists knowledge points, one row per PointsBean. Each row shows the grandfather name as a heading
 * and the father and point names as a detail line. setData copies a non-null list into the
 * adapter's own list and redraws every row, while a null list leaves the current rows in place.
 * The rows have no click handling.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DailyMissonAdapter extends RecyclerView.Adapter<DailyMissonAdapter.ViewHolder> {

    private Context mContext;
    private List<SubjectInfoBean.PointsBean> dataList=new ArrayList<>();

    public DailyMissonAdapter(Context context){
        this.mContext=context;
    }

    public void setData(List<SubjectInfoBean.PointsBean> data){
        // Null is ignored rather than treated as empty, so an empty list must be passed to clear
        // the rows.
        if (data!=null){
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false leaves the row unattached, because RecyclerView adds the view to the parent
        // itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.dailymisson_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init( dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView points_name_tv;
        private TextView points_detail_tv;
        private CheckBox checkbox;


        private SubjectInfoBean.PointsBean bean;
        public ViewHolder(View itemView) {
            super(itemView);
            points_name_tv=itemView.findViewById(R.id.points_name_tv);
            points_detail_tv=itemView.findViewById(R.id.points_detail_tv);
        }

        public void init(SubjectInfoBean.PointsBean bean){
            this.bean=bean;

            points_name_tv.setText(bean.getGrandFatherName());
            // The father and point names are joined by ">", e.g. "Algebra" and "Equations" give
            // "Algebra>Equations". A null part prints as "null" through string concatenation.
            points_detail_tv.setText(bean.getFatherName()+">"+bean.getPointName());

        }

    }
}
