/*
 * Shows GiftBean rows as gift cards. Each bind names the gift by its type code, shows its duration
 * and picks a checked or plain image from isCheck. setData replaces all rows, and a tap on a row
 * passes its bean to the ClickListener, which decides what choosing a gift means.
 */
package com.galtelor.onlinecourse.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.personal_center.bean.GiftBean;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.MyHolder> {
    private List<GiftBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ClickListener clickListener;

    public GiftAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public void  setData(List<GiftBean> list){
        // Clears and refills the adapter's own list, then redraws every row; the given list must
        // not be null.
        if (beanList!=null){ beanList.clear();}else {beanList = new ArrayList<>() ;}
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_point_gift,parent,false);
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
        TextView name;
        TextView time;
        ImageView img;
        GiftBean bean;
        public MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            img = itemView.findViewById(R.id.img);
        }

        public void init(int position){
            bean = beanList.get(position);
            // Only types "1" and "2" set the name; for any other code the text view keeps what it
            // last showed, which on a recycled holder is an earlier row's name.
            if(bean.getType().equals("1")){
                name.setText("新手会员礼包");
            }else if(bean.getType().equals("2")){
                name.setText("签到领会员");
            }
            time.setText("领取时长："+bean.getDay());
            // The image is set in both branches, so the checked look follows the bean and not the
            // reused view.
            if(bean.isCheck()){
                img.setBackgroundResource(R.drawable.pic_gift_check);
            }else{
                img.setBackgroundResource(R.drawable.pic_gift_common);
            }
            // Replaced on every bind and reads bean at tap time; setClickListener must be called
            // before any row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.Click(bean);
                }
            });
        }


    }

    public interface ClickListener{
        void Click(GiftBean bean);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

}
