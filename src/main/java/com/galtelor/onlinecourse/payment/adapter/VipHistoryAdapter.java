/*
 * Shows a membership purchase history, one row per VipHistoryBean, with name, expiry and start
 * times, payment method and validity length. setData replaces the rows only when given a non-null
 * list. Each holder looks up its views once in its constructor, and init fills them on every bind.
 */
package com.galtelor.onlinecourse.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.model.VipHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipHistoryAdapter extends RecyclerView.Adapter<VipHistoryAdapter.ViewHolder> {
    private Context mContext;
    private onClickListener listener;
    @SerializedName("priceId")
    private String priceId;
    @SerializedName("price")
    private String price;
    @SerializedName("days")
    private String days;
    private List<VipHistoryBean> dataList = new ArrayList<>();
    private HashMap<String, Boolean> feedStateBus = new HashMap<>();
    private String CheckId = "";

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public VipHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<VipHistoryBean> list){
        // A null input returns without notifying, so the rows already shown stay as they were.
        if (list != null) {
            this.dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.vip_history_item,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView little_vip_icon;
        TextView vip_name,vilde_time,open_time,open_way,shichang;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            little_vip_icon = itemView.findViewById(R.id.little_vip_icon);
            vip_name = itemView.findViewById(R.id.vip_name);
            vilde_time = itemView.findViewById(R.id.vilde_time);
            open_time = itemView.findViewById(R.id.open_time);
            open_way = itemView.findViewById(R.id.open_way);
            shichang = itemView.findViewById(R.id.shichang);
        }

        public void init(VipHistoryBean entity){
            vip_name.setText(entity.getVipName());
            vilde_time.setText("会员到期时间："+entity.getEndTime());
            open_time.setText("会员开通时间："+entity.getCreateTime());
            // The label from getType is followed by a fixed suffix, so an unknown payment code
            // shows only the prefix and suffix.
            open_way.setText("开通方式："+getType(entity.getPayType())+"支付");
            // Reset on every bind because the final else branch may have hidden this view for an
            // earlier row shown by the same holder.
            shichang.setVisibility(View.VISIBLE);
            // Only a vip type of exactly "2" hides the small icon; any other value, including
            // null, shows it.
            little_vip_icon.setVisibility("2".equals(entity.getVipType())?View.GONE:View.VISIBLE);
            //有效类型（1天，2月，3年）
            if ("1".equals(entity.getValidType())){//1天
                shichang.setText(entity.getValidNum()+"天");
            }else if("2".equals(entity.getValidType())){//2月
                // Example: a validType of "2" with validNum 6 shows the number 6 followed by the
                // month unit.
                shichang.setText(entity.getValidNum()+"个月");
            }else if ("3".equals(entity.getValidType())){//3年
                shichang.setText(entity.getValidNum()+"年");
            }else {
                // Any other validity type, including null, hides the text but keeps its space in
                // the layout, since INVISIBLE, unlike GONE, still takes part in layout.
                shichang.setVisibility(View.INVISIBLE);
            }
        }


        /**
         * Maps payment codes 0 to 9 to display labels, where 0 means not paid; any other code
         * gives an empty string.
         */
        private String getType(Integer type){
            switch (type){
                case 0:
                    return "未支付";
                case 1:
                    return "支付宝";
                case 2:
                    return "微信";
                case 3:
                    return "银联";
                case 4:
                    return "现金";
                case 5:
                    return "0元支付";
                case 6:
                    return "苹果支付";
                case 7:
                    return "邀请码兑换";
                case 8:
                    return "兑换码兑换";
                case 9:
                    return "积分兑换";
                default:
                    return "";
            }
        }
    }

    public interface onClickListener{
        void onClick(VipHistoryBean item);
    }

    /**
     * Returns the adapter's own map rather than a copy, so entries a caller adds stay in the
     * adapter.
     */
    public HashMap<String, Boolean> getFeedStateBus() {
        return feedStateBus;
    }

    public String getCheckId() {
        return CheckId;
    }
}
