/*
 * Shows column courses in a RecyclerView: setData replaces the rows, and each row loads the course
 * image through Glide and shows the course name. Tapping a row passes the bean last bound to it to
 * the ClickListener.
 */
package com.galtelor.onlinecourse.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.model.ColumnListBean;

import java.util.ArrayList;
import java.util.List;

public class VipColumnAdapter extends RecyclerView.Adapter<VipColumnAdapter.MyHolder> {

    private Context mContext;
    private List<ColumnListBean> dataList = new ArrayList<>();
    private ClickListener clickListener;

    public VipColumnAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list leaves the adapter empty. Both branches end in the single notify below.
     */
    public void setData(List<ColumnListBean> beans){
        if (beans != null){
            dataList.clear();
            dataList.addAll(beans);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_column,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name;
        ColumnListBean bean;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            // onClick calls the listener directly, so setClickListener has to be called before any
            // row can be tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is read at click time, so a recycled holder reports the row it
                    // currently shows.
                    clickListener.click(bean);
                }
            });
        }

        public void init(int position){
            bean = dataList.get(position);
            // Loading with the application context ties the request to the application's lifetime
            // rather than a screen's. pic_default shows while the image loads and stays if loading
            // fails.
            Glide.with(mContext.getApplicationContext()).
                    asBitmap()
                    .load(bean.getImageUrl())
                    .error(R.drawable.pic_default)
                    .placeholder(R.drawable.pic_default)
                    .into(imageView);
            name.setText(bean.getCourseName());
        }
    }

    public void setClickListener(ClickListener listener){
        this.clickListener = listener;
    }

    public interface ClickListener{
        void click(ColumnListBean bean);
    }
}
