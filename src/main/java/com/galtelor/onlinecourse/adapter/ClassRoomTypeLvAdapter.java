/*
 * Shows classrooms grouped by room type, each row being a collapsible header with a nested
 * ListView of that type's rooms. The constructor copies the map's keys into keyList in the map's
 * iteration order. getView walks that list backwards, so the row order depends on the map passed
 * in. Tapping a header toggles its nested list and arrow icon.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ClassRoomBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClassRoomTypeLvAdapter extends BaseAdapter {
    private Map<String,List<ClassRoomBean>> listMap = new HashMap<String, List<ClassRoomBean>>();
    List<String> keyList = new ArrayList<>();
    Context mContext;

    public ClassRoomTypeLvAdapter(Map<String,List<ClassRoomBean>> listMap, Context mContext) {
        this.listMap = listMap;
        this.mContext = mContext;
        // The map must be non-null here. Keys are copied once, so keys added to the map later do
        // not get rows.
        Iterator iterator = listMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            keyList.add(key);
        }
    }

    @Override
    public int getCount() {
        return keyList == null ? 0 : keyList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    class Holder{
        ListView class_room_lv;
        LinearLayout class_room_type_ll;
        ImageView open_close_img;
        View line_top;
        TextView class_room_type_name_tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_class_room_type, null);
            holder.class_room_lv = convertView.findViewById(R.id.class_room_lv);
            holder.class_room_type_ll = convertView.findViewById(R.id.class_room_type_ll);
            holder.open_close_img = convertView.findViewById(R.id.open_close_img);
            holder.line_top = convertView.findViewById(R.id.line_top);
            holder.class_room_type_name_tv = convertView.findViewById(R.id.class_room_type_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Only the first row shows the top divider; both branches are needed because rows are
        // recycled.
        if (position == 0) {
            holder.line_top.setVisibility(View.VISIBLE);
        } else {
            holder.line_top.setVisibility(View.GONE);
        }
        // Rows run from the last key to the first: with keys [A, B, C], position 0 shows C,
        // position 1 shows B and position 2 shows A.
        final String key = keyList.get(keyList.size()-1-position);
        holder.class_room_type_name_tv.setText(key);
        // A new ClassRoomLvAdapter is built on every bind so that a recycled row's nested list
        // shows the rooms of its current key.
        holder.class_room_lv.setAdapter(new ClassRoomLvAdapter(listMap.get(key),mContext));

        holder.class_room_type_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open or closed state is read from the nested list's own visibility, not
                // stored per key.
                if (holder.class_room_lv.getVisibility() == View.VISIBLE) {
                    holder.class_room_lv.setVisibility(View.GONE);
                    holder.open_close_img.setBackgroundResource(R.drawable.icon_teacher_list_up);
                } else {
                    holder.class_room_lv.setVisibility(View.VISIBLE);
                    holder.open_close_img.setBackgroundResource(R.drawable.icon_teacher_list_down);
                }
            }
        });
        return convertView;
    }
}
