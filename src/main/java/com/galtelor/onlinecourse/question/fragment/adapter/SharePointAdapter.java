/*
 * Shows a list of knowledge points in a RecyclerView, one row per point, with only the point's
 * name filled in. setData replaces the adapter's own list and redraws every row.
 * onCreateViewHolder inflates the row layout with the stored context, and onBindViewHolder passes
 * the bean at that position to the holder's init, which puts the name in the text view.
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
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;

import java.util.ArrayList;
import java.util.List;

public class SharePointAdapter extends RecyclerView.Adapter<SharePointAdapter.ViewHolder> {

    /**
     * The adapter owns this list and it is never null. It starts empty, so getItemCount returns 0
     * until setData is called.
     */
    private List<ShareDataBean.PointListBean> dataList = new ArrayList<>();
    private Context mContext;

    public SharePointAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ShareDataBean.PointListBean> beans) {
        // A null argument is ignored and the current rows stay. An empty list clears every row.
        // The elements are copied into dataList, so later changes to the caller's list do not show
        // until setData is called again.
        if (beans != null) {
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.question_share_point_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView points_name_tv, points_detail_tv;
        private CheckBox checkbox;
        private ShareDataBean.PointListBean bean;

        public ViewHolder(View item) {
            super(item);
            points_name_tv = (TextView) item.findViewById(R.id.pointName);
        }

        /**
         * The bean is kept on the holder so the row knows which point it shows after binding.
         */
        public void init(ShareDataBean.PointListBean bean) {
            this.bean = bean;
            points_name_tv.setText(bean.getPointName());
        }
    }
}
