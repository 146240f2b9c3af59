/*
 * Lists CollPointBean entries, one collpoint_item_layout row each, showing the point name and its
 * count followed by the suffix "题". setData copies a non-null list into the adapter's own list and
 * redraws all rows. A click on a row passes the bean last bound to it to the onClickListener from
 * setListener. Clicks do nothing while no listener is set.
 */
package com.galtelor.onlinecourse.question.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.CollPointBean;

import java.util.ArrayList;
import java.util.List;

public class CollListAdapter extends RecyclerView.Adapter<CollListAdapter.ViewHolder> {
    private Context mContext;
    private List<CollPointBean> dataList = new ArrayList<>();
    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public CollListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and the shown rows stay; an empty list clears them.
     */
    public void setData(List<CollPointBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public CollListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collpoint_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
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
        private TextView point_name_tv;
        private TextView point_count_tv;
        private CollPointBean bean;
        private LinearLayout line;

        public ViewHolder(View itemView) {
            super(itemView);

            point_name_tv = itemView.findViewById(R.id.point_name_tv);
            point_count_tv = itemView.findViewById(R.id.point_count_tv);

            // Registered once in the constructor and reads the bean field when clicked, so a
            // recycled holder reports its current item rather than the first one it showed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }

        public void init(CollPointBean bean) {
            this.bean = bean;

            point_name_tv.setText(bean.getPointName());
            // The count is joined as text, so a count of 12 shows as "12题".
            point_count_tv.setText(bean.getCount() + "题");
        }
    }

    /**
     * Callback for row clicks; it receives the bean bound to the clicked row.
     */
    public interface onClickListener {
        void onClick(CollPointBean bean);
    }
}
