/*
 * Renders a comment thread where each ReplyDetailBean row shows author, badge, avatar, text, time
 * with IP, like count and like state. A row with replies builds a nested ReplyDetailAdapter for
 * them inside a collapsible MaxRecyclerView, so threads nest as deep as getReplyList goes. Reply
 * and like taps from any depth reach the one ClickListener set on the top adapter, because child
 * adapters forward upward.
 */
package com.galtelor.onlinecourse.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.personal_center.bean.ReplyDetailBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReplyDetailAdapter extends RecyclerView.Adapter<ReplyDetailAdapter.MyHolder> {
    /**
     * When true, holders hide the divider line; nested adapters are built with it set.
     */
    private boolean isChild = false;
    private List<ReplyDetailBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Read at tap time, and nested adapters forward into their parent's field, so it must be set
     * on the top adapter before any tap.
     */
    public ClickListener clickListener;

    public ReplyDetailAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public ReplyDetailAdapter(Context mContext,boolean isChild) {
        this.isChild = true;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void  setData(List<ReplyDetailBean> list){
        if (beanList!=null){ beanList.clear();}else {beanList = new ArrayList<>();}
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    public void  addData(List<ReplyDetailBean> list){
        if (beanList==null){beanList = new ArrayList<>();}
        beanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_reply_detail,parent,false);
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
        ImageView headImage,img_v;
        TextView name,content,time,supportCount,replyCount;
        LinearLayout reply,support,showChild;
        View line;
        ImageView supportImg,arrowImg;
        MaxRecyclerView recyclerView;
        /**
         * Rebuilt on every bind that has replies, so the nested list always shows the bean now
         * bound.
         */
        ReplyDetailAdapter childAdapter;

        ReplyDetailBean bean;


        public MyHolder(View itemView) {
            super(itemView);
            img_v = itemView.findViewById(R.id.img_v);
            headImage = itemView.findViewById(R.id.headImage);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.comment);
            time = itemView.findViewById(R.id.tv_time);
            reply = itemView.findViewById(R.id.reply);
            support = itemView.findViewById(R.id.ll_support);
            supportCount = itemView.findViewById(R.id.tv_count);
            supportImg = itemView.findViewById(R.id.comment_support);
            replyCount = itemView.findViewById(R.id.child_count);
            arrowImg = itemView.findViewById(R.id.img_arrow);
            recyclerView = itemView.findViewById(R.id.Rv_childComment);


            //解决刷新闪烁问题
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
            SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            animator.setSupportsChangeAnimations(false);

            line = itemView.findViewById(R.id.line);
            if(isChild){
                line.setVisibility(View.INVISIBLE);
            }
            showChild = itemView.findViewById(R.id.showChild);


        }

        public void init(final int position){
            bean = beanList.get(position);
            // Only "0" hides the badge; both branches set visibility, so a recycled row keeps no
            // old state.
            if (bean.getIsVCheck().equals("0")) {
                img_v.setVisibility(View.GONE);
            }else{
                img_v.setVisibility(View.VISIBLE);
            }
            // The last loaded URL is kept as a view tag keyed by R.id.headImage, so rebinding with
            // the same URL skips the load. On the first bind the tag is null, so the load always
            // runs.
            if(!bean.getImageUrl().equals(itemView.getTag(R.id.headImage))){
                Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(false).dontAnimate().circleCrop().error(R.drawable.icon_no_user).into(headImage);
                itemView.setTag(R.id.headImage,bean.getImageUrl());
            }

            name.setText(bean.getMemberName());
            // A non-empty parent name marks a reply to a reply, e.g. parent "A" and text "ok" give
            // "回复@A:ok"; null or empty shows the text alone.
            if(bean.getFatherMemberName()!=null&&bean.getFatherMemberName().length()>0){
                content.setText("回复@"+bean.getFatherMemberName()+":"+bean.getReplyContent());
            }else{
                content.setText(bean.getReplyContent());
            }

            time.setText(bean.getUpdateTime() +" "+ bean.getIp());
            supportCount.setText(bean.getAppRoveCount());
            if(bean.getIsLike().equals("0")){
                supportImg.setBackgroundResource(R.drawable.evaluation_approve);
            }else{
                supportImg.setBackgroundResource(R.drawable.zan_2);
            }

            // Arrow, label and nested-list visibility all come from bean.isExpand(), e.g. 3
            // collapsed replies give "展开3条评论" with the list hidden.
            if(bean.getReplyList()!=null&&bean.getReplyList().size()>0){
                showChild.setVisibility(View.VISIBLE);
                if(bean.isExpand()){
                    arrowImg.setBackgroundResource(R.drawable.pic_arrow_up);
                    replyCount.setText("收起");
                    recyclerView.setVisibility(View.VISIBLE);
                }else{
                    arrowImg.setBackgroundResource(R.drawable.pic_arrow_down);
                    replyCount.setText("展开"+bean.getReplyList().size()+"条评论");
                    recyclerView.setVisibility(View.GONE);
                }
                // Built as a child so its rows hide the divider; its listener forwards replyClick
                // with isChild true, whatever the child passed, and forwards supportClick
                // unchanged to this adapter's clickListener.
                childAdapter = new ReplyDetailAdapter(mContext,true);
                childAdapter.setClickListener(new ClickListener() {
                    @Override
                    public void replyClick(ReplyDetailBean mBean,boolean isChild) {
                        clickListener.replyClick(mBean,true);
                    }

                    @Override
                    public void supportClick(ReplyDetailBean mBean) {
                        clickListener.supportClick(mBean);
                    }
                });
                childAdapter.setData(bean.getReplyList());
                recyclerView.setAdapter(childAdapter);
                showChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expand state lives on the bean, not the view, so it survives recycling
                        // and is restored from it on rebind.
                        if(bean.isExpand()){
                            //需要收起
                            arrowImg.setBackgroundResource(R.drawable.pic_arrow_down);
                            replyCount.setText("展开" + bean.getReplyList().size() + "评论");
                            recyclerView.setVisibility(View.GONE);
                        }else{
                            arrowImg.setBackgroundResource(R.drawable.pic_arrow_up);
                            replyCount.setText("收起");
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Flipped after the views change, so the branch above reads the state from
                        // before the tap.
                        bean.setExpand(!bean.isExpand());
                    }
                });
            }else{
                // Without replies, both the toggle and the nested list are hidden, clearing what a
                // recycled row with replies left behind.
                showChild.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

            }

            //回复
            reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false marks a reply to a top-level row; nested rows reach the top listener
                    // with true through the forwarding listener.
                    clickListener.replyClick(bean,false);
                }
            });

            //点赞
            support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.supportClick(bean);
                }
            });
        }
    }

    public interface ClickListener{
        void replyClick(ReplyDetailBean bean,boolean isChild);
        void supportClick(ReplyDetailBean bean);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
}
