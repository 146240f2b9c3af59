/*
 * Feeds the detail ListView nested inside each courseware row. It always reports three rows and
 * only inflates item_course_ware_detail without binding any data, so each row shows whatever the
 * layout defines.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtelor.onlinecourse.R;

import java.util.List;

public class CourseWareDetailLvAdapter extends BaseAdapter {

    private List<String> list;
    Context mContext;

    public CourseWareDetailLvAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // Fixed at three, whatever list is passed, including the null that CourseWareLvAdapter
        // gives it.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The empty Holder is set as the tag only so a reused view is recognised; no child views
        // are looked up.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_ware_detail, null);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        return convertView;
    }

    class Holder {

    }
}
