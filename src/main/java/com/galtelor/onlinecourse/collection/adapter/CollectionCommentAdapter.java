/*
 * Shows top-level comments with their avatar, name, time, text, a like toggle and a nested list of
 * replies drawn by ChildCommentAdapter. The reply listeners set here are handed to each nested
 * adapter at bind time, but only when the comment has replies. Tapping like sends the new state to
 * the server through APIManager. On a successful result it flips isLike and adjusts likeCount on
 * the bean, and it redraws the row only if the row still shows that bean. The reply and long-press
 * handlers call their listeners without a null check, so setOnCommentListener and
 * setDeleteListener must run before those gestures happen.
 */
package com.galtelor.onlinecourse.collection.adapter;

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

public class CollectionCommentAdapter extends RecyclerView.Adapter<CollectionCommentAdapter.MyHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Backing list read by getItemCount and init. setData refills it in place, and a null argument
     * swaps in a new empty list.
     */
    private List<CommentListBean> beanList = new ArrayList<>();
    private CommentListener mCommentListener;
    private CommentDeleteListener commentDeleteListener;
    /**
     * These two are read when a row is bound, so setting them later only affects rows bound after
     * that point.
     */
    private ChildCommentAdapter.ChildCommentListener childCommentListener;
    private ChildCommentAdapter.ChildCommentDeleteListener childCommentDeleteListener;


    public CollectionCommentAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public void setChildCommentListener(ChildCommentAdapter.ChildCommentListener mChildCommentListener) {
        childCommentListener = mChildCommentListener;
    }

    public void setChildCommentDeleteListener(ChildCommentAdapter.ChildCommentDeleteListener mChildCommentDeleteListener) {
        childCommentDeleteListener = mChildCommentDeleteListener;
    }

    public void setData(List<CommentListBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current comments; a null argument empties the list instead. Either way, every
     * row is rebound.
     */
    public void addData(List<CommentListBean> list) {
        if (list == null) {
            beanList = new ArrayList<>();
        } else {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public CollectionCommentAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mLayoutInflater.inflate(R.layout.collection_father_comment, parent, false);
        return new MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CollectionCommentAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        CommentListBean bean;
        ImageView isLike;
        ImageView headImage;
        TextView tv_name, tv_time;
        TextView comment;
        LinearLayout replay;
        LinearLayout support;
        TextView goodCount;
        RecyclerView childComment;

        MyHolder(View rootView) {
            super(rootView);
            isLike = rootView.findViewById(R.id.comment_support);
            headImage = rootView.findViewById(R.id.headImage);
            tv_name = rootView.findViewById(R.id.tv_name);
            tv_time = rootView.findViewById(R.id.tv_time);
            comment = rootView.findViewById(R.id.comment);
            replay = rootView.findViewById(R.id.reply);
            replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bound comment's id and author name to the comment listener.
                    mCommentListener.OnCommentClick(bean.getId(), bean.getMemberName());
                }
            });
            support = rootView.findViewById(R.id.ll_support);
            goodCount = rootView.findViewById(R.id.tv_support);
            childComment = rootView.findViewById(R.id.Rv_childComment);
            // Each holder gives its nested list a vertical layout manager once; init later only
            // swaps in a new adapter.
            childComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String isLikeNet = "0";
                    // Captures the comment tapped now, because by the time the response arrives
                    // the holder may have been rebound to another comment.
                    final CommentListBean clicked = bean;
                    // Before the request, the row is redrawn in its current state and isLikeNet is
                    // set to the opposite value: "0" sends "1", and "1" sends the default "0". Any
                    // other isLike value leaves the row unchanged and sends "0".
                    if ("0".equals(bean.getIsLike())) {
                        isLike.setImageResource(R.drawable.icon_support);
                        goodCount.setText("赞");
                        goodCount.setTextColor(0xff86889c);
                        isLikeNet = "1";
                    } else if ("1".equals(bean.getIsLike())) {
                        isLike.setImageResource(R.drawable.discuss_dianzan_2);
                        goodCount.setText(bean.getLikeCount());
                        goodCount.setTextColor(0xffff5f71);
                    }
                    APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                            .onUpdateLikeComment(bean.getId(), isLikeNet)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseHttpResult>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    // Requests a single item, so onNext handles one result.
                                    s.request(1);
                                }

                                @Override
                                public void onNext(BaseHttpResult baseHttpResult) {
                                    // The progress dialog is dismissed for any delivered result,
                                    // whether it succeeded or not.
                                    DialogMaker.dismissProgressDialog();
                                    if (baseHttpResult.isSuccess()) {
                                        // shown is false when the holder now displays a different
                                        // comment. In that case only the data is updated, and the
                                        // views are left for the next bind.
                                        boolean shown = bean == clicked;
                                        if ("0".equals(clicked.getIsLike())) {
                                            clicked.setIsLike("1");
                                            if (shown) {
                                                isLike.setImageResource(R.drawable.discuss_dianzan_2);
                                            }
                                            int likeCount = 0;
                                            try {
                                                // Example: a likeCount of "5" becomes "6". A
                                                // non-numeric count throws before the setter runs,
                                                // so the old count and text stay, but the icon and
                                                // color still change.
                                                likeCount = Integer.parseInt(clicked.getLikeCount()) + 1;
                                                clicked.setLikeCount(likeCount + "");
                                                if (shown) {
                                                    goodCount.setText(clicked.getLikeCount());
                                                }
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            if (shown) {
                                                goodCount.setTextColor(0xffff5f71);
                                            }
                                        } else if ("1".equals(clicked.getIsLike())) {
                                            clicked.setIsLike("0");
                                            int likeCount = 0;
                                            try {
                                                // Unliking changes "6" to "5", but the row shows the
                                                // like label instead of the number, matching how
                                                // init draws an unliked comment.
                                                likeCount = Integer.parseInt(clicked.getLikeCount()) - 1;
                                                clicked.setLikeCount(likeCount + "");
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            if (shown) {
                                                isLike.setImageResource(R.drawable.icon_support);
                                                goodCount.setText("赞");
                                                goodCount.setTextColor(0xff86889c);
                                            }
                                        }
                                    }
                                }

                                // Errors and completion do nothing, so a failed request leaves
                                // isLike and likeCount as they were.
                                @Override
                                public void onError(Throwable t) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Reports the comment id and its author's member id. Returning true consumes
                    // the long press, so no click follows it.
                    commentDeleteListener.DeleteLongClick(bean.getId(), bean.getMemberId());
                    return true;
                }
            });
        }

        public void init(final int position) {
            bean = beanList.get(position);

            Glide.with(mContext)
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.head_de_de_img)
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .into(headImage);
            tv_name.setText(bean.getMemberName());
            tv_time.setText(bean.getCreateTime());
            comment.setText(bean.getComment());


            // Redraws the like state from the bean so a recycled row does not keep the previous
            // comment's icon. An isLike other than "0" or "1" leaves whatever was drawn before.
            if ("0".equals(bean.getIsLike())) {
                isLike.setImageResource(R.drawable.icon_support);
                goodCount.setText("赞");
                goodCount.setTextColor(0xff86889c);
            } else if ("1".equals(bean.getIsLike())) {
                isLike.setImageResource(R.drawable.discuss_dianzan_2);
                goodCount.setText(bean.getLikeCount());
                goodCount.setTextColor(0xffff5f71);
            }

            if (bean.getCommentList() != null && bean.getCommentList().size() > 0) {
                ChildCommentAdapter childAdapter;
                // A new ChildCommentAdapter is created on every bind, carrying this comment's id
                // as the parent and both reply listeners.
                childAdapter = new ChildCommentAdapter(mContext, bean.getId());
                childAdapter.setData(bean.getCommentList());
                childAdapter.setChildCommentListener(childCommentListener);
                childAdapter.setChildCommentDelete(childCommentDeleteListener);
                childComment.setAdapter(childAdapter);

            } else {
                // Comments without replies still get an empty adapter, so the nested list drops
                // rows left over from a recycled holder. This adapter has no listeners and no
                // parent id.
                List<CommentListBean.ChildComment> childs = new ArrayList<>();
                ChildCommentAdapter childAdapter = new ChildCommentAdapter(mContext);
                childAdapter.setData(childs);
                childComment.setAdapter(childAdapter);
            }
        }
    }


    public void setOnCommentListener(CommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    /**
     * Receives the comment's id and author name when its reply button is tapped.
     */
    public interface CommentListener {
        void OnCommentClick(String fatherCommentId, String memberName);
    }

    public void setDeleteListener(CommentDeleteListener commentDeleteListener) {
        this.commentDeleteListener = commentDeleteListener;
    }

    /**
     * Receives the comment id and its author's member id on long press.
     */
    public interface CommentDeleteListener {
        void DeleteLongClick(String commentId, String memberId);
    }
}
