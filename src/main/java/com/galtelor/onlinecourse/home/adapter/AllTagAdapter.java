/*
 * Feeds label beans to an AdapterView as text cells. The one cell whose index equals the position
 * given at construction is coloured blue, and all others are grey. Data arrive through addAll,
 * which appends, or clearAndAddAll, which replaces, and both end in notifyDataSetChanged. getView
 * reuses cells through a holder stored as the view tag, and each tap hands the bean and its index
 * to the ClickListener set by setClickListener.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;

import java.util.ArrayList;
import java.util.List;

public class AllTagAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<HomeLabelBean> mDataList;
    /**
     * Index of the highlighted cell, fixed at construction. The class has no setter, so moving the
     * highlight means building a new adapter; an index outside the list highlights nothing.
     */
    private int position;

    public AllTagAdapter(Context context, int position) {
        mContext = context;
        this.position = position;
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // 判断是否曾经缓存View，没有的话则创建ViewHolder，用于持有子View。
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_home_all_tag, null);
            // 分别初始化子View
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textView);

            convertView.setTag(viewHolder);
        } else {
            // 存在缓存直接取出
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final HomeLabelBean bean = mDataList.get(position);
        viewHolder.textView.setText(bean.getLabelName());
        // The colour is set in both branches because a reused cell may still carry the highlight
        // colour of the row it showed before.
        if (position == this.position) {
            viewHolder.textView.setTextColor(Color.parseColor("#226CFF"));
        } else {
            viewHolder.textView.setTextColor(Color.parseColor("#999999"));
        }
        // A new listener is attached on each getView call and captures this call's bean and
        // position, so a reused cell reports its current row.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(bean, position);
            }
        });

        return convertView;
    }

    /**
     * Clears first and leaves the single notify to addAll, so an empty list leaves the adapter
     * empty.
     */
    public void clearAndAddAll(List<HomeLabelBean> list) {
        mDataList.clear();
        addAll(list);
    }

    /**
     * 刷新添加列表到适配器
     */
    public void addAll(List<HomeLabelBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 适配器中所需要的子View
     */
    class ViewHolder {
        TextView textView;
    }

    public interface ClickListener {
        void onClick(HomeLabelBean bean, int position);
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
