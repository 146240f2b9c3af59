/*
 * Shows the replies under one comment as rows with a circular avatar, the replier's name and the
 * reply text. setData fills the list that getItemCount and binding read. Each holder keeps the
 * reply it last bound, so its tap and long-press handlers report that reply. Taps go to a
 * ChildCommentListener together with the parent comment id given at construction, and long presses
 * go to a ChildCommentDeleteListener; either event is dropped while its listener is null.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.beans.CommentListBean;

import java.util.ArrayList;
import java.util.List;

public class ChildCommentAdapter extends RecyclerView.Adapter<ChildCommentAdapter.MyHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Backing list read by getItemCount and init. setData clears and refills it in place, or swaps
     * in a new empty list when given null.
     */
    private List<CommentListBean.ChildComment> beanList = new ArrayList<>();
    private ChildCommentListener childCommentListener;
    /**
     * Parent comment id passed back on every tap; it stays null when the one-argument constructor
     * is used.
     */
    private String fatherCommentId;
    private ChildCommentDeleteListener childCommentDeleteListener;

    public ChildCommentAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Used when the replies belong to a known parent comment, so that taps can report which
     * comment they answer.
     */
    public ChildCommentAdapter(Context context, String fatherCommentId) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.fatherCommentId = fatherCommentId;
    }

    /**
     * Copies the items into the adapter's own list rather than keeping the caller's list, then
     * notifyDataSetChanged rebinds every row.
     */
    public void setData(List<CommentListBean.ChildComment> data) {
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
    public ChildCommentAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mLayoutInflater.inflate(R.layout.collection_child_comment, parent, false);
        return new MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ChildCommentAdapter.MyHolder holder, int position) {
        holder.init(position);

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        CommentListBean.ChildComment bean;

        ImageView headImage;
        TextView tv_name;
        TextView comment;

        MyHolder(View rootView) {
            super(rootView);
            headImage = rootView.findViewById(R.id.headImage);
            tv_name = rootView.findViewById(R.id.tv_name);
            comment = rootView.findViewById(R.id.comment);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is the reply last bound by init, so the report matches what the row
                    // shows even after the holder is recycled.
                    if (childCommentListener != null) {
                        childCommentListener.childCommentClick(fatherCommentId, bean.getMemberName(), bean.getId());
                    }
                }
            });
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (childCommentDeleteListener != null) {
                        childCommentDeleteListener.childCommentDelete(bean.getId(), bean.getMemberId());
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for the same gesture.
                    return true;
                }
            });
        }

        public void init(final int position) {
            bean = beanList.get(position);

            // Loads the avatar as a circle-cropped bitmap and falls back to the default head
            // drawable on error; skipping the memory cache means a rebind does not reuse an
            // in-memory copy.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.head_de_de_img)
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .into(headImage);
            tv_name.setText(bean.getMemberName());
            // When the reply answers another member, that member's name is prefixed in blue: a
            // name "Ann" with comment "ok" shows "@Ann : ok" with "@Ann" colored.
            if (bean.getFatherMemberName() != null && bean.getFatherMemberName().length() > 0) {
                String fromString = "<font color=\"#3C7BFB\">@" + bean.getFatherMemberName() + "</font> : " + bean.getComment();
                Spanned spanned = Html.fromHtml(fromString);
                comment.setText(spanned);
            } else {
                comment.setText(bean.getComment());

            }
        }
    }


    public void setChildCommentListener(ChildCommentListener mChildCommentListener) {
        childCommentListener = mChildCommentListener;
    }

    /**
     * Receives the parent id, the tapped reply's author name and the reply's id.
     */
    public interface ChildCommentListener {
        void childCommentClick(String fatherCommentId, String memberName, String childCommentId);
    }

    public void setChildCommentDelete(ChildCommentDeleteListener mChildCommentDeleteListener) {
        childCommentDeleteListener = mChildCommentDeleteListener;
    }

    /**
     * Receives the reply's id and its author's member id on long press.
     */
    public interface ChildCommentDeleteListener {
        void childCommentDelete(String commentId, String memberId);
    }
}
