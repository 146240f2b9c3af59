/*
 * Feeds a ListView of course-test rows, each with a button that opens CourseTestDetailActivity.
 * The row count is a fixed 4 and no per-position data is bound, so every row looks and behaves the
 * same.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.CourseTestDetailActivity;

import java.util.List;

public class CourseTestLvAdapter extends BaseAdapter {

    private List<String> list;
    Context mContext;

    public CourseTestLvAdapter(List<String> list, Context mContext) {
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
        // A constant four rows, whatever list was passed to the constructor.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when none is offered for reuse, and its button is kept in a
        // Holder on the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_test, null);

            holder.begin_course_test_tv = (TextView) convertView.findViewById(R.id.begin_course_test_tv);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Set on each bind; every row starts the same activity with no extras.
        holder.begin_course_test_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CourseTestDetailActivity.class));
            }
        });
        return convertView;
    }

    class Holder {
        TextView begin_course_test_tv;

    }

}
