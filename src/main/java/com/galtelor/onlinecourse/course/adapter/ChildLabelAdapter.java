/*
 * Lists label entries as single text rows and reports the entry of a tapped row to a registered
 * ClickListener. Data is copied into an internal list by the second constructor or by setData.
 * Both skip a null argument, which leaves the list empty, but only setData redraws. Every row uses
 * one view type and one layout. Each holder keeps the entry it last bound so that its click
 * handler can hand that entry back.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.LabelListBean;

import java.util.ArrayList;
import java.util.List;

public class ChildLabelAdapter extends RecyclerView.Adapter {

    private List<LabelListBean> data = new ArrayList<>();

    private int height = 0;

    private LayoutInflater inflater;
    private ClickListener listener;
    private Context context;

    public ChildLabelAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Fills the list before any view is attached, so no change notification is sent here.
     */
    public ChildLabelAdapter(Context context, List<LabelListBean> data) {
        this.context = context;
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument clears the rows instead of keeping the old ones.
     */
    public void setData(List<LabelListBean> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflater.inflate(R.layout.layout_function_all_text, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TitleViewHolder) holder).init(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TitleViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            // The holder is its own click handler, so one listener per created view serves every
            // entry that view is later bound to.
            itemView.setOnClickListener(this);
        }


        private TextView text;
        private LabelListBean bean;

        private void init(LabelListBean labelListBean) {
            bean = labelListBean;
            text.setText(labelListBean.getTitle());

        }

        @Override
        public void onClick(View v) {
            // Clicks that happen before setListener is called are dropped.
            if (listener != null) {
                listener.onClick(bean);
            }
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only code in this package can implement it and register it through
     * setListener.
     */
    interface ClickListener {
        void onClick(LabelListBean listBean);
    }
}
