/*
 * Shows VIP price options as cards, each about one third of the screen wide, and tracks one
 * selected price. setData makes the first option the selection and tells the listener about it.
 * Tapping a card moves the selection, tells the listener, and redraws every card so only the card
 * whose priceId matches the selection gets the selected background. Callers can also set the
 * selection with setSelectedPriceBean and then call refresh to redraw.
 */
package com.galtelor.onlinecourse.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;

import java.util.ArrayList;
import java.util.List;

public class VipPayTypeAdapter extends RecyclerView.Adapter<VipPayTypeAdapter.BaseHolder> {

    private Context mContext;
    private final static int VIEW_TYPE_TITLE = 0;
    private final static int VIEW_TYPE_ITEM = 1;
    private List<VipTypeBean.PriceListBean> dataList = new ArrayList<>();
    /**
     * Matched by priceId, not by identity, so a bean from a fresh list with the same id is still
     * highlighted.
     */
    private VipTypeBean.PriceListBean selectedPriceBean;
    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public VipTypeBean.PriceListBean getSelectedPriceBean() {
        return selectedPriceBean;
    }

    /**
     * Does not redraw by itself; call refresh afterwards for the highlight to move.
     */
    public void setSelectedPriceBean(VipTypeBean.PriceListBean selectedPriceBean) {
        this.selectedPriceBean = selectedPriceBean;
    }

    public void refresh(){
        notifyDataSetChanged();
    }

    public VipPayTypeAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null or empty list is ignored: the old rows and selection stay. Otherwise the first bean
     * becomes the selection and the listener hears about it before the redraw. setListener must
     * therefore come before setData for the initial choice to be reported.
     */
    public void setData(List<VipTypeBean.PriceListBean> beans){
        if (beans != null && beans.size() > 0){
            dataList.clear();
            dataList.addAll(beans);
            VipTypeBean.PriceListBean bean = beans.get(0);
            selectedPriceBean = bean;
            if (listener != null){
                listener.onClick(bean);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_pay_type_item_layout, parent,false);
        // Screen width minus a margin, divided by 3 with integer division. The margin is 24dp, or
        // 35dp when there are more than three options at inflate time. Example: a 1080 px screen
        // and a margin of 72 px give (1080-72)/3 = 336 px per card.
        int mWidth = (HelpToolsUtil.getScreenWidth(parent.getContext()) - HelpToolsUtil.dip2px(parent.getContext(),dataList.size() > 3 ? 35:24))/3;
        view.getLayoutParams().width = mWidth;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Binds by bean rather than position. The holder keeps the bean for its click handler.
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same item layout, so onCreateViewHolder does not look at viewType.
        return VIEW_TYPE_ITEM;
    }

    /**
     * Static, and only stores the bean. The inner ViewHolder subclass reaches the adapter's
     * selection and listener.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {
        private VipTypeBean.PriceListBean bean;
        BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void init(VipTypeBean.PriceListBean bean){
            this.bean = bean;
        }
    }

    class ViewHolder extends BaseHolder{

        private LinearLayout item_view;
        private LinearLayout vip_name_ll;
        private TextView old_price_txt;
        private TextView vip_time_txt;
        private TextView vip_name_txt;
        private TextView vip_price_logo;
        private TextView vip_price_txt;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_view = itemView.findViewById(R.id.item_view);
            vip_name_ll = itemView.findViewById(R.id.vip_name_ll);
            old_price_txt = itemView.findViewById(R.id.old_price_txt);
            vip_time_txt = itemView.findViewById(R.id.vip_time_txt);
            vip_name_txt = itemView.findViewById(R.id.vip_name_txt);
            vip_price_logo = itemView.findViewById(R.id.vip_price_logo);
            vip_price_txt = itemView.findViewById(R.id.vip_price_txt);
            old_price_txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }

        @Override
        public void init(VipTypeBean.PriceListBean bean) {
            super.init(bean);
            old_price_txt.setText(bean.getPrice());

            vip_price_txt.setText(bean.getPayMoney());
            if (StringUtil.isEmpty(bean.getPriceName())){
                vip_name_ll.setVisibility(View.GONE);
            } else {
                vip_name_ll.setVisibility(View.VISIBLE);
                vip_name_txt.setText(bean.getPriceName());
            }
            String numTxt = "";
            // validType "1" means days, "2" months, "3" years; any other value leaves the duration
            // blank. For example, "2" with validNum 6 gives "6个月". A null validType throws a
            // NullPointerException in the switch.
            switch (bean.getValidType()){
                case "1":
                    numTxt = bean.getValidNum() + "天";
                    break;
                case "2":
                    numTxt = bean.getValidNum() + "个月";
                    break;
                case "3":
                    numTxt = bean.getValidNum() + "年";
                    break;
            }
            vip_time_txt.setText(numTxt);
            // Needs a non-null priceId on each bound bean whenever a selection exists.
            if (null != selectedPriceBean && bean.getPriceId().equals(selectedPriceBean.getPriceId())){
                item_view.setBackgroundResource(R.drawable.vip_pay_bg_1);
            } else {
                item_view.setBackgroundResource(R.drawable.vip_pay_bg_0);
            }
            // Reset on every bind so the handler captures the bean now shown. notifyDataSetChanged
            // redraws all cards, which takes the highlight off the previously selected one.
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPriceBean = bean;
                    if (listener != null){
                        listener.onClick(bean);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface onClickListener{
        void onClick(VipTypeBean.PriceListBean priceListBean);
    }
}
