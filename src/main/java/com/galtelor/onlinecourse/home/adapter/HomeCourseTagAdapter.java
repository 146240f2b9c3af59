/*
 * Shows each addition-info entry as one row whose only content is its description text, inflated
 * from the tag item layout. Rows are recycled through a ViewHolder kept in the view's tag. The
 * items live in an internal list that callers refill with clearAndAddAll or extend with addAll,
 * and each of these ends in one refresh. A static helper converts dp values to pixels.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseTagAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<HomeCourseBean.AdditionInfo> mDataList;
    public HomeCourseTagAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(this.mContext);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means layout parameters declared on the item layout's
            // root view are not applied.
            convertView = mInflater.inflate(R.layout.item_home_course_tag, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            // The holder is stored in the tag so that a recycled convertView skips the
            // findViewById lookups.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        HomeCourseBean.AdditionInfo bean = mDataList.get(position);
        holder.textView.setText(bean.getDescInfo());
        return convertView;
    }

    public void clearAndAddAll(List<HomeCourseBean.AdditionInfo> data) {
        mDataList.clear();
        // addAll does the notify, so the clear and the refill reach the view as a single refresh.
        addAll(data);
    }

    public void addAll(List<HomeCourseBean.AdditionInfo> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView textView;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
