/*
 * Shows top-level comments, each with author avatar, role badge, like toggle and a nested
 * RecyclerView of replies. The caller builds the adapter with a page tag and a comment id,
 * registers the listeners, then supplies rows through setData. onBindViewHolder forwards to
 * MyHolder.init, which fills the views and builds a fresh ChildCommentList2Adapter for the row.
 * Clicks are wired once per holder in its constructor and read the holder's current bean, so they
 * act on whatever row was bound last; liking calls the server, then updates the bean and, if it is
 * still shown, the row.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.CommentList2Activity;
import com.galtelor.onlinecourse.collection.beans.CommentListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.NormalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 评论列表2
 */
public class CommentList2Adapter extends RecyclerView.Adapter<CommentList2Adapter.MyHolder> {

    /**
     * Owned list of rows; setData copies into it, so later edits to the caller's list are not seen
     * until setData runs again.
     */
    private List<CommentListBean> beanList = new ArrayList<>();
    private Context mContext;
    /**
     * Called when the reply link is tapped on a page whose tag is not "2"; it must be set through
     * setOnCommentListener before then.
     */
    private CommentListener mCommentListener;
    //页面标记，"1"不可长按删除，"2"点击进入回复列表
    private String tag;
    //页面标记为"1"时默认展开子评论的评论id
    private String commentId;

    /**
     * Built once from the constructor's context and reused for every row inflate.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Read in init and handed to each row's child adapter at bind time, so a listener set later
     * only reaches rows bound after that.
     */
    private ChildCommentList2Adapter.ChildCommentListener childCommentListener;
    private ChildCommentList2Adapter.ChildCommentDeleteListener childCommentDeleteListener;
    /**
     * Invoked on long-press for any tag other than "1"; set through setDeleteListener.
     */
    private CommentDeleteListener commentDeleteListener;

