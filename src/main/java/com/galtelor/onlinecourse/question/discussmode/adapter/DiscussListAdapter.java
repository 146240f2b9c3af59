/*
 * Binds discussion rows, each showing its content and creation time, and reports a tapped row's
 * bean to one listener. The host fills it with setData or addData and sets the listener with
 * setListener. Each holder keeps the bean it last bound, so its click handler always reports the
 * row currently shown.
 */
package com.galtelor.onlinecourse.question.discussmode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.discussmode.model.DiscussListBean;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

public class DiscussListAdapter extends RecyclerView.Adapter<DiscussListAdapter.MyHolder> {


    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<DiscussListBean> beanList = new ArrayList<>();
    clickListener listener;

    public DiscussListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the contents by copying the given items into this adapter's own list, so later
     * changes to the caller's list are not seen; a null argument throws from addAll.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<DiscussListBean> listBeans) {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        beanList.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows instead of replacing them, with the same copying and null
     * rules as setData.
     */
    public void addData(List<DiscussListBean> listBeans) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(listBeans);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discuss_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Updated by init on every bind, so the click handler set once in the constructor reads
         * the bean of the row the recycled holder now shows.
         */
        DiscussListBean bean;
        TextView discuss_content;
        TextView discuss_time;

        public MyHolder(View itemView) {
            super(itemView);
            discuss_content = itemView.findViewById(R.id.discuss_content);
            discuss_time = itemView.findViewById(R.id.discuss_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if(listener!=null){
                        listener.onClick(bean);
                    }
                }
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            discuss_content.setText(bean.getDiscussContent());
            discuss_time.setText(bean.getCreateTime());
        }

    }

    public clickListener getListener() {
        return listener;
    }

    public void setListener(clickListener listener) {
        this.listener = listener;
    }

    public interface clickListener {
        void onClick(DiscussListBean discussListBean);
    }

}
