/*
 * Binds each string of the list to comment_content_tv of a row. Rows are inflated once and reused
 * when the ListView passes a convertView back. The list is kept by reference, so the caller's
 * later changes show after the list is refreshed.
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
 * Comment rows of a store or course, one comment text a row. A null list is shown as empty.
 */
public class CourseCommentLvAdapter extends BaseAdapter {

    private List<String> list;
    private Context mContext;

    public CourseCommentLvAdapter(List<String> list, Context context) {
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
        // The id is the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_comment_lv, null);
        }
        // A reused row keeps its old text until this line runs, so everything shown must be set on
        // every call.
        TextView contentTv = convertView.findViewById(R.id.comment_content_tv);
        contentTv.setText(list.get(position));
        return convertView;
    }
}
