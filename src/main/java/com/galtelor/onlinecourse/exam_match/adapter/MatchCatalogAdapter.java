/*
 * Shows catalog entries as rows of a single TextView holding the entry's name. A tap on that text
 * passes the bound entry to the registered onClickListener. setData replaces the rows and redraws
 * all of them.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.MatchCatalogBean;

import java.util.ArrayList;
import java.util.List;

public class MatchCatalogAdapter extends RecyclerView.Adapter<MatchCatalogAdapter.MyHolder> {
    private List<MatchCatalogBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Called directly on each tap, so setClickListener must run before the user can tap a row.
     */
    onClickListener clickListener;

    public MatchCatalogAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is ignored: the current rows stay and nothing is redrawn.
     */
    public void setData(List<MatchCatalogBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_catalog, parent, false);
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

        TextView textView;
        MatchCatalogBean bean;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }

        /**
         * Reassigns bean on every bind; the listener reads the field at click time, so a recycled
         * holder reports its current entry.
         */
        public void init(int position) {
            bean = beanList.get(position);
            textView.setText(bean.getCatelogName());
            // Only the TextView takes taps, not the whole row view.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });
        }
    }

    public interface onClickListener{
        void onClick(MatchCatalogBean bean);
    }

    public void setClickListener(onClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
