/*
 * Shows stores as a plain list of names using item_store rows. The list is held by reference and
 * replaced through setData, which redraws the rows.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.StoreBean;

import java.util.List;

public class StoreLvAdapter extends BaseAdapter {
    private List<StoreBean> list;
    Context mContext;

    public StoreLvAdapter(List<StoreBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Declared with the StoreBean return type, so callers such as item click handlers get the bean
     * without a cast. Like getView, it needs a non-null list.
     */
    @Override
    public StoreBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // New rows are inflated once and their two text views cached in the tag. Recycled rows
        // reuse that Holder, so only the name is set on each bind.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store, null);
            holder.class_room_name_tv = convertView.findViewById(R.id.class_room_name_tv);
            holder.free_seat_num_tv = convertView.findViewById(R.id.free_seat_num_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        StoreBean storeBean = list.get(position);
        holder.class_room_name_tv.setText(storeBean.getStoreName());
        return convertView;
    }

    public void setData(List<StoreBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class Holder {
        TextView class_room_name_tv;
        TextView free_seat_num_tv;
    }
}
