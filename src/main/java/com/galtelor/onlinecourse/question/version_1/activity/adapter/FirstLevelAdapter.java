/*
 * Shows category names as plain rows with no click handling. setData replaces the list and
 * redraws, and each bind writes the bean's name into the row's text view. The nested static Bean
 * class holds a name, an id and a selection flag.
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
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class FirstLevelAdapter extends RecyclerView.Adapter<FirstLevelAdapter.ViewHolder> {

    private List<CategoryBean> dataList = new ArrayList<>();
    private Context mContext;

    public FirstLevelAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument keeps the current rows. An empty list clears them. Entries are copied into
     * the adapter's own list, so later changes to the caller's list are not seen.
     */
    public void setData(List<CategoryBean> data) {
        if (data != null) {
            this.dataList.clear();
            this.dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.id_rv_item_layout, parent, false);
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
        private TextView textView;
        private LinearLayout line;
        private CategoryBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name_tv);
            line = itemView.findViewById(R.id.line);

        }

        /**
         * Only the category name is displayed. The holder keeps the bean as well.
         */
        public void init(CategoryBean bean) {
            this.bean = bean;
            textView.setText(bean.getCatelogName());
        }
    }

    /**
     * Static, so it can be built without an adapter instance.
     */
    public static class Bean {
        String name;
        String id;
        /**
         * This flag has no getter or setter, so after construction only code in the same package
         * can read or change it.
         */
        boolean isSelect = false;

        public Bean(String name, String id, boolean isSelect) {
            this.name = name;
            this.id = id;
            this.isSelect = isSelect;
        }

        /**
         * Leaves isSelect at its default of false.
         */
        public Bean(String name, String id) {
            this.name = name;
            this.id = id;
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
