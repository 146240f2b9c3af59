/*
 * Shows a list of CategoryBean entries in a RecyclerView, with one lab_item_layout row per entry
 * and the catalog name in name_tv. setData replaces the adapter's own copy of the list and redraws
 * every row. onBindViewHolder hands each row its bean through ViewHolder.init. A click on a row
 * passes the bean last bound to that row to the ICategoryClickListener set through setListener.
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
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllLabAdapter extends RecyclerView.Adapter<AllLabAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter keeps its own list, so changes a caller later makes to the list it passed in do
     * not show until setData is called again.
     */
    private List<CategoryBean> dataList = new ArrayList<>();
    private ICategoryClickListener listener;

    public ICategoryClickListener getListener() {
        return listener;
    }

    public void setListener(ICategoryClickListener listener) {
        this.listener = listener;
    }

    public AllLabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void setData(List<CategoryBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public AllLabAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lab_item_layout, parent, false);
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
        private TextView textView;
        private CategoryBean bean;
        private LinearLayout line;

        public ViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.name_tv);

            // The click handler is attached once per holder and reads the bean field when the
            // click happens, so after recycling it reports whatever init bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                }
            });
        }

        public void init(CategoryBean bean) {
            this.bean = bean;
            textView.setText(bean.getCatelogName());
        }
    }
}
