/*
 * Binds each plan title to study_plan_title_tv of a row. Rows are inflated once and reused through
 * convertView. The list is kept by reference, so the caller's changes show after a refresh.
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

/**
 * Rows of the study plan list, one plan title a row. A null list is shown as empty.
 */
public class StudyPlanLvAdapter extends BaseAdapter {

    private List<String> list;
    private Context mContext;

    public StudyPlanLvAdapter(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when plans are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_study_plan_lv, null);
        }
        // Reused rows must be rebound here each time, or they would show the title of an earlier
        // position.
        TextView titleTv = convertView.findViewById(R.id.study_plan_title_tv);
        titleTv.setText(list.get(position));
        return convertView;
    }
}
