/*
 * Shows a plain list of category names, one TextView per row, reusing recycled rows and their
 * Holder through the view tag. The list comes by reference from the constructor, and a null list
 * yields no rows.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

import java.util.List;

public class CourseClassificationLvAdapter extends BaseAdapter {

    private List<String> list;

    Context mContext;
    int type;

    public CourseClassificationLvAdapter(List<String> list, Context mContext, int type) {
        this.list = list;
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View view = null;

        // A new row is inflated and its TextView cached in a Holder set as the tag; recycled rows
        // read that Holder back.
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_classification, null);
            holder.course_classification_tv = view.findViewById(R.id.course_classification_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        // Each string is shown unchanged as the row's text.
        holder.course_classification_tv.setText(list.get(position));

        return view;
    }

    class Holder {
        TextView course_classification_tv;
    }

}
