/*
 * Shows category beans as clickable rows, one name per row, and passes the bean of a tapped row to
 * an ICategoryClickListener. setData replaces the whole list and redraws. onBindViewHolder gives
 * each recycled holder its current bean, and the holder's click handler reads that bean when the
 * tap happens, so the listener gets whatever the row shows at that moment.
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
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllLabAdapter extends RecyclerView.Adapter<AllLabAdapter.ViewHolder> {

    /**
     * setData copies the entries into this list, so later changes to the caller's list do not
     * reach the rows until setData is called again.
     */
    private List<CategoryBean> dataList = new ArrayList<>();
    private Context mContext;
    private ICategoryClickListener listener;

    public AllLabAdapter(Context context) {
        this.mContext = context;
    }

    public ICategoryClickListener getListener() {
        return listener;
    }

    public void setListener(ICategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the current rows stay. An empty list clears every row. Each
     * accepted call redraws all rows at once.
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.lab_item_layout, parent, false);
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

            // Registered once per holder, not on each bind. It reads the bean field at click time,
            // and init overwrites that field whenever the holder is recycled for another position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
