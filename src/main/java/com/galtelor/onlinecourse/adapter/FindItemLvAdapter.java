/*
 * Supplies a list view with exactly two rows, each inflated from the find-item layout, with no
 * data bound to them; getItem returns null for every position.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class FindItemLvAdapter extends BaseAdapter{

    List<String> list ;
    Context mContext;
    public FindItemLvAdapter(List<String> list,Context context){
        this.list = new ArrayList<>();
        this.list = list;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is returned unchanged, since the rows carry no per-position
        // content.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_find_item_lv, null);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // The count is fixed at two, whatever the size of the stored list.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