    /**
     * tag and commentId stay fixed for the adapter's life; commentId is only compared when tag is
     * "1".
     */
    public CommentList2Adapter(Context mContext, String commentId, String tag) {
        this.mContext = mContext;
        this.tag = tag;
        this.commentId = commentId;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setChildCommentListener(ChildCommentList2Adapter.ChildCommentListener listener) {
        childCommentListener = listener;
    }

    public void setChildCommentDeleteListener(ChildCommentList2Adapter.ChildCommentDeleteListener listener) {
        childCommentDeleteListener = listener;
    }

    /**
     * Null clears the rows by swapping in a new empty list; otherwise the contents are replaced.
     * Either way the whole list is redrawn, e.g. passing 5 beans after 3 gives 5 rows with no
     * per-item animation.
     */
    public void setData(List<CommentListBean> data) {
        if (data != null) {
            beanList.clear();
            beanList.addAll(data);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mLayoutInflater.inflate(R.layout.item_comment_list2, parent, false);
        return new MyHolder(itemView);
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
     * Holds one row's views and the bean last bound to it; init sets bean and every click listener
     * reads it, so no listener captures a position.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        CommentListBean bean;

        ImageView isLike;//是否点赞
        ImageView headImage;//头像
        TextView tv_name;//姓名
        TextView tv_tag;//标签
        TextView tv_time;//时间
        TextView comment;//评论内容
        LinearLayout support;//点赞
        TextView goodCount;//点赞次数
        RecyclerView childComment;//子评论

        LinearLayout replay;//回复
        TextView tv_reply;//回复文本
        TextView tv_reply_num;//回复条数
        LinearLayout ll_splte;//回复模块
        View v_splte;//分割线

        MyHolder(View itemView) {
            super(itemView);

            isLike = itemView.findViewById(R.id.comment_support);
            headImage = itemView.findViewById(R.id.headImage);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_time = itemView.findViewById(R.id.tv_time);
            comment = itemView.findViewById(R.id.comment);
            support = itemView.findViewById(R.id.ll_support);
            goodCount = itemView.findViewById(R.id.tv_support);
            childComment = itemView.findViewById(R.id.Rv_childComment);

            replay = itemView.findViewById(R.id.reply);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_reply_num = itemView.findViewById(R.id.tv_reply_num);
            ll_splte = itemView.findViewById(R.id.ll_splte);
            v_splte = itemView.findViewById(R.id.v_splte);

            //点击展开或收起子评论
            tv_reply_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles on the current visibility; collapsing rebuilds the label from the
                    // bean's reply count, e.g. 3 replies gives "展开3条回复".
                    if (childComment.getVisibility() == View.VISIBLE) {
                        childComment.setVisibility(View.GONE);
                        tv_reply_num.setText("展开" + bean.getCommentList().size() + "条回复");
                        NormalUtils.setRightDrawPic(R.drawable.comment_expend, tv_reply_num, R.color.tc_9C9C9C);
                    } else {
                        childComment.setVisibility(View.VISIBLE);
                        tv_reply_num.setText("收起");
                        NormalUtils.setRightDrawPic(R.drawable.comment_close, tv_reply_num, R.color.tc_9C9C9C);
                    }
                }
            });

            //点击回复
            replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tag "2" opens a new comment-list screen for this comment's course, passing
                    // its id and "1" as the last argument; other tags hand the id and author name
                    // to the reply listener.
                    if ("2".equals(tag)) {
                        CommentList2Activity.start(mContext, bean.getCourseId(), bean.getCourseType(), "", bean.getId(), "1");
                    } else {
                        mCommentListener.OnCommentClick(bean.getId(), bean.getMemberName());
                    }
                }
            });

            // Set once here; init only swaps adapters, so the layout manager survives recycling.
            childComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            //点赞
            support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flips the server flag: "0" sends "1", "1" sends "0", and any other value
                    // falls back to sending "0".
                    String isLikeParam = "0";
                    // Captured so the response updates the tapped bean even if the holder has been
                    // rebound to another row before it arrives.
                    final CommentListBean clicked = bean;
                    if ("0".equals(bean.getIsLike())) {
                        isLikeParam = "1";
                    } else if ("1".equals(bean.getIsLike())) {
                        isLikeParam = "0";
                    }

                    // The request runs on a new thread and its result is handled on the main
                    // thread, where views may be touched.
                    APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateLikeComment(bean.getId(), isLikeParam)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseHttpResult>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    // Asks for a single item, enough for the one response this
                                    // call handles.
                                    s.request(1);
                                }

                                @Override
                                public void onNext(BaseHttpResult baseHttpResult) {
                                    DialogMaker.dismissProgressDialog();
                                    if (baseHttpResult.isSuccess()) {
                                        // True only if the holder still shows the tapped bean; the
                                        // bean is always updated but views only when shown, so a
                                        // recycled row is not overwritten with another comment's
                                        // state.
                                        boolean shown = bean == clicked;
                                        if ("0".equals(clicked.getIsLike())) {
                                            clicked.setIsLike("1");
                                            if (shown) {
                                                isLike.setImageResource(R.drawable.discuss_dianzan_2);
                                            }
                                            try {
                                                // The count is stored as a string; "12" becomes
                                                // "13". A non-numeric count leaves the stored value
                                                // unchanged, but the icon and colour still switch to
                                                // liked.
                                                int likeCount = Integer.parseInt(clicked.getLikeCount());
                                                likeCount = likeCount + 1;
                                                clicked.setLikeCount(likeCount + "");
                                                if (shown) {
                                                    goodCount.setText(clicked.getLikeCount());
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            if (shown) {
                                                goodCount.setTextColor(0xFFFF5F71);
                                            }
                                        } else if ("1".equals(clicked.getIsLike())) {
                                            clicked.setIsLike("0");
                                            try {
                                                // Same parse as liking, e.g. "13" becomes "12"; on a
                                                // parse failure the old text is shown again.
                                                int likeCount = Integer.parseInt(clicked.getLikeCount());
                                                likeCount = likeCount - 1;
                                                clicked.setLikeCount(likeCount + "");
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            if (shown) {
                                                isLike.setImageResource(R.drawable.icon_support);
                                                goodCount.setText(clicked.getLikeCount());
                                                goodCount.setTextColor(0xFF86889C);
                                            }
                                        }
                                    }

                                }

                                // Failures leave bean and views untouched, so the row keeps
                                // showing the state from before the tap.
                                @Override
                                public void onError(Throwable t) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });

            //点击进入回复列表
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only tag "2" rows open the reply list on a plain tap; other tags ignore it.
                    if ("2".equals(tag)) {
                        CommentList2Activity.start(mContext, bean.getCourseId(), bean.getCourseType(), "", bean.getId(), "1");
                    }
                }
            });

            //长按删除
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Tag "1" blocks deletion; returning true consumes the long-press in every
                    // case.
                    if (!"1".equals(tag)) {
                        commentDeleteListener.DeleteLongClick(bean.getId(), bean.getMemberId());
                    }
                    return true;
                }
            });

        }

        /**
         * Resets every view an earlier row could have changed, since holders are reused across
         * positions.
         */
        public void init(int position) {
            // bean is assigned first so the listeners see it; the avatar is circle-cropped,
            // bypasses Glide's memory cache and uses icon_no_user on error.
            bean = beanList.get(position);

            //设置头像、姓名、角色标签、时间、评论内容
            Glide.with(mContext).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user).load(bean.getImageUrl()).skipMemoryCache(true).into(headImage);
            tv_name.setText(bean.getMemberName());
            // Only the teacher and assistant roles get a visible badge; any other role clears the
            // text and hides it.
            if ("老师".equals(bean.getMemberRole())) {
                tv_tag.setText("老师");
                tv_tag.setTextColor(mContext.getResources().getColor(R.color.tc_FF8E01));
                tv_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_teacher_tag));
                tv_tag.setVisibility(View.VISIBLE);
            } else if ("助教".equals(bean.getMemberRole())) {
                tv_tag.setText("助教");
                tv_tag.setTextColor(mContext.getResources().getColor(R.color.tc_8552F8));
                tv_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_zhujiao_tag));
                tv_tag.setVisibility(View.VISIBLE);
            } else {
                tv_tag.setText("");
                tv_tag.setVisibility(View.GONE);
            }
            // e.g. a browse count of 8 gives "浏览8次   回复".
            tv_reply.setText("浏览" + bean.getBrowseCount() + "次" + "   " + "回复");
            tv_time.setText(bean.getCourseName() + "｜" + bean.getCreateTime());
            comment.setText(bean.getComment());

            //设置点赞
            if ("0".equals(bean.getIsLike())) {
                // Liked and unliked states differ in icon and count colour; an isLike other than
                // "0" or "1" leaves the like views as the previous row left them.
                isLike.setImageResource(R.drawable.icon_support);
                goodCount.setText(bean.getLikeCount());
                goodCount.setTextColor(0xFF86889C);
            } else if ("1".equals(bean.getIsLike())) {
                isLike.setImageResource(R.drawable.discuss_dianzan_2);
                goodCount.setText(bean.getLikeCount());
                goodCount.setTextColor(0xFFFF5F71);
            }

            // Null and empty reply lists both take the else branch.
            if (bean.getCommentList() != null && bean.getCommentList().size() > 0) {
                //设置子评论
                ChildCommentList2Adapter adapter = new ChildCommentList2Adapter(mContext, bean.getId(), tag);
                // The new child adapter carries this comment's id, the tag and the current child
                // listeners.
                adapter.setData(bean.getCommentList());
                adapter.setChildCommentListener(childCommentListener);
                adapter.setChildCommentDelete(childCommentDeleteListener);
                childComment.setAdapter(adapter);

                //设置回复数及子评论显示隐藏
                if ("1".equals(tag)) {
                    //指定评论：展开
                    if (bean.getId().equals(commentId)) {
                        // On tag "1" only the comment whose id equals commentId opens expanded;
                        // bean ids must be non-null for this equals call.
                        childComment.setVisibility(View.VISIBLE);
                        tv_reply_num.setText("收起");
                        NormalUtils.setRightDrawPic(R.drawable.comment_close, tv_reply_num, R.color.tc_9C9C9C);
                    } else {
                        childComment.setVisibility(View.GONE);
                        tv_reply_num.setText("展开" + bean.getCommentList().size() + "条回复");
                        NormalUtils.setRightDrawPic(R.drawable.comment_expend, tv_reply_num, R.color.tc_9C9C9C);
                    }
                    ll_splte.setVisibility(View.VISIBLE);
                    v_splte.setVisibility(View.GONE);
                } else if ("2".equals(tag)) {
                    // Tag "2" always shows the replies and uses the divider instead of the expand
                    // control.
                    childComment.setVisibility(View.VISIBLE);
                    ll_splte.setVisibility(View.GONE);
                    v_splte.setVisibility(View.VISIBLE);
                } else {
                    //按子评论当前显示状态设置文字
                    if (childComment.getVisibility() == View.GONE) {
                        // Other tags keep whatever visibility the recycled view already had and
                        // only match the label to it, so a row can open expanded if its holder was
                        // expanded before.
                        tv_reply_num.setText("展开" + bean.getCommentList().size() + "条回复");
                        NormalUtils.setRightDrawPic(R.drawable.comment_expend, tv_reply_num, R.color.tc_9C9C9C);
                    } else {
                        tv_reply_num.setText("收起");
                        NormalUtils.setRightDrawPic(R.drawable.comment_close, tv_reply_num, R.color.tc_9C9C9C);
                    }
                    ll_splte.setVisibility(View.VISIBLE);
                    v_splte.setVisibility(View.GONE);

                }
            } else {
                // An empty child adapter replaces any replies left over from the holder's previous
                // bean.
                List<CommentListBean.ChildComment> emptyList = new ArrayList<>();
                ChildCommentList2Adapter adapter = new ChildCommentList2Adapter(mContext);
                adapter.setData(emptyList);
                childComment.setAdapter(adapter);
                ll_splte.setVisibility(View.GONE);
                v_splte.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Needed before a reply tap on any page whose tag is not "2".
     */
    public void setOnCommentListener(CommentListener listener) {
        this.mCommentListener = listener;
    }

    //父评论点击回复回调
    public interface CommentListener {
        /**
         * Receives the parent comment's id and author name.
         */
        void OnCommentClick(String id, String name);
    }

    public void setDeleteListener(CommentDeleteListener listener) {
        this.commentDeleteListener = listener;
    }

    //删除父评论回调
    public interface CommentDeleteListener {
        /**
         * Receives the comment's id and the author's member id; the adapter itself removes
         * nothing.
         */
        void DeleteLongClick(String id, String memberId);
    }
}
