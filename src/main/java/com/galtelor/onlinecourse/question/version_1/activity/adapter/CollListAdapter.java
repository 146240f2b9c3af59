/*
 * Lists collection points, each row showing a point name and its question count with the suffix
 * "题", and reports taps through the nested onClickListener callback. setData replaces the list and
 * redraws. Each holder keeps the bean it was last bound to, so its click handler passes along the
 * current row's bean.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.CollPointBean;

import java.util.ArrayList;
import java.util.List;

public class CollListAdapter extends RecyclerView.Adapter<CollListAdapter.ViewHolder> {

    private List<CollPointBean> dataList = new ArrayList<>();
    private Context mContext;
    private onClickListener listener;

    public CollListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only one listener is kept at a time; each call replaces the previous one.
     */
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CollPointBean> data) {
        if (data != null) {
            this.dataList.clear();
            this.dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collpoint_item_layout, parent, false);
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
        private TextView point_name_tv;
        private TextView point_count_tv;
        private LinearLayout line;
        private CollPointBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            point_name_tv = itemView.findViewById(R.id.point_name_tv);
            point_count_tv = itemView.findViewById(R.id.point_count_tv);
            // Set once when the holder is created. The null check lets the adapter run without a
            // listener, in which case taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }

        public void init(CollPointBean bean) {
            this.bean = bean;
            point_name_tv.setText(bean.getPointName());
            // The count is concatenated with the suffix, so a count of 12 shows as "12题".
            point_count_tv.setText(bean.getCount() + "题");
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface onClickListener {
        void onClick(CollPointBean collPointBean);
    }
}
