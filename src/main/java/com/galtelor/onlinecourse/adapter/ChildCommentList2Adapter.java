/*
 * Renders the replies under one parent comment in a RecyclerView and lets the user like, reply to
 * or long-press each reply. setData copies the given list into the adapter's own list. Each
 * MyHolder keeps the bean it was last bound to in its bean field, and its click handlers read that
 * field. Reply and long-press events go out through the two optional listener interfaces. A like
 * tap calls the update-like endpoint directly and, on success, changes the bean and also the row's
 * views if the holder still shows that bean.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.beans.CommentListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ChildCommentList2Adapter extends RecyclerView.Adapter<ChildCommentList2Adapter.MyHolder>{
    private List<CommentListBean.ChildComment> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Parent comment id handed back through childCommentClick; it stays null when the one-argument
     * constructor is used.
     */
    private String fatherCommentId;
    private String tag;

    private ChildCommentListener childCommentListener;
    private ChildCommentDeleteListener childCommentDeleteListener;

    public ChildCommentList2Adapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public ChildCommentList2Adapter(Context context,String fatherCommentId,String tag){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.fatherCommentId = fatherCommentId;
        this.tag = tag;

    }


    /**
     * A non-null list is copied into beanList rather than kept, so later changes to the caller's
     * list don't reach the adapter until setData runs again; null leaves the adapter empty.
     */
    public void setData(List<CommentListBean.ChildComment> list) {
        if (list != null) {
            this.beanList.clear();
            this.beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            this.beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_comment_list2_child,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Binding is delegated to the holder so that its bean field is reset to this position's
        // reply on every bind.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return this.beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        /**
         * The reply last bound by init; click handlers read it at click time, so they act on
         * whatever row the holder currently shows.
         */
        CommentListBean.ChildComment bean;
        ImageView headImage;
        TextView tv_name;
        TextView comment;
        TextView tv_reply;
        TextView tv_tag;
        TextView tv_time;
        ImageView isLike;
        TextView goodCount;
        LinearLayout support;
        TextView tv_reply_obj;

        MyHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.headImage);
            tv_name = itemView.findViewById(R.id.tv_name);
            comment = itemView.findViewById(R.id.comment);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_time = itemView.findViewById(R.id.tv_time);
            isLike = itemView.findViewById(R.id.comment_support);
            goodCount = itemView.findViewById(R.id.tv_support);
            support = itemView.findViewById(R.id.ll_support);
            tv_reply_obj = itemView.findViewById(R.id.tv_reply_obj);


            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; it receives the parent id from the constructor,
                    // the replied member's name and this reply's id.
                    if (childCommentListener != null){
                        childCommentListener.childCommentClick(fatherCommentId,bean.getMemberName()
                                , bean.getId());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (childCommentDeleteListener != null){
                        childCommentDeleteListener.childCommentDelete(bean.getId(),bean.getMemberId());
                    }
                    // Returns true so the long press counts as handled even when no delete
                    // listener is set.
                    return true;
                }
            });
            support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String post;
                    // The bean is captured because the holder may be rebound to another reply
                    // before the response arrives; the result is then applied to the tapped reply.
                    final CommentListBean.ChildComment clicked = bean;
                    // The requested state is the opposite of the current one: isLike "0" posts
                    // "1", while "1" or any other value posts "0".
                    if ("0".equals(bean.getIsLike())) {
                        post = "1";
                    } else if ("1".equals(bean.getIsLike())){
                        post = "0";
                    }else {
                        post = "0";
                    }
                    APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                            .onUpdateLikeComment(bean.getId(),post)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseHttpResult>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    // Asks for one item; a Reactive Streams publisher delivers
                                    // nothing to onNext until a request is made.
                                    s.request(1);
                                }

                                @Override
                                public void onNext(BaseHttpResult result) {
                                    DialogMaker.dismissProgressDialog();
                                    if (result.isSuccess()) {
                                        // True only if the holder still shows the tapped reply;
                                        // views are touched only then, while the bean itself is
                                        // updated in both cases.
                                        boolean shown = bean == clicked;
                                        //点赞，未点赞->已点赞
                                        if("0".equals(clicked.getIsLike())){
                                            clicked.setIsLike("1");
                                            if (shown) {
                                                isLike.setImageResource(R.drawable.discuss_dianzan_2);
                                            }
                                            try {
                                                // Example: a count of "5" becomes "6". A non-numeric
                                                // count throws NumberFormatException, which is
                                                // caught, leaving the stored count and its text
                                                // unchanged while the icon and color still change.
                                                int tempCount = Integer.parseInt(clicked.getLikeCount());
                                                tempCount += 1;
                                                clicked.setLikeCount(tempCount +"");
                                                if (shown) {
                                                    goodCount.setText(clicked.getLikeCount());
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            if (shown) {
                                                goodCount.setTextColor(Color.parseColor("#FF5F71"));
                                            }

                                        }
                                        //取消点赞，已点赞->未点赞
                                        else if("1".equals(clicked.getIsLike())){
                                            clicked.setIsLike("0");
                                            try {
                                                // Example: "6" becomes "5"; a non-numeric count is
                                                // left as it was, and the views below still switch
                                                // to the unliked style.
                                                int tempCount = Integer.parseInt(clicked.getLikeCount());
                                                tempCount -= 1;
                                                clicked.setLikeCount(tempCount +"");
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            if (shown) {
                                                isLike.setImageResource(R.drawable.icon_support);
                                                goodCount.setText(clicked.getLikeCount());
                                                goodCount.setTextColor(Color.parseColor("#86889C"));
                                            }

                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable t) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });


        }


        public void init(int position) {
            // Rebinds the holder to the reply at this position, so the click handlers set up in
            // the constructor act on this reply from now on.
            bean = beanList.get(position);
            // The avatar is cropped to a circle and is not served from Glide's memory cache; if
            // loading fails, the default user icon is shown.
            Glide.with(mContext).asBitmap()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user)
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .into(headImage);
            tv_name.setText(bean.getMemberName());
            tv_time.setText(bean.getCreateTime());
            // With a parent member name, the text is a prefix of the form "回复@name : "; an empty
            // or null name clears it so a recycled row doesn't keep an old prefix.
            tv_reply_obj.setText(TextUtils.isEmpty(bean.getFatherMemberName())?"":"回复@"+bean.getFatherMemberName() + " : ");

            // Only the two role values checked here get a colored tag; any other role, including
            // null, clears the tag text and hides it.
            if ("老师".equals(bean.getMemberRole())){
                tv_tag.setText("老师");
                tv_tag.setTextColor(mContext.getResources().getColor(R.color.tc_FF8E01));
                tv_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_teacher_tag));
                tv_tag.setVisibility(View.VISIBLE);

            } else if ("助教".equals(bean.getMemberRole())){
                tv_tag.setText("助教");
                tv_tag.setTextColor(mContext.getResources().getColor(R.color.tc_8552F8));
                tv_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_zhujiao_tag));
                tv_tag.setVisibility(View.VISIBLE);

            }else {
                tv_tag.setText("");
                tv_tag.setVisibility(View.GONE);
            }


            // Only "0" and "1" set the like icon, count and color; any other value leaves these
            // views as the recycled row last had them.
            if ("0".equals(bean.getIsLike())) {
                isLike.setImageResource(R.drawable.icon_support);
                goodCount.setText(bean.getLikeCount());
                goodCount.setTextColor(Color.parseColor("#86889C"));
            } else if("1".equals(bean.getIsLike())){
                isLike.setImageResource(R.drawable.discuss_dianzan_2);
                goodCount.setText(bean.getLikeCount());
                goodCount.setTextColor(Color.parseColor("#FF5F71"));
            }

            comment.setText(bean.getComment());
        }
    }

    /**
     * Fired when the reply text of a row is tapped.
     */
    public interface ChildCommentListener{
        /**
         * @param fatherCommentId 父评论id
         * @param memberName 回复对象的名字
         * @param commentId  回复评论的id
         */
        void childCommentClick(String fatherCommentId,String memberName,String commentId);
    }

    /**
     * Fired on a long press of a row with the reply's id and its author's member id; the adapter
     * itself removes nothing.
     */
    public interface ChildCommentDeleteListener{
        void childCommentDelete(String commentId, String memberId);
    }


    public void setChildCommentListener(ChildCommentListener childCommentListener) {
        this.childCommentListener = childCommentListener;
    }

    public void setChildCommentDelete(ChildCommentDeleteListener childCommentDeleteListener) {
        this.childCommentDeleteListener = childCommentDeleteListener;
    }

}
