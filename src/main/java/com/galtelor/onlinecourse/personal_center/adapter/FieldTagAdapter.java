/*
 * Supplies tag views for a FlowTagLayout through the BaseAdapter contract, one TextView per
 * VLabelInfo, with a background that reflects the tag's check flag. The data list changes only
 * through clearAndAddAll and addAll, and both end in notifyDataSetChanged. Taps are passed
 * unchanged to the ClickListener, and no check flag is changed here.
 */
package com.galtelor.onlinecourse.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.personal_center.bean.VLabelBean;

import java.util.ArrayList;
import java.util.List;

public class FieldTagAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<VLabelBean.VLabelInfo> mDataList;
    private ClickListener clickListener;

    public FieldTagAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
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

    /**
     * Ids are just positions, so they are not stable across data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface ClickListener{
      void Click(VLabelBean.VLabelInfo vLabelInfo);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder stored as the view's tag on first inflation lets a recycled convertView skip
        // findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_field_tag, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final VLabelBean.VLabelInfo bean = mDataList.get(position);
        viewHolder.name.setText(bean.getLabelName());

        // Only the background shows selection; the text stays the label name.
        if (bean.isCheck()){

            viewHolder.name.setBackgroundResource(R.drawable.bg_field_checked);
        }else {

            viewHolder.name.setBackgroundResource(R.drawable.bg_field_common);
        }

        // Each bind sets a fresh listener bound to this position's bean, replacing the one from
        // the view's previous use.
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.Click(bean);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView name;
    }

    /**
     * Replaces the data with a single change notification, since clear on its own does not notify;
     * list must not be null.
     */
    public void clearAndAddAll(List<VLabelBean.VLabelInfo> list) {
        mDataList.clear();
        addAll(list);
    }

    public void addAll(List<VLabelBean.VLabelInfo> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }
}
