/*
 * Lists MspecMainInfoBean entries, each row showing the spec attribute above the spec name, and
 * reports a tapped row's bean and position to a ClickListener. setData replaces the list and
 * refreshes every row. onBindViewHolder passes only the position, and the holder looks up its own
 * bean in beanList.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.bean.MspecMainInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<MspecMainInfoBean> beanList = new ArrayList<>();


    public SelectAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null argument leaves the list empty instead of throwing; otherwise the same list object is
     * cleared and refilled.
     */
    public void setData(List<MspecMainInfoBean> beans) {
        if (beans != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        if (beans != null) {
            beanList.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the constructor's context and reused for every row.
        View view = mLayoutInflater.inflate(R.layout.item_select_guide, parent, false);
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

        TextView name;
        TextView content;


        MspecMainInfoBean bean;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);

        }

        /**
         * position must be within beanList. The bean is stored on the holder, so the click handler
         * reads the bean from the holder's latest bind.
         */
        public void init(final int position) {
            bean = beanList.get(position);
            name.setText(bean.getSpecattr());
            content.setText(bean.getSpecName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickListener must be set before any row is tapped, because it is called
                    // without a null check.
                    clickListener.onClick(bean,position);
                }
            });
        }
    }

    /**
     * Public, so it can be assigned directly as well as through setClickListener.
     */
    public ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick(MspecMainInfoBean bean,int position);
    }
}
