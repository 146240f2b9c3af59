/*
 * GridView adapter for a classroom's seats. Each cell shows a seat number, with its colours and
 * clickability set from the seat's status code, and a check mark on the one selected seat. Tapping
 * an enabled seat sends its seat id, use point and seat number to
 * ClassRoomDetailActivity.refreshOrderBtn. The tap then stores the seat's grid position in
 * selectionPosition and redraws every cell, so the mark moves to the new seat. Views are reused
 * through a Holder kept in each cell's tag.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.SeatBean;
import com.galtelor.onlinecourse.module_study.studyroom.ClassRoomDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SeatGvAdapter extends BaseAdapter {
    /**
     * Starts empty for the context-only constructor; setData may replace it with null, which
     * getCount treats as zero seats.
     */
    List<SeatBean.SeatListBean> list = new ArrayList<>();

    Context mContext;

    /**
     * -1 means no seat is chosen. This is a grid position, not a seat id, and setData does not
     * reset it.
     */
    private int selectionPosition = -1;

    public SeatGvAdapter(Context context) {
        this.mContext = context;
    }

    public SeatGvAdapter(List<SeatBean.SeatListBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setData(List<SeatBean.SeatListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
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
        if (convertView == null) {
            holder = new Holder();
            // Inflated once per new cell; later binds take the cached views back from the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_seat_gv, null);
            holder.seat_state_tv = convertView.findViewById(R.id.seat_state_tv);
            holder.choiced_img = convertView.findViewById(R.id.choiced_img);
            holder.seat_container_rl = convertView.findViewById(R.id.seat_container_rl);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        SeatBean.SeatListBean seatBean = list.get(position);
        holder.seat_state_tv.setText(seatBean.getSeatNo());

        // The cell starts disabled, so a null status or one other than "0", "1" or "2" leaves the
        // seat unclickable.
        holder.seat_container_rl.setEnabled(false);
        String status = seatBean.getStatusCode();

        // Status "0" gets tc_999999 on bg_cannot_book_seat and stays disabled. Of the listed
        // codes, only "1" enables the cell.
        if (status != null && status.equals("0")) {
            holder.seat_state_tv.setTextColor(mContext.getResources().getColor(R.color.tc_999999));
            holder.seat_state_tv.setBackgroundResource(R.drawable.bg_cannot_book_seat);
            holder.seat_container_rl.setEnabled(false);
        } else if (status != null && status.equals("1")) { //可预约

            holder.seat_state_tv.setTextColor(mContext.getResources().getColor(R.color.tc_333333));
            holder.seat_state_tv.setBackgroundResource(R.drawable.bg_can_book_seat);
            holder.seat_container_rl.setEnabled(true);
        } else if (status != null && status.equals("2")) { //已预约

            holder.seat_state_tv.setTextColor(mContext.getResources().getColor(R.color.tc_333333));
            holder.seat_state_tv.setBackgroundResource(R.drawable.bg_arleady_book_seat);
            holder.seat_container_rl.setEnabled(false);

        }

        // The tag records the position of this cell's latest bind, and the click handler reads it
        // back from there.
        holder.seat_container_rl.setTag(R.id.tag_seat_position, position);

        Holder finalHolder = holder;
        // A disabled cell does not deliver clicks, so only status "1" seats reach this handler.
        holder.seat_container_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a ClassRoomDetailActivity, or the cast throws
                // ClassCastException on tap.
                ClassRoomDetailActivity activity = (ClassRoomDetailActivity) mContext;
                activity.refreshOrderBtn(true, seatBean.getSeatId(),seatBean.getUsePoint(),seatBean.getSeatNo());
                // For example, tapping the seat at position 4 sets selectionPosition to 4, and the
                // redraw shows choiced_img only at that cell.
                selectionPosition = (int) finalHolder.seat_container_rl.getTag(R.id.tag_seat_position);
                notifyDataSetChanged();
            }
        });

        // Only one position can match, so at most one cell shows the mark.
        if (position == selectionPosition) { //设置选中座位
            holder.choiced_img.setVisibility(View.VISIBLE);

        } else {
            holder.choiced_img.setVisibility(View.GONE);
        }

        return convertView;
    }

    class Holder {
        TextView seat_state_tv;
        ImageView choiced_img;
        RelativeLayout seat_container_rl;

    }

}
