/*
 * Shows at most one row in a ListView: the teacher of one order. getCount decides from the order's
 * teacherName whether the row exists, and getView binds that name into a recycled or newly
 * inflated row. Tapping the row opens a peer-to-peer NIM chat with the order's chatId.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.OrderInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PrivateEducationLvAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    Context context;
    OrderInfoBean orderInfoBean;

    public PrivateEducationLvAdapter(OrderInfoBean orderInfoBean, Context context) {
        this.context = context;
        this.orderInfoBean = orderInfoBean;
    }

    public int getCount() {
        // A null or empty teacherName gives 0 rows and anything else gives exactly 1, so getView
        // is only asked for index 0 and ignores it. The bean must be non-null.
        if (orderInfoBean.getTeacherName() == null || orderInfoBean.getTeacherName().length() <= 0) {
            return 0;
        }
        return 1;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.item_private_education, null);
            holder.teacher_name_tv = (TextView) view.findViewById(R.id.teacher_name_tv);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.teacher_name_tv.setText(orderInfoBean.getTeacherName());
        // The listener is set again on every bind and reads chatId at click time.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NimUIKit.startP2PSession(context, orderInfoBean.getChatId());
            }
        });
        return view;
    }

    class Holder {
        TextView teacher_name_tv;

        Holder() {
        }
    }
}
