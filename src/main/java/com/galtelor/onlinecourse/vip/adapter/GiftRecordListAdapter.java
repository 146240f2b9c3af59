/*
 * Lists gift records in a RecyclerView: setData copies the records into the adapter's own list and
 * redraws. Each row shows the recipient phone number, a status worked out from the user type, the
 * time, the VIP name and the number of VIP days granted. Rows have no click handling.
 */
package com.galtelor.onlinecourse.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.vip.model.GiftRecordBean;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordListAdapter extends RecyclerView.Adapter<GiftRecordListAdapter.MyHolder> {
    private Context mContext;
    /**
     * Adapter-owned copy, refilled by setData instead of keeping the caller's list.
     */
    private List<GiftRecordBean.DataList> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public GiftRecordListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list leaves the adapter empty. Both branches redraw all rows.
     */
    public void setData(List<GiftRecordBean.DataList> beans){
        if (beans != null){
            beanList.clear();
            beanList.addAll(beans);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_giftrecord, parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView status;
        TextView time;
        TextView type;
        TextView duration;
        GiftRecordBean.DataList bean;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.userName);
            status = itemView.findViewById(R.id.status);
            time = itemView.findViewById(R.id.time);
            type = itemView.findViewById(R.id.type);
            duration = itemView.findViewById(R.id.duration);
        }

        public void init(int position){
            bean = beanList.get(position);
            userName.setText(bean.getNewPhoneNum());
            // Only the exact string "0" shows 未生效. Any other value, including null, shows 已生效.
            // Calling equals on the literal keeps a null user type from throwing.
            if ("0".equals(bean.getUserType())){
                status.setText("未生效");
            } else {
                status.setText("已生效");
            }
            time.setText(bean.getForceTime());
            type.setText(bean.getVipName());
            // For example, 7 everyone-days gives "获7天VIP".
            duration.setText("获" + bean.getEveryOneDays() + "天VIP");
        }
    }
}
