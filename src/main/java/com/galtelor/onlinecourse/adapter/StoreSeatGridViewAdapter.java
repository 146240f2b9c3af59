/*
 * Presents seat cards in a grid. Each cell shows the card name, a usage date derived from the
 * card's valid days and a fixed usage note, and tapping a cell opens SeatCardListActivity with the
 * card id. Data is held by reference, swapped through setData and returned as it is by getData.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.SeatCardListActivity;
import com.galtelor.onlinecourse.beans.SeatCardInfoBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.List;

public class StoreSeatGridViewAdapter extends BaseAdapter {
    private List<SeatCardInfoBean> list;
    private Context mContext;

    public StoreSeatGridViewAdapter(List<SeatCardInfoBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_seat_card, null);
            holder.seat_card_name_tv = convertView.findViewById(R.id.seat_card_name_tv);
            holder.validdays_tv = convertView.findViewById(R.id.validdays_tv);
            holder.desc_tv = convertView.findViewById(R.id.desc_tv);
            holder.seat_card_container_ll = convertView.findViewById(R.id.seat_card_container_ll);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final SeatCardInfoBean seatCardInfoBean = list.get(position);
        holder.seat_card_name_tv.setText(seatCardInfoBean.getCardName());

        // getValidDays must return a plain integer string, because Integer.parseInt throws
        // NumberFormatException for null, empty or non-numeric text such as "30天", and getView
        // then throws. The parsed count goes to HelpToolsUtil.getDetailDateAfterNow, and its
        // result is shown between a label and a suffix.
        String detailDateAfterNow = HelpToolsUtil.getDetailDateAfterNow(Integer.parseInt(seatCardInfoBean.getValidDays()));
        holder.validdays_tv.setText("使用日期：" + detailDateAfterNow + "日前");

        // The usage note is fixed text, the same for every card.
        holder.desc_tv.setText("使用说明：线上选座或至实体门店使用");

        holder.seat_card_container_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card id is sent under the key "seatId", so the receiving screen must read it
                // by that name.
                mContext.startActivity(new Intent(mContext,
                        SeatCardListActivity.class).
                        putExtra("seatId", seatCardInfoBean.getCardId()));
            }
        });
        return convertView;
    }

    public void setData(List<SeatCardInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SeatCardInfoBean> getData() {
        return list;
    }

    class Holder {
        TextView seat_card_name_tv;
        TextView validdays_tv;
        TextView desc_tv;
        LinearLayout seat_card_container_ll;
    }
}
