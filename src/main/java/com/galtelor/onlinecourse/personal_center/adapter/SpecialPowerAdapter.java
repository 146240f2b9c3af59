/*
 * Lists SpecialPowerBean entries as rows of image, name and description. setData replaces the
 * rows, and each bind fills one holder from its bean. Rows have no click handling.
 */
package com.galtelor.onlinecourse.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.personal_center.bean.SpecialPowerBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialPowerAdapter extends RecyclerView.Adapter<SpecialPowerAdapter.MyHolder> {
    private List<SpecialPowerBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public SpecialPowerAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void  setData(List<SpecialPowerBean> list){
        // Copies the given list into the adapter's own list and redraws all rows; the argument
        // must not be null.
        if (beanList!=null){ beanList.clear();}else {beanList = new ArrayList<>();}
        beanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_special_power,parent,false);
        MyHolder myHolder = new  MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
           holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Views are looked up once from the inflated item_special_power layout and rewritten on every
     * bind, so nothing from a recycled row remains.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView name,subscribe;
        private SpecialPowerBean bean;
        public MyHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            subscribe = itemView.findViewById(R.id.subscribe);
        }

        public void init(int position){
            bean = beanList.get(position);
            // skipMemoryCache(true) means the image is not taken from Glide's memory cache on each
            // bind.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).into(imageView);
            name.setText(bean.getPowerName());
            subscribe.setText(bean.getPowerDesc());
        }
    }
}
