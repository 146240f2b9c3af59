/*
 * Shows four identical cells whatever the list holds. Each cell is item_find_item_gv inflated once
 * and reused, with nothing bound to it.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtelor.onlinecourse.R;

import java.util.List;

/**
 * GridView adapter of the "发现" row: like FindItemLvAdapter it shows a fixed number of cells of
 * one inflated layout; the list is stored but never read.
 */
public class FindItemGvAdapter extends BaseAdapter {

    List<String> list;
    Context mContext;

    public FindItemGvAdapter(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_find_item_gv, null);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Four cells are always shown, even for an empty or null list.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        // Every cell returns null as its item and 0 as its id, so click handlers can tell cells
        // apart only by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
