/*
 * Lists label beans in a RecyclerView, showing only each label's name. setData replaces the
 * contents, and each holder reads its bean from the adapter's list by position when it is bound.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.model.NewLabelListBean;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.MyHolder> {

    private List<NewLabelListBean> beanList = new ArrayList<NewLabelListBean>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;


    public LabelAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * Non-null input is copied into the existing list after clearing it. Null swaps in a fresh
     * empty list, so the adapter shows nothing rather than failing.
     */
    public void setData(List<NewLabelListBean> list) {
        if (list != null) {
            this.beanList.clear();
            this.beanList.addAll(list);
            this.notifyDataSetChanged();
        } else {
            this.beanList = new ArrayList<NewLabelListBean>();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public LabelAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_label, parent, false);
        LabelAdapter.MyHolder myHolder = new LabelAdapter.MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(LabelAdapter.MyHolder holder, int position) {
        // Binding is delegated to the holder, which looks the bean up in beanList itself.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        NewLabelListBean bean;
        TextView label;

        MyHolder(View view) {
            super(view);
            label = view.findViewById(R.id.tv_label1);
        }

        /**
         * 初始化数据
         */
        public void init(int postion) {
            // The bean is kept on the holder along with the displayed text.
            bean = beanList.get(postion);
            label.setText(bean.getLabelName());
        }
    }
}
