/*
 * Feeds a ListView where each row shows a section title above either a grid or a nested list.
 * getView inflates a row once and keeps its four child views in a Holder stored as the view's tag.
 * On every bind it resets the divider, the title and which nested view is visible, then attaches a
 * newly built nested adapter to that view.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class FindLvAdapter extends BaseAdapter {
    List<String> list = new ArrayList();

    Context mContext;

    public FindLvAdapter(List<String> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View view = null;
        // A null convertView means there is no recycled row yet; otherwise the Holder saved by
        // setTag is reused, so the findViewById lookups are not repeated.
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_find_lv, null);
            holder.mFindGv = view.findViewById(R.id.find_gv);
            holder.mFindLv = view.findViewById(R.id.find_lv);
            holder.mLineView = view.findViewById(R.id.line_view);
            holder.mTitleTv = view.findViewById(R.id.title_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        // Both branches set visibility because a recycled row may still carry another position's
        // state; only position 0 shows the line view.
        if (position == 0) {
            holder.mLineView.setVisibility(View.VISIBLE);
        } else {
            holder.mLineView.setVisibility(View.GONE);
        }
        String title = list.get(position);
        holder.mTitleTv.setText(title);
        // The title is compared with one fixed string. On a match the grid is shown and the nested
        // list hidden; any other title, including null, does the reverse, and a new nested adapter
        // is created on every bind.
        if (title != null && title.equals("发现")) {
            holder.mFindGv.setVisibility(View.VISIBLE);
            holder.mFindLv.setVisibility(View.GONE);
            FindItemGvAdapter adapter= new FindItemGvAdapter(null,mContext);
            holder.mFindGv.setAdapter(adapter);
        }else{
            holder.mFindGv.setVisibility(View.GONE);
            holder.mFindLv.setVisibility(View.VISIBLE);
            FindItemLvAdapter adapter= new FindItemLvAdapter(null,mContext);
            holder.mFindLv.setAdapter(adapter);
        }
        return view;
    }

    class Holder {
        GridView mFindGv;
        ListView mFindLv;
        TextView mTitleTv;
        View mLineView;
    }
}
