/*
 * Fills a RecyclerView with one row per FollowListBean. The type given at construction decides
 * whether the rows act as the following list or the fans list. Callers replace or append rows with
 * setData and addData, and each bind copies one bean into its holder. The holder loads the round
 * avatar, fills the name and fan count, and styles the follow button from isBothFollow. Tapping a
 * row opens PersonCenterActivity for the id that type picks; tapping the follow button passes the
 * bean and its position to the CLickListener.
 */
package com.galtelor.onlinecourse.personal_center.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.bean.FollowListBean;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.MyHolder> {
    private List<FollowListBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private CLickListener cLickListener;
    /**
     * Any value other than 0 takes the fans branch in both binding and row clicks.
     */
    private int type; // 0：关注，1：粉丝

    /**
     * Leaves type at its default 0, so rows are styled and clicked as the following list.
     */
    public FollowListAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public FollowListAdapter(Context context,int type) {
        this.type = type;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all rows: it clears the held list, copies in the given one and redraws everything;
     * list must not be null, since addAll is called on it.
     */
    public void  setData(List<FollowListBean> list){
        if (beanList!=null){beanList.clear();}else {beanList = new ArrayList<>();}
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends rows after the current ones and then redraws the whole list rather than only the
     * inserted range.
     */
    public void  addData(List<FollowListBean> list){
        if (beanList==null){beanList = new ArrayList<>();}
        beanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_friend_list,parent,false);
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

    class MyHolder extends RecyclerView.ViewHolder{
        TextView name, fansCount, tvFollow;
        ImageView imgHead, imgFollow;
        LinearLayout llFollow;
        CardView cardView;
        /**
         * Bean of the last bind; the row listener set once in the constructor reads it at tap
         * time, so a recycled holder opens the person it now shows.
         */
        FollowListBean bean;
        public MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            fansCount = itemView.findViewById(R.id.fansCount);
            imgHead = itemView.findViewById(R.id.img_head);
            imgFollow = itemView.findViewById(R.id.img_follow);
            llFollow = itemView.findViewById(R.id.ll_follow);
            tvFollow = itemView.findViewById(R.id.tv_follow);
            cardView = itemView.findViewById(R.id.cardView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 opens the followed member's page and any other type opens the fan's
                    // page, e.g. type 1 uses getFunsId.
                    if(type==0){
                        PersonCenterActivity.start(mContext,bean.getFollowId());
                    }else{
                        PersonCenterActivity.start(mContext,bean.getFunsId());
                    }
                }
            });

        }

        public void init(final int position){
            bean = beanList.get(position);

            // Set again on each bind so it captures the current bean and this bind's position;
            // setcLickListener has to be called before a follow button is tapped.
            llFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关注
                    cLickListener.Click(bean,position);

                }
            });

            // skipMemoryCache(true) keeps the avatar out of Glide's memory cache, CircleCrop
            // rounds it, and icon_no_user is shown if loading fails.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).skipMemoryCache(true).into(imgHead);
            name.setText(bean.getMemberName());
            fansCount.setText("粉丝："+bean.getFunsCount());
            // Each branch sets the label, icon visibility and card color, so no styling from a
            // recycled row carries over. Only the exact string "0" counts as one-way; any other
            // value, e.g. "1", is shown as mutual.
            if(type==0){
                if (bean.getIsBothFollow().equals("0")) {
                    tvFollow.setText("已关注");
                    imgFollow.setVisibility(View.GONE);
                    cardView.setCardBackgroundColor(Color.parseColor("#C3C3C3"));
                } else {
                    tvFollow.setText("互相关注");
                    imgFollow.setVisibility(View.VISIBLE);
                    imgFollow.setBackgroundResource(R.drawable.pic_follwed);
                    cardView.setCardBackgroundColor(Color.parseColor("#80BBF6"));
                }
            }
            else{
                // In the fans list a one-way relation shows a follow prompt with the pic_follow
                // icon, e.g. type 1 with isBothFollow "0" gives the "关注" label.
                if(bean.getIsBothFollow().equals("0")){
                    tvFollow.setText("关注");
                    imgFollow.setVisibility(View.VISIBLE);
                    imgFollow.setBackgroundResource(R.drawable.pic_follow);
                    cardView.setCardBackgroundColor(Color.parseColor("#2D8FF0"));
                }else{
                    tvFollow.setText("互相关注");
                    imgFollow.setVisibility(View.VISIBLE);
                    imgFollow.setBackgroundResource(R.drawable.pic_follwed);
                    cardView.setCardBackgroundColor(Color.parseColor("#80BBF6"));
                }
            }

        }
    }

    public interface CLickListener{
        void Click(FollowListBean bean,int position);
    }

    public void setcLickListener(CLickListener cLickListener){
        this.cLickListener = cLickListener;
    }
}
