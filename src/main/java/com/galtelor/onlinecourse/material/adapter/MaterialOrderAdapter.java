/*
 * Shows material orders in a RecyclerView, one item_material_order row per MaterialOrderBean.
 * setData copies the caller's beans into the adapter's list and redraws. Each holder's init then
 * fills in the uploader, product, price, logistics and shipping status, plus a bxs section built
 * from only the first entry of getBxsList. Images load through Glide without its memory cache. A
 * tap on the bxs image opens BXSInfoActivity directly, while taps on the buy and all-bxs views go
 * to the listener from setClickListener, which has to be set before those views are tapped.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.accompany_study.BXSInfoActivity;
import com.galtelor.onlinecourse.material.bean.MaterialOrderBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialOrderAdapter extends RecyclerView.Adapter<MaterialOrderAdapter.MyHolder> {
    private Context mContext;
    private List<MaterialOrderBean> dataList = new ArrayList<>();
    private ClickListener clickListener;

    public MaterialOrderAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are replaced by a copy,
     * so after passing two beans getItemCount returns 2.
     */
    public void setData(List<MaterialOrderBean> dataList){
        if (dataList == null)return;
        // Recreates the list only when the field is null; otherwise it is cleared and reused.
        if (this.dataList != null)
            this.dataList.clear();
        else
            this.dataList = new ArrayList<>();

        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_material_order,parent,false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private ImageView image,pic_material,bxs_img;
        private TextView name,endTime,purchase_time,order_number,logistics_name,order_status,tv_price;
        private TextView tv_materialName,bxs_name,all_bxs;
        private CardView can_buy,cannot_buy;
        private LinearLayout bxs_info;

        private MaterialOrderBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            can_buy = itemView.findViewById(R.id.can_buy);
            cannot_buy = itemView.findViewById(R.id.cannot_buy);
            endTime = itemView.findViewById(R.id.endTime);
            bxs_name = itemView.findViewById(R.id.bxs_name);
            bxs_img = itemView.findViewById(R.id.bxs_img);
            bxs_info = itemView.findViewById(R.id.bxs_info);
            all_bxs = itemView.findViewById(R.id.all_bxs);

            tv_materialName = itemView.findViewById(R.id.tv_materialName);
            pic_material = itemView.findViewById(R.id.pic_material);
            purchase_time = itemView.findViewById(R.id.purchase_time);
            order_number = itemView.findViewById(R.id.order_number);
            logistics_name = itemView.findViewById(R.id.logistics_name);
            order_status = itemView.findViewById(R.id.order_status);
            tv_price = itemView.findViewById(R.id.tv_price);
        }

        public void init(int position) {
            bean = dataList.get(position);

            // skipMemoryCache makes Glide load the image again on each rebind instead of reusing a
            // copy held in memory.
            Glide.with(mContext).asBitmap().load(bean.getUploadImage()).skipMemoryCache(true).into(image);
            name.setText(bean.getUploadName());

            // Shows material_default when loading fails; the uploader image above has no such
            // fallback.
            Glide.with(mContext).asBitmap().load(bean.getMaterialImage()).skipMemoryCache(true).error(R.drawable.material_default).into(pic_material);
            tv_materialName.setText(bean.getProductName());
            // The price is shown as the yuan sign, a space, then the raw value, so 99.00 becomes ￥
            // 99.00.
            tv_price.setText("￥ "+ bean.getProductPrice());
            purchase_time.setText(bean.getPayTime());
            logistics_name.setText(bean.getCompanyName());
            order_number.setText(bean.getLogisticNo());

            // Only 0 and 1 set the shipping text; null or any other value leaves the text the view
            // already had.
            if ("0".equals(bean.getLogisStatus())) {
                order_status.setText("未发货");
            } else if ("1".equals(bean.getLogisStatus())) {
                order_status.setText("已发货");
            }

            // Only the first bxs entry is shown, even when the list holds more; all_bxs passes the
            // whole bean to the listener instead.
            if (bean.getBxsList() != null && bean.getBxsList().size() > 0) {
                bxs_info.setVisibility(View.VISIBLE);
                MaterialOrderBean.bxsListBean bxsListBean = bean.getBxsList().get(0);
                if (bxsListBean.getBxsStatus() != null) {
                    // 1 shows can_buy and 2 shows cannot_buy. 0, 3, 4 and 5 hide both buttons and
                    // show endTime, either with the end date or with a status text. A null or
                    // other status changes none of these views.
                    switch (bxsListBean.getBxsStatus()) {
                        case "0":
                            can_buy.setVisibility(View.GONE);
                            cannot_buy.setVisibility(View.GONE);
                            endTime.setVisibility(View.VISIBLE);
                            endTime.setText("有效期至 "+bxsListBean.getEndTime());
                            break;
                        case "1":
                            can_buy.setVisibility(View.VISIBLE);
                            cannot_buy.setVisibility(View.GONE);
                            endTime.setVisibility(View.GONE);
                            break;
                        case "2":
                            can_buy.setVisibility(View.GONE);
                            cannot_buy.setVisibility(View.VISIBLE);
                            endTime.setVisibility(View.GONE);
                            break;
                        case "3":
                            can_buy.setVisibility(View.GONE);
                            cannot_buy.setVisibility(View.GONE);
                            endTime.setVisibility(View.VISIBLE);
                            endTime.setText("待付款");
                            break;
                        case "4":
                            can_buy.setVisibility(View.GONE);
                            cannot_buy.setVisibility(View.GONE);
                            endTime.setVisibility(View.VISIBLE);
                            endTime.setText("超时未支付");
                            break;
                        case "5":
                            can_buy.setVisibility(View.GONE);
                            cannot_buy.setVisibility(View.GONE);
                            endTime.setVisibility(View.VISIBLE);
                            endTime.setText("已退款");
                            break;
                    }
                }

                // circleCrop draws the bxs image as a circle.
                Glide.with(mContext).asBitmap().load(bxsListBean.getImageUrl()).skipMemoryCache(true).circleCrop().into(bxs_img);
                bxs_name.setText(bxsListBean.getMemberName());
                // bxsListBean is an effectively final local, so the tap opens the bxs id of the
                // entry bound at that time.
                bxs_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BXSInfoActivity.start(mContext,bxsListBean.getBxsId());
                    }
                });
                can_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the holder's bean field when tapped, so after the holder is reused
                        // the listener gets the bean bound last.
                        clickListener.buyClick(bean);
                    }
                });
                all_bxs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.allBxsClick(bean);
                    }
                });
            } else {
                // With no bxs entries the whole section is hidden, and the buy and all-bxs views
                // can't be tapped.
                bxs_info.setVisibility(View.GONE);
            }
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void buyClick(MaterialOrderBean bean);
        void allBxsClick(MaterialOrderBean bean);
    }
}
