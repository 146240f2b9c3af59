/*
 * Lists seat-card orders in a ListView, one row per OrderInfoBean, showing product name, price,
 * valid-until text and a status label. getView reuses rows through a Holder tag. It takes the
 * order's status code but replaces it with the local code "00" once the valid time has passed, and
 * it shows the pay button only for the two unpaid states. Each bind re-attaches click listeners
 * that capture the current bean: the pay button opens PaymentOrderActivity, while the detail link
 * and the whole row open OrderDetailActivity.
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
import com.galtelor.onlinecourse.activity.OrderDetailActivity;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderSeatCardLvAdapter extends BaseAdapter {
    /**
     * Backing rows, held by reference; getCount treats null as an empty list.
     */
    private List<OrderInfoBean> list;
    Context mContext;

    public OrderSeatCardLvAdapter(List<OrderInfoBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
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

    /**
     * Caches a row's child views in the row's tag so that a recycled convertView skips the
     * findViewById lookups.
     */
    class Holder {
        TextView order_status_tv;
        TextView payment_tv;
        TextView see_detail_tv;
        TextView seat_card_name_tv;
        TextView seat_card_price_tv;
        LinearLayout main_ll;
        TextView validdays_tv;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // Holder stored; otherwise the Holder saved with the earlier inflate is taken back.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_seat_card, null);
            holder.order_status_tv = (TextView) convertView.findViewById(R.id.order_status_tv);
            holder.payment_tv = (TextView) convertView.findViewById(R.id.payment_tv);
            holder.see_detail_tv = (TextView) convertView.findViewById(R.id.see_detail_tv);
            holder.seat_card_name_tv = (TextView) convertView.findViewById(R.id.seat_card_name_tv);
            holder.validdays_tv = (TextView) convertView.findViewById(R.id.validdays_tv);
            holder.seat_card_price_tv = (TextView) convertView.findViewById(R.id.seat_card_price_tv);
            holder.main_ll = (LinearLayout) convertView.findViewById(R.id.main_ll);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final OrderInfoBean orderInfoBean = list.get(position);
        String orderStatus = orderInfoBean.getOrderStatus();

        // validTime is parsed as yyyy-MM-dd HH:mm:ss in the device's default time zone, and any
        // moment before now turns the local status into "00". For example, an order with status
        // "1" whose valid time was an hour ago shows as 已失效 (expired) with the pay button hidden.
        // A null or empty validTime skips the check, and the bean itself is never changed.
        if (orderInfoBean.getValidTime() != null && orderInfoBean.getValidTime().length() > 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = simpleDateFormat.parse(orderInfoBean.getValidTime());
                if (date.getTime() < System.currentTimeMillis()) {
                    orderStatus = "00";
                }
            } catch (ParseException e) {
                // A validTime that does not match the pattern is only logged, so the order keeps
                // its own status.
                e.printStackTrace();
            }
        }

        if (orderInfoBean != null) {
            // "1" awaiting payment and "2" awaiting balance get the highlight colour and a visible
            // pay button. "3" paid, "4" cancelled, "00" expired and any other code (unknown) are
            // grey with the button gone. Every branch sets the visibility because a recycled row
            // keeps the previous item's state.
            if (orderStatus.equals("1")) {
                holder.order_status_tv.setText("待付款");
                holder.order_status_tv.setTextColor(mContext.getResources().getColor(R.color.tc_5599FE));
                holder.payment_tv.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("2")) {
                holder.order_status_tv.setText("待付余款");
                holder.order_status_tv.setTextColor(mContext.getResources().getColor(R.color.tc_5599FE));
                holder.payment_tv.setVisibility(View.VISIBLE);
            } else if (orderStatus.equals("3")) {
                holder.order_status_tv.setText("已支付");
                holder.order_status_tv.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                holder.payment_tv.setVisibility(View.GONE);
            } else if (orderStatus.equals("4")) {
                holder.order_status_tv.setText("已取消");
                holder.order_status_tv.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                holder.payment_tv.setVisibility(View.GONE);
            } else if (orderStatus.equals("00")) {
                holder.order_status_tv.setText("已失效");
                holder.order_status_tv.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                holder.payment_tv.setVisibility(View.GONE);
            } else {
                holder.order_status_tv.setText("未知");
                holder.order_status_tv.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                holder.payment_tv.setVisibility(View.GONE);
            }
        } else {
            holder.order_status_tv.setText("未知");
            holder.order_status_tv.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
            holder.payment_tv.setVisibility(View.GONE);
        }

        holder.seat_card_name_tv.setText(orderInfoBean.getProductName());
        // The price is shown after a yuan sign as the bean returns it, and the next line prints
        // validTime as the raw string inside 使用日期 … 日前.
        holder.seat_card_price_tv.setText("¥" + orderInfoBean.getPrice());
        holder.validdays_tv.setText("使用日期：" + orderInfoBean.getValidTime() + "日前");
        // Listeners are replaced on every bind, so a click always acts on the bean captured for
        // this position. Payment passes the same price as both totalPrice and remindPrice, with
        // productType "2".
        holder.payment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(mContext, PaymentOrderActivity.class);
                intent.putExtra("orderName", orderInfoBean.getProductName());
                intent.putExtra("totalPrice", orderInfoBean.getPrice());
                intent.putExtra("remindPrice", orderInfoBean.getPrice());
                intent.putExtra("courseId", orderInfoBean.getCourseId());
                intent.putExtra("productType", "2");
                mContext.startActivity(intent);
            }
        });
        // The detail link and the row container each open the detail screen with type "0" and the
        // whole bean as an extra.
        holder.see_detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("type", "0").putExtra("orderInfoBean", orderInfoBean));
            }
        });
        holder.main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("type", "0").putExtra("orderInfoBean", orderInfoBean));
            }
        });
        return convertView;
    }
}
