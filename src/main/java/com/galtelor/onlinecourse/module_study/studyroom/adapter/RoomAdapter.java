/*
 * Shows a list of ClassRoomBean rows, each with the room name, and gives the selected room's row a
 * highlight background. The selected room is not stored here: every bind asks the listener for the
 * selected room ID. A tap hands the row's bean to the listener and then rebinds every row, so the
 * highlight follows the listener's new answer. setListener must be called before rows are bound,
 * because binding and taps call the listener directly.
 */
package com.galtelor.onlinecourse.module_study.studyroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ClassRoomBean;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.ViewHolder> {
    private List<ClassRoomBean> dataList = new ArrayList<>();
    private Context mContext;
    private RoomAdapter.IListener listener;

    public RoomAdapter(Context mContext) {
        this.mContext = mContext;

    }


    /**
     * A null list is ignored and the current rows stay. Otherwise the entries are copied into
     * dataList and all rows are redrawn.
     */
    public void setData(List<ClassRoomBean>data){
        if (data!=null){
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener{
        void onClick(ClassRoomBean bean);
        String getSelectedRoomID();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_room_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomAdapter.ViewHolder holder, int position) {
        // The flag is true only for the final row, e.g. position 2 of 3 rooms, and it hides that
        // row's divider.
        holder.init(dataList.get(position),position==getItemCount()-1);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView room_name;
        private RelativeLayout room_ll;
        private LinearLayout line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            room_name = itemView.findViewById(R.id.room_name);
            room_ll = itemView.findViewById(R.id.room_ll);
            line = itemView.findViewById(R.id.line);
        }

        public void init(ClassRoomBean bean, boolean islast) {
            room_name.setText(bean.getRoomName());
            // A null selected ID highlights no row. Otherwise only the row whose room ID equals it
            // gets the selected background.
            if (listener.getSelectedRoomID()!=null&&listener.getSelectedRoomID().equals(bean.getRoomId())){
                room_ll.setBackgroundResource(R.drawable.room_selected_bg);
            }else {
                // Resource 0 clears the background, so a recycled view does not keep an earlier
                // row's highlight.
                room_ll.setBackgroundResource(0);
            }
            room_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                    // Rebinding all rows reads the selected ID again, which clears the old
                    // highlight and draws the new one.
                    notifyDataSetChanged();
                }
            });
            if (islast) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
