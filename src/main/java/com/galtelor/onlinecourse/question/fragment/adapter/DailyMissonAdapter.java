/*
 * Lists point entries in rows. Each row shows the entry's grandfather name on one line and its
 * father name and point name joined by ">" on the other. setData copies a new list in and redraws
 * all rows, and each bind passes one PointsBean to its holder.
 */
package com.galtelor.onlinecourse.question.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DailyMissonAdapter extends RecyclerView.Adapter<DailyMissonAdapter.ViewHolder> {

    private List<SubjectInfoBean.PointsBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * A null list is ignored and the rows keep their previous contents; otherwise the list is
     * copied, so later changes to the caller's list do not show.
     */
    public void setData(List<SubjectInfoBean.PointsBean> mpoints){
        if(mpoints != null){
            dataList.clear();
            dataList.addAll(mpoints);
            notifyDataSetChanged();
        }
    }

    public DailyMissonAdapter(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.dailymisson_item_layout, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView points_name_tv;
        private TextView points_detail_tv;
        private CheckBox checkbox;
        /**
         * The bean bound last; it is replaced each time the recycled holder is bound again.
         */
        private SubjectInfoBean.PointsBean bean;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            points_name_tv = itemView.findViewById(R.id.points_name_tv);
            points_detail_tv = itemView.findViewById(R.id.points_detail_tv);
        }

        public void init(SubjectInfoBean.PointsBean points){
            bean = points;
            points_name_tv.setText(bean.getGrandFatherName());
            // Example: father "A" and point "B" give the text "A>B".
            points_detail_tv.setText(bean.getFatherName() + ">" + bean.getPointName());
        }
    }
}
