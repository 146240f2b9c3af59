/*
 * Displays CategoryBean entries as id_rv_item_layout rows that show only the catalog name in
 * name_tv; no click handling is attached. setData replaces the adapter's own list with a non-null
 * argument and redraws every row. The file also holds Bean, a small holder for a name, an id and a
 * selection flag, which LabListType2Adapter uses as its row data.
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

import java.util.ArrayList;
import java.util.List;

public class FirstLevelAdapter extends RecyclerView.Adapter<FirstLevelAdapter.ViewHolder> {
    private Context mContext;
    private List<CategoryBean> dataList = new ArrayList<>();

    public FirstLevelAdapter(Context mContext) {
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
    public FirstLevelAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.id_rv_item_layout, parent, false);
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
            line = itemView.findViewById(R.id.line);
        }

        /**
         * Keeps the bean on the holder and sets only the name text.
         */
        public void init(CategoryBean bean) {
            this.bean = bean;
            textView.setText(bean.getCatelogName());
        }
    }

    /**
     * Static, so other adapters can create it without an adapter instance. isSelect has no
     * accessor; code in the same package, such as LabListType2Adapter, reads the field directly.
     */
    public static class Bean {
        String name;
        String id;
        boolean isSelect = false;

        /**
         * Leaves isSelect at its default of false.
         */
        public Bean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        /**
         * Sets the selection flag at creation, since no setter for it exists.
         */
        public Bean(String name, String id, boolean isSelect) {
            this.name = name;
            this.id = id;
            this.isSelect = isSelect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
