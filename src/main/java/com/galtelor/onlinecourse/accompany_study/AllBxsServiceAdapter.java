/*
 * Turns MaterialOrderBean.bxsListBean records into RecyclerView rows, each showing a status line,
 * a price for a number of days and the payment method. setData copies the records into the
 * adapter's own list and refreshes the view; getItemCount and each holder's init read that list,
 * so the rows follow the last setData call.
 */
package com.galtelor.onlinecourse.accompany_study;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialOrderBean;

import java.util.ArrayList;
import java.util.List;

public class AllBxsServiceAdapter extends RecyclerView.Adapter<AllBxsServiceAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MaterialOrderBean.bxsListBean> beanList = new ArrayList<>();
    private String type = "";

    public AllBxsServiceAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public AllBxsServiceAdapter(Context context, String type) {
        this.mContext = context;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Items are copied into the internal list, so later changes to the caller's list are not shown
     * until setData runs again; null leaves the adapter empty.
     */
    public void setData(List<MaterialOrderBean.bxsListBean> list) {
        if (list != null) {
            this.beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        if (list != null) {
            this.beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself, while passing
        // parent still lets the row's layout params apply.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bxs_service, parent, false));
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
        private TextView status;
        private TextView price;
        private TextView pay_by;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            price = itemView.findViewById(R.id.price);
            pay_by = itemView.findViewById(R.id.pay_by);

        }

        public void init(int position) {
            MaterialOrderBean.bxsListBean bxsListBean = beanList.get(position);
            // Code "0" shows the validity period, e.g. begin "A" and end "B" give "A-B"; "1" and
            // "2" both show expired, "3" awaiting payment, "4" payment timed out, "5" refunded. A
            // null or other code leaves the text untouched, so a recycled holder keeps the status
            // of the row it showed before.
            if (bxsListBean.getBxsStatus() != null) {
                switch (bxsListBean.getBxsStatus()) {
                    case "0":
                        status.setText(bxsListBean.getBeginTime() + "-" + bxsListBean.getEndTime());
                        break;
                    case "1":
                    case "2":
                        status.setText("已失效");
                        break;
                    case "3":
                        status.setText("待付款");
                        break;
                    case "4":
                        status.setText("超时未支付");
                        break;
                    case "5":
                        status.setText("已退款");
                        break;
                }
            }
            // With payMoney 99 and days 30 this reads "￥99/30天", the price for that many days.
            price.setText("￥"+bxsListBean.getPayMoney()+"/"+bxsListBean.getDays()+"天");
            // The prefix reads "payment method:" and is followed by the record's payment type
            // description.
            pay_by.setText("支付方式:"+bxsListBean.getPayTypeDesc());
        }
    }
}
