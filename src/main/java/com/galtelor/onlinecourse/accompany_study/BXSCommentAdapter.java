/*
 * Binds comment beans to item_bxs_comment rows in one of two modes, chosen by the type string. In
 * mode "1", a row shows the comment's own star, hides the count link, and shows the reply card
 * only when reply text is non-empty. Any other type shows the average star, keeps the count link
 * and always hides the reply card. setData copies the given items into the adapter's own list and
 * redraws everything. Tapping a count link hands that row's bean to the registered ClickListener.
 */
package com.galtelor.onlinecourse.accompany_study;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class BXSCommentAdapter extends  RecyclerView.Adapter<BXSCommentAdapter.MyHolder>{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Owned by the adapter; setData copies elements in, so later changes to the caller's list do
     * not affect the rows.
     */
    private List<BxsCommentBean> beanList = new ArrayList<>();
    private ClickListener clickListener;
    private String type = "";//1评论详情，其他为评论列表

    /**
     * Leaves type as "", so rows render in list mode.
     */
    public BXSCommentAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public BXSCommentAdapter(Context context,String type){
        mContext = context;
        this.type =type;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Non-null input replaces the contents after a clear; null swaps in a fresh empty list. Either
     * way the whole list is redrawn, e.g. setData(null) makes getItemCount return 0.
     */
    public void setData(List<BxsCommentBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
        }
        else this.beanList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bxs_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private ImageView img;
        private TextView name;
        private TextView score;//评分
        private TextView count;//评论数
        private TextView content;//评论
        private TextView time;//时间
        private CardView reply;//回复整体
        private TextView reply_content;//回复内容
        /**
         * Reassigned on every bind; the count listener reads this field, so a tap reports the bean
         * currently bound to the recycled holder.
         */
        BxsCommentBean bean;
        public MyHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            score = (TextView) itemView.findViewById(R.id.score);
            count = (TextView) itemView.findViewById(R.id.count);
            content = (TextView) itemView.findViewById(R.id.content);
            time = (TextView) itemView.findViewById(R.id.time);
            reply = (CardView) itemView.findViewById(R.id.reply);
            reply_content = (TextView) itemView.findViewById(R.id.reply_content);
        }

        public void init(int position){

            bean = beanList.get(position);
            // skipMemoryCache makes each bind bypass Glide's in-memory cache; circleCrop renders
            // the avatar round.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .circleCrop()
                    .into(img);
            name.setText(bean.getMemberName());
            // Prefixes the count, e.g. commentCount "3" shows as "查看全部评论·3".
            count.setText("查看全部评论·"+bean.getCommentCount());
            content.setText(bean.getComment());
            time.setText(bean.getCreateTime());
            // Written as "1".equals(type) so a null type falls into list mode instead of throwing.
            if ("1".equals(type)){
                score.setText(bean.getStar());
                count.setVisibility(View.GONE);
                // Visibility is set on both branches because recycled holders keep whatever the
                // previous row set.
                if (bean.getReplyComment()!=null&&bean.getReplyComment().length()>0){
                    reply.setVisibility(View.VISIBLE);
                    reply_content.setText(bean.getReplyComment());
                }else {
                    reply.setVisibility(View.GONE);
                }
            }else {
                score.setText(bean.getAvgStar());
                // In list mode the reply card is always hidden, even if the bean carries reply
                // text.
                reply.setVisibility(View.GONE);
            }
            // setClickListener must be called before any count link is tapped, since the handler
            // calls clickListener without a null check.
            count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(bean);
                }
            });
        }
    }

    public interface  ClickListener{
        void onClick(BxsCommentBean bean);
    }
}
