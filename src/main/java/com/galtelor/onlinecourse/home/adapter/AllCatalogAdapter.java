/*
 * Shows label beans as clickable text cells in a RecyclerView. A label whose show status is "1"
 * gets the checked background and blue text, and any other label gets the common style. setData
 * swaps in a list and redraws every row. A tap passes the bean and its position to the listener
 * from setClickListener, which must be set before the first tap.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;

import java.util.ArrayList;
import java.util.List;

public class AllCatalogAdapter extends RecyclerView.Adapter<AllCatalogAdapter.ViewHolder> {

    private Context mContext;

    private List<HomeLabelBean> beanList = new ArrayList<>();

    public AllCatalogAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object itself rather than a copy; notifyDataSetChanged then makes
     * every visible row rebind to it.
     */
    public void setData(List<HomeLabelBean> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AllCatalogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_catalog, parent, false);
        return new AllCatalogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCatalogAdapter.ViewHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    onClickListener clickListener;

    public void setClickListener(onClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        HomeLabelBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }

        /**
         * Runs on every bind, so a recycled holder gets a fresh bean and listener each time; the
         * listener reads bean when tapped and uses the position from this bind.
         */
        public void init(int position) {
            bean = beanList.get(position);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(bean, position);
                }
            });
            textView.setText(bean.getLabelName());
            // A null show status falls to the common style, as does any value other than "1". Both
            // branches set text colour and background, so a recycled cell never keeps the style of
            // its former label.
            if (bean.getShowStatus() != null && bean.getShowStatus().equals("1")) {
                textView.setBackgroundResource(R.drawable.all_catalog_checked);
                textView.setTextColor(Color.parseColor("#226CFF"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.all_catalog_common);
            }
        }
    }

    public interface onClickListener {
        void onClick(HomeLabelBean bean, int position);
    }
}
