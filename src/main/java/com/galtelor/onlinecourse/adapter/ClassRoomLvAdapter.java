/*
 * Lists classrooms with their free-seat counts in a ListView and opens a room's detail screen when
 * its row is tapped. Rows reuse an inflated view through a Holder stored in the view's tag. A tap
 * packs the room's ids, a display name and the appointment time range into an Intent. The time
 * range is read from the hosting ClassRoomListActivity, so the context given to the constructor
 * must be that activity, or the cast throws ClassCastException.
 */
package com.galtelor.onlinecourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.ClassRoomListActivity;
import com.galtelor.onlinecourse.beans.ClassRoomBean;
import com.galtelor.onlinecourse.module_study.studyroom.ClassRoomDetailActivity;

import java.util.List;

public class ClassRoomLvAdapter extends BaseAdapter {
    private List<ClassRoomBean> list;
    Context mContext;

    public ClassRoomLvAdapter(List<ClassRoomBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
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


    class Holder{
        TextView class_room_name_tv;
        TextView free_seat_num_tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_class_room, null);
            holder.class_room_name_tv = convertView.findViewById(R.id.class_room_name_tv);
            holder.free_seat_num_tv = convertView.findViewById(R.id.free_seat_num_tv);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its Holder in the tag, which avoids repeating the
            // findViewById lookups.
            holder = (Holder) convertView.getTag();
        }
        final ClassRoomBean classRoomBean = list.get(position);
        holder.class_room_name_tv.setText(classRoomBean.getRoomName());
        holder.free_seat_num_tv.setText("空余座位："+classRoomBean.getFreeSeatCount());
        // The listener is replaced on each bind so that a recycled row opens the room it now
        // shows, captured in the final classRoomBean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassRoomDetailActivity.class);
                intent.putExtra("roomId",classRoomBean.getRoomId());
                intent.putExtra("storeId",classRoomBean.getStoreId());
                // The display name is the room type name, a space and the room name; for example,
                // type "Large" with room "101" gives "Large 101".
                intent.putExtra("classRoomName",classRoomBean.getRoomTypeName()+" "+classRoomBean.getRoomName());
                intent.putExtra("appointmentBeginTime",((ClassRoomListActivity)mContext).getAppointmentBeginTime());
                intent.putExtra("appointmentEndTime",((ClassRoomListActivity)mContext).getAppointmentEndTime());
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
            }
        });

        return convertView;
    }
}
