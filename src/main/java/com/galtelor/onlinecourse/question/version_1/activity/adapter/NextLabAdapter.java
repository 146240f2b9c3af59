/*
 * Lists CategoryBean items in a RecyclerView, each row holding the category name and an arrow
 * whose visibility depends on getHasSon. setData replaces the adapter's copy of the items and
 * redraws all rows. When tapped, each bound row reports the bean it shows to the
 * ICategoryClickListener given to setListener.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class NextLabAdapter extends RecyclerView.Adapter<NextLabAdapter.ViewHolder> {
    private Context mContext;
    private List<CategoryBean> dataList = new ArrayList<>();
    private ICategoryClickListener listener;

    public NextLabAdapter(Context ctx){
        this.mContext = ctx;
    }

    public void setListener(ICategoryClickListener l){
        this.listener = l;
    }
    /**
     * Null input is ignored and the current rows stay. Otherwise the list is copied, so later
     * changes to the caller's list need another setData call.
     */
    public void setData(List<CategoryBean> lst){
        if(lst != null){
            dataList.clear();
            dataList.addAll(lst);
            notifyDataSetChanged();
        }
    }
    @Override
    public NextLabAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.lab_next_item_layout, viewGroup, false);
        return new NextLabAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NextLabAdapter.ViewHolder viewHolder, int position) {
        viewHolder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView arrow;
        private LinearLayout line;

        private CategoryBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name_tv);
            arrow = itemView.findViewById(R.id.arrow);
            // The bean is read at tap time, so a recycled holder reports its current item. A
            // listener has to be set before taps arrive.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onClick(bean);
                }
            });
        }

        public void init(CategoryBean itemBean){
            this.bean = itemBean;
            textView.setText(itemBean.getCatelogName());

            // Only the exact string "0" hides the arrow; any other value, null included, shows it.
            // Both branches set visibility because recycled rows keep their last state. For
            // example, a row once bound with "0" would otherwise stay without an arrow.
            if("0".equals(itemBean.getHasSon())){
                arrow.setVisibility(View.GONE);
            }else{
                arrow.setVisibility(View.VISIBLE);
            }
        }
    }
}
