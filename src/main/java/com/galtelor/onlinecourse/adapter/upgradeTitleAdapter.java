/*
 * Shows UpgradeTitle beans as rows from item_upgrade_title, each with an image loaded by Glide
 * from the bean's URL and the bean's image name as its caption. setData replaces the contents and
 * redraws every row. onBindViewHolder forwards the position to MyHolder.init, which reads the
 * shared beanList.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.UpgradeTitle;

import java.util.ArrayList;
import java.util.List;

public class upgradeTitleAdapter extends RecyclerView.Adapter<upgradeTitleAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<UpgradeTitle> beanList= new ArrayList<>();

    public upgradeTitleAdapter(Context mContext){
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Null clears the adapter; a non-null list is copied, so later changes to it stay unseen until
     * the next call.
     */
    public void setData(List<UpgradeTitle> List){
        if(List!=null){
            beanList.clear();
            beanList.addAll(List);
            notifyDataSetChanged();
        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public upgradeTitleAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_upgrade_title,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(upgradeTitleAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;
        private UpgradeTitle bean;
        MyHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_title);
            textView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void init(int i){
            bean = beanList.get(i);
            // Glide is bound to the application context rather than a screen.
            // skipMemoryCache(true) keeps the image out of the memory cache, so each bind decodes
            // it again instead of reusing a cached bitmap. asBitmap decodes any source, animated
            // ones included, into a still bitmap.
            Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).into(imageView);
            textView.setText(bean.getImageName());
        }
    }
}
