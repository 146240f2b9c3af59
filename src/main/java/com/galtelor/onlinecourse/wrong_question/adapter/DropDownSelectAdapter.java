/*
 * Adapts a list of DropDownBean to a list widget, one plain TextView per row built in code.
 * getCount guards a null list. getItem and getView index the list directly, relying on the widget
 * to ask only for positions below getCount.
 */
package com.galtelor.onlinecourse.wrong_question.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.wrong_question.bean.DropDownBean;

import java.util.List;

/**
 * The rows of a drop-down filter list: each choice's name, in list order.
 */
public class DropDownSelectAdapter extends BaseAdapter {

    private final Context context;
    private final List<DropDownBean> list;

    public DropDownSelectAdapter(Context context, List<DropDownBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public DropDownBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; otherwise a new one is made. Every
        // style setting is reapplied either way.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // This is 12 dp converted to pixels: on a density-3.0 screen the padding is 36 px, and the
        // cast drops any fraction.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xFF333333);
        tv.setText(getItem(position).getName());
        return tv;
    }
}
