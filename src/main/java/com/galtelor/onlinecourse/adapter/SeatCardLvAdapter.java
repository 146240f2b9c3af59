/*
 * ListView adapter for buyable seat cards, showing each card's name, an expiry date computed from
 * its valid days, a description and a price. Rows reuse views through a Holder kept in the view's
 * tag. The purchase button calls insertShopping on the context, so the context must be a
 * SeatCardListActivity. setData swaps in a new list and redraws the rows.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.SeatCardListActivity;
import com.galtelor.onlinecourse.beans.SeatCardInfoBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.List;

public class SeatCardLvAdapter extends BaseAdapter {
    private List<SeatCardInfoBean> list;
    Context mContext;

    public SeatCardLvAdapter(List<SeatCardInfoBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list, whether from the constructor or from setData, shows no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so code handling a row has
        // to read the bean from its own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // The first time, the row is inflated and its views are cached in a Holder stored as the
        // tag; recycled views fetch the Holder back instead of calling findViewById again.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_seat_card, null);
            holder.seat_card_name_tv = convertView.findViewById(R.id.seat_card_name_tv);
            holder.validdays_tv = convertView.findViewById(R.id.validdays_tv);
            holder.desc_tv = convertView.findViewById(R.id.desc_tv);

            holder.price_tv = convertView.findViewById(R.id.price_tv);
            holder.purchase_btn = convertView.findViewById(R.id.purchase_btn);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        SeatCardInfoBean seatCardInfoBean = list.get(position);

        holder.seat_card_name_tv.setText(seatCardInfoBean.getCardName());
        // validDays must be an integer string, or Integer.parseInt throws NumberFormatException;
        // for example "30" passes 30 days to getDetailDateAfterNow.
        String afterDate = HelpToolsUtil.getDetailDateAfterNow(Integer.parseInt(seatCardInfoBean.getValidDays()));
        holder.validdays_tv.setText("使用日期：" + afterDate + "日前");

        holder.desc_tv.setText("使用说明：" + seatCardInfoBean.getCardDesc());
        holder.price_tv.setText("¥" + seatCardInfoBean.getPrice());
        // The listener is replaced on every bind so a recycled view buys the card at its current
        // position.
        holder.purchase_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException on tap if the adapter was built with any
                // other context.
                SeatCardListActivity activity = (SeatCardListActivity) mContext;
                activity.insertShopping(seatCardInfoBean);
            }
        });
        return convertView;
    }

    class Holder {
        TextView seat_card_name_tv;
        TextView validdays_tv;
        TextView desc_tv;
        TextView price_tv;
        TextView purchase_btn;
    }

    /**
     * Replaces the list reference and redraws; null is allowed and shows no rows.
     */
    public void setData(List<SeatCardInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
