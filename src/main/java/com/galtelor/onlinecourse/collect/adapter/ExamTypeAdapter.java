/*
 * Feeds exam types into an AdapterView, one item_exam_type row per bean, reusing rows through the
 * convertView and tag-holder pattern. Each row's background shows the bean's checked flag, and
 * tapping the text passes the bean to the ClickListener. clearAndAddAll and addAll change
 * mDataList and redraw.
 */
package com.galtelor.onlinecourse.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.bean.ExamTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ExamTypeAdapter extends BaseAdapter {
    private Context mContext;
    private ClickListener clickListener;
    private List<ExamTypeBean> mDataList;
    private LayoutInflater mInflater;

    public ExamTypeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view stores its holder as the tag and a recycled view returns it, so findViewById
        // runs once per view.
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated with a null parent, so the root's layout params from the XML
            // are not applied.
            convertView = mInflater.inflate(R.layout.item_exam_type, null);
            holder.content =  convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ExamTypeBean bean = mDataList.get(position);
        holder.content.setText(bean.getExamtypeName());

        // Both branches set the background because a recycled view would otherwise keep the
        // previous item's background.
        if(bean.isChecked()){
            holder.content.setBackgroundResource(R.drawable.bg_exam_type_checked);
        }
        else{
            holder.content.setBackgroundResource(R.drawable.bg_exam_type_common);
        }

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener must be set before a row is tapped, since it is called without a
                // null check.
                clickListener.onClick(bean);
            }
        });

        return convertView;
    }

    /**
     * Clears the list, then delegates to addAll so only one notifyDataSetChanged runs; collection
     * must not be null.
     */
    public void clearAndAddAll(List<ExamTypeBean> collection) {
        mDataList.clear();
        addAll(collection);
    }

    public void addAll(List<ExamTypeBean> collection) {
        mDataList.addAll(collection);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView content;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        public void onClick(ExamTypeBean bean );
    }

}
