/*
 * Shows a list of StoreBean rows with the store name and a check icon next to the selected store.
 * The selected store ID comes from the listener on each bind. A tap hands the bean to the listener
 * and rebinds every row, so the icon moves to the store the listener now reports. setListener must
 * run before any row is bound.
 */
package com.galtelor.onlinecourse.module_study.studyroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.StoreBean;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    private List<StoreBean>dataList = new ArrayList<>();
    private Context mContext;
    private IListener listener;

    public StoreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Null is ignored. Otherwise the rows are replaced by a copy of the given entries and redrawn.
     */
    public void setData(List<StoreBean> list){
        if (list!=null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener{
        void onClick(StoreBean storeBean);
        String getSelectedStoreID();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_store_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreAdapter.ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
       private TextView store_name_tv;
       private ImageView select_icon;
       private RelativeLayout store_ll;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            store_name_tv = itemView.findViewById(R.id.store_name_tv);
            select_icon = itemView.findViewById(R.id.select_icon);
            store_ll = itemView.findViewById(R.id.store_ll);
        }
        public void init(StoreBean bean){
            store_name_tv.setText(bean.getStoreName());
            // equals is called on the listener's ID, so getSelectedStoreID must return a non-null
            // value here. Only the matching store shows the icon.
            if (listener.getSelectedStoreID().equals(bean.getStoreId())){
                select_icon.setVisibility(View.VISIBLE);
            }else {
                // GONE is set explicitly because a recycled view may still show the icon from
                // another store.
                select_icon.setVisibility(View.GONE);
            }
            store_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                    // Redrawing every row removes the previous store's icon and shows the new one.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
