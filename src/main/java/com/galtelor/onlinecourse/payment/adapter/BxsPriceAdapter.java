/*
 * A RecyclerView adapter that shows price options as day count plus price, and lets the user
 * select at most one option at a time. setData fills the adapter's own list. Each ViewHolder's
 * click handler changes the shared CheckId and reports the chosen bean, or null when the selection
 * is cleared, to the listener. It then rebinds every row so that init can style the selected row
 * and reset all the others. Callers read the current selection through getCheckId.
 */
package com.galtelor.onlinecourse.payment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.model.BxsInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BxsPriceAdapter extends RecyclerView.Adapter<BxsPriceAdapter.ViewHolder> {

    private List<BxsInfoBean.BxsPriceListDTO> dataList = new ArrayList<>();
    private HashMap<String, Boolean> feedStateBus = new HashMap<>();
    /**
     * Price id of the selected option, or an empty string when nothing is selected. Every row
     * compares itself against it while binding, so any change here needs a full rebind to show.
     */
    private String CheckId = "";
    private Context mContext;

    public BxsPriceAdapter(Context context) {
        this.mContext = context;
    }

    @SerializedName("priceId")
    private String priceId;
    @SerializedName("days")
    private String days;
    @SerializedName("price")
    private String price;


    /**
     * Receives the newly selected bean, or null when the user taps the selected row again to clear
     * the selection.
     */
    public interface onClickListener {
        void onClick(BxsInfoBean.BxsPriceListDTO bxsPriceListDTOS);
    }

    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<BxsInfoBean.BxsPriceListDTO> mDataList) {
        if (mDataList != null) {
            dataList.clear();
            dataList.addAll(mDataList);
            BxsPriceAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_item_layout_bxs_price, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.init(dataList.get(i));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout price_ll;
        private TextView price_day;
        private TextView price_price;
        private ImageView price_tag;
        private BxsInfoBean.BxsPriceListDTO localBean;


        boolean check1 = false;

        public ViewHolder(View view) {
            super(view);

            price_ll = view.findViewById(R.id.price_ll);
            price_day = view.findViewById(R.id.price_day);
            price_price = view.findViewById(R.id.price_price);
            price_tag = view.findViewById(R.id.price_tag);

            // The handler reads localBean, which init sets on each bind, so it always acts on the
            // row the holder currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected price clears the selection, any other selects it
                    if (!StringUtil.isEmpty(CheckId) && localBean.getPriceId().equals(CheckId)) {
                        if (localBean.getPriceId().equals(CheckId)) {
                            CheckId = "";
                            if (listener != null) {
                                listener.onClick(null);
                            }
                        }
                    } else {
                        CheckId = localBean.getPriceId();
                        if (listener != null) {
                            listener.onClick(localBean);
                        }
                    }
                    // A full refresh is needed because the previously selected row can be anywhere
                    // in the list. For example, selecting B while A is selected must restyle both
                    // A and B.
                    notifyDataSetChanged();
                }
            });
        }


        /**
         * Sets colours, background and tag visibility in both branches on every bind, because a
         * recycled view still carries the styling of the row it showed before.
         */
        public void init(BxsInfoBean.BxsPriceListDTO bean) {
            this.localBean = bean;

            price_day.setText(bean.getDays() + "天");
            price_price.setText("¥" + bean.getPrice());

            if (bean.getPriceId().equals(CheckId)) {
                price_day.setTextColor(Color.parseColor("#2971ff"));
                price_price.setTextColor(Color.parseColor("#2971ff"));
                price_ll.setBackgroundResource(R.drawable.bxs_price_bg_2);
                price_tag.setVisibility(View.VISIBLE);
            } else {
                price_day.setTextColor(Color.parseColor("#333333"));
                price_price.setTextColor(Color.parseColor("#333333"));
                price_ll.setBackgroundResource(R.drawable.bxs_price_bg_1);
                price_tag.setVisibility(View.GONE);
            }

        }
    }

    public HashMap<String, Boolean> getFeedStateBus() {
        return feedStateBus;
    }

    /**
     * Returns the selected price id, or an empty string when no option is selected.
     */
    public String getCheckId() {
        return CheckId;
    }
}
