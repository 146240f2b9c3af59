/*
 * Shows the names of highlight tag entities in an AdapterView, one text row per entity, with no
 * click handling. getView reuses a row's ViewHolder through the view tag. clearAndAddAll replaces
 * the data and addAll appends to it, and both end in notifyDataSetChanged.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.HighLightTagEntity;

import java.util.ArrayList;
import java.util.List;

public class HighLightTagAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<HighLightTagEntity> mDataList;
    private Context mContext;

    public HighLightTagAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means a new row, so the layout is inflated and its holder stored in the tag;
        // otherwise the holder is read back from the recycled row.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_tag_material, null);
            viewHolder.textView = view.findViewById(R.id.textView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final HighLightTagEntity bean = mDataList.get(i);
        // Only the text is bound, so a recycled row needs nothing else reset.
        viewHolder.textView.setText(bean.getHighLightName());


        return view;
    }

    /**
     * The old data is cleared before addAll runs, so a null list leaves the adapter empty and then
     * throws from ArrayList.addAll.
     */
    public void clearAndAddAll(List<HighLightTagEntity> list) {
        mDataList.clear();
        addAll(list);
    }

    public void addAll(List<HighLightTagEntity> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView textView;
    }


}
