/*
 * Shows ShareDataBean point entries as rows, each displaying its point name. setData copies the
 * given list and refreshes it. Each bind stores the bean on its recycled holder and writes the
 * bean's point name into the pointName text view.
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
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;

import java.util.ArrayList;
import java.util.List;

public class SharePointAdapter extends RecyclerView.Adapter<SharePointAdapter.ViewHolder> {

    private Context mContext;
    private List<ShareDataBean.PointListBean> dataList = new ArrayList<>();

    /**
     * A null list is ignored. Otherwise the items are copied into the adapter's own list and every
     * row is redrawn.
     */
    public void setData(List<ShareDataBean.PointListBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public SharePointAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.question_share_point_item_layout, parent, false);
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

        private CheckBox checkbox;
        private TextView points_name_tv;
        private TextView points_detail_tv;

        private ShareDataBean.PointListBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            points_name_tv = itemView.findViewById(R.id.pointName);
        }

        /**
         * Keeps the bound bean on the holder and replaces the name text, so a recycled row shows
         * only the item bound last.
         */
        public void init(ShareDataBean.PointListBean bean) {
            this.bean = bean;
            points_name_tv.setText(bean.getPointName());
        }
    }
}
