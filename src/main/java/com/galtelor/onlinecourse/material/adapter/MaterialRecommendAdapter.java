/*
 * Lists recommended materials in a RecyclerView, binding each RecommendMaterialDTO to a row with a
 * cover image, name, price and VIP badge. setData copies the beans in and redraws all rows. Each
 * bind reads the bean at its position and wires a tap that reports that bean to the ClickListener
 * set through setClickListener.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialGuideBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialRecommendAdapter extends RecyclerView.Adapter<MaterialRecommendAdapter.MyHolder>{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MaterialGuideBean.RecommendMaterialDTO> beanList = new ArrayList<>();
    private ClickListener clickListener;

    public MaterialRecommendAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies into the adapter's own list. A null argument swaps in an empty list, so no rows are
     * shown.
     */
    public void setData(List<MaterialGuideBean.RecommendMaterialDTO> beanList1) {
        if (beanList1 != null) {
            beanList.clear();
            beanList.addAll(beanList1);
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_rec_material, parent,false);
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
        ImageView img, vip;
        TextView name, price;
        /**
         * Reset on each bind and read by the tap handler.
         */
        MaterialGuideBean.RecommendMaterialDTO bean;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            vip = itemView.findViewById(R.id.vip);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);

        }

        public void init(int position){
            bean = beanList.get(position);
            // The memory cache is skipped, so every bind loads the image again.
            Glide.with(mContext).asBitmap().load(bean.getMaterialImage()).skipMemoryCache(true).into(img);

            // The badge is shown for any non-empty vipId, since TextUtils.isEmpty treats null and
            // "" alike. Both branches set visibility, so a reused row does not keep an old badge.
            if (TextUtils.isEmpty(bean.getVipId())) {
                vip.setVisibility(View.GONE);
            }else{
                vip.setVisibility(View.VISIBLE);
            }

            name.setText(bean.getMaterialName());
            price.setText(bean.getPrice());


            // Re-attached on every bind. It passes the bound bean to Click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.Click(bean);
                }
            });
        }
    }

    public interface ClickListener{
        public void Click(MaterialGuideBean.RecommendMaterialDTO bean);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
