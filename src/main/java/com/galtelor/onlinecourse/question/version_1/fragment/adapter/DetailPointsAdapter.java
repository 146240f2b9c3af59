/*
 * Lists the knowledge points on a question detail, one row per PointsBean, using the question
 * point row layout. Each row shows the grandfather name as a heading and "father>point" as its
 * detail. setData copies a non-null list into the adapter's own list and redraws every row, while
 * a null list keeps the current rows. The rows have no click handling.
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

public class DetailPointsAdapter extends RecyclerView.Adapter<DetailPointsAdapter.ViewHolder> {

    private Context mContext;
    private List<SubjectInfoBean.PointsBean> dataList=new ArrayList<>();

    public DetailPointsAdapter(Context context){
        this.mContext=context;
    }

    public void setData(List<SubjectInfoBean.PointsBean> data){
        // Passing null keeps the old rows, so clearing the list needs an empty list rather than
        // null.
        if (data!=null){
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false leaves attaching the inflated row to RecyclerView.
        View view= LayoutInflater.from(mContext).inflate(R.layout.question_point_item_layout,parent,false);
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
            // The two names are joined with ">" and no spaces, e.g. "Geometry" and "Circles" give
            // "Geometry>Circles". A null name is printed as the text "null".
            points_detail_tv.setText(bean.getFatherName()+">"+bean.getPointName());

        }

    }
}
