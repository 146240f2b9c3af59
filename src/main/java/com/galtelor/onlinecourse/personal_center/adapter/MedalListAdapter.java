/*
 * Fills a read-only medal list from MedalBean rows. setData replaces the rows, and each bind shows
 * the medal name with an earned or not-earned label and the matching image. Rows have no click
 * handling.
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
import com.galtelor.onlinecourse.personal_center.bean.MedalBean;

import java.util.ArrayList;
import java.util.List;

public class MedalListAdapter extends RecyclerView.Adapter<MedalListAdapter.MyHolder> {
    private List<MedalBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MedalListAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void  setData(List<MedalBean> list){
        // Copies the given list into the adapter's own list and redraws all rows; a null list is
        // not accepted by addAll.
        if (beanList!=null){ beanList.clear();}else {beanList = new ArrayList<>();}
        beanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_medal_wall,parent,false);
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

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name, status;
        MedalBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            status = itemView.findViewById(R.id.status);
        }

        public void init(int position){
            bean = beanList.get(position);
            name.setText(bean.getMedalName());
            // isReceive "1" is shown as not earned with the image from getImageUrlGray; every
            // other value, e.g. "0", is shown as earned with getImageUrl. Both branches set the
            // label and image, so recycled rows are fully overwritten.
            if(bean.getIsReceive().equals("1")){
                status.setText("未获得");
                // skipMemoryCache(true) means each bind does not take the bitmap from Glide's
                // memory cache.
                Glide.with(mContext).asBitmap().load(bean.getImageUrlGray()).skipMemoryCache(true).into(imageView);
            }else{
                status.setText("已获得");
                Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).into(imageView);
            }

        }
    }
}
