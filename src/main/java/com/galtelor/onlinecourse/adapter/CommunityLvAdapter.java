/*
 * Lists order entries in a ListView, each row showing the product name and a round first image.
 * Rows reuse their Holder through the view tag; setData swaps the list reference and redraws, and
 * getData returns the bean at a position.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import java.util.List;

public class CommunityLvAdapter extends BaseAdapter {

    /**
     * Held by reference rather than copied; a null list shows no rows.
     */
    private List<OrderInfoBean> list;

    Context mContext;

    public CommunityLvAdapter(List<OrderInfoBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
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

        // New rows are inflated and cache their views in a Holder set as the tag; recycled rows
        // read that Holder back.
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_community, null);
            holder.course_name_tv = view.findViewById(R.id.course_name_tv);
            holder.icon_img = view.findViewById(R.id.icon_img);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        OrderInfoBean infoBean = list.get(position);

        holder.course_name_tv.setText(infoBean.getProductName());

        // Passes icon_default_course as the default image.
        ImageLoaderUtil.getInstance().loadCircleImageUrl(mContext, infoBean.getFirstImage(), R.drawable.icon_default_course, holder.icon_img);

        return view;
    }

    /**
     * The caller's list is kept as given, so later edits to it appear after the next
     * notifyDataSetChanged.
     */
    public void setData(List<OrderInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the bean at a position in the current list, e.g. for click handling; the position
     * must be within the list.
     */
    public OrderInfoBean getData(int position) {
        return list.get(position);
    }

    class Holder {
        TextView course_name_tv;
        ImageView icon_img;
    }

}
