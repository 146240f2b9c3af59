/*
 * Supplies highlight tag views to a list-style AdapterView from a list of HighLightTagEntity.
 * setData replaces the contents and notifies observers, and getView reuses a recycled row when one
 * is given, keeping its views in a ViewHolder attached as the row tag, then styles the row for its
 * entity. An entity whose highlight id is "9999" shows only a dedicated background with the label
 * hidden, and any other shows a blue tag background with its name.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.HighLightTagEntity;

import java.util.ArrayList;
import java.util.List;

public class HighLightAdapter extends BaseAdapter {

    private Context context;
    private List<HighLightTagEntity> dataList = new ArrayList<>();

    public HighLightAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves an empty list; otherwise the old items are cleared before the new ones
     * are copied in. Observers are notified in both cases.
     */
    public void setData(List<HighLightTagEntity> list) {
        if (list != null) {
            dataList.clear();
        }else {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever setData changes the order or count
        // of items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView;
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; the holder stored with setTag
        // lets later calls skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_item_highlight_tag, null);
            viewHolder.rl_bg = contentView.findViewById(R.id.rl_bg);
            viewHolder.tv_tag = contentView.findViewById(R.id.tv_tag);
            contentView.setTag(viewHolder);
        } else {
            contentView = convertView;
            viewHolder = (ViewHolder) contentView.getTag();
        }
        HighLightTagEntity highLightTagEntity = dataList.get(position);
        // Both branches set the background and the label visibility, so a recycled row that last
        // showed a "9999" tag is fully reset for an ordinary one.
        if ("9999".equals(highLightTagEntity.getHighLightId())) {
            viewHolder.rl_bg.setBackgroundResource(R.drawable.course_big_vip_icon_1);
            viewHolder.tv_tag.setVisibility(View.GONE);
        } else {
            viewHolder.rl_bg.setBackgroundResource(R.drawable.bg_simple_blue_tag);
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(highLightTagEntity.getHighLightName());
        }
        return contentView;
    }


    class ViewHolder {
        RelativeLayout rl_bg;
        TextView tv_tag;
    }
}
