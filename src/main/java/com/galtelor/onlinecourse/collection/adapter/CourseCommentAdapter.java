/*
 * Binds a list of course comments into RecyclerView rows. Each row shows the commenter's avatar,
 * name, course, a five-star score, the comment text, date and like count, plus a nested list of
 * replies. onCreateViewHolder inflates the row and caches the Context that onBindViewHolder later
 * uses for Glide and the reply list, so binding depends on creation having run first. A tap on a
 * row's like area goes out through the optional OnItemClickListener as a position. The adapter
 * keeps a reference to the caller's list rather than a copy, and it changes no data itself.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.result.CourseCommentResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseCommentAdapter extends RecyclerView.Adapter<CourseCommentAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so entries the caller adds or removes appear only after a
     * notify call on this adapter.
     */
    private final List<CourseCommentResultBean.CommentInfoBean> mCourseCommentList;
    /**
     * Optional. While it is null, taps on the like area do nothing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the position of the row whose like area was tapped. The adapter does not change the
     * like state or count itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Set from the parent in onCreateViewHolder and reused in every bind for Glide and for the
     * nested reply adapter.
     */
    private Context mContext;

    public CourseCommentAdapter(List<CourseCommentResultBean.CommentInfoBean> courseCommentList) {
        mCourseCommentList = courseCommentList;
    }

    /**
     * Looks up each view once per inflated row so binds do not repeat findViewById. The five score
     * images are star slots that fill from the first to the fifth.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civUser;
        TextView tvUserName;
        TextView tvCourseName;
        ImageView ivCommentScore1;
        ImageView ivCommentScore2;
        ImageView ivCommentScore3;
        ImageView ivCommentScore4;
        ImageView ivCommentScore5;
        TextView tvCommentScore;
        TextView tvDesc;
        TextView tvDate;
        ImageView ivZan;
        TextView tvZanNum;
        LinearLayout llCommentLike;
        RecyclerView recycler_view_comment;

        public ViewHolder(View view) {
            super(view);
            civUser = view.findViewById(R.id.civ_user);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvCourseName = view.findViewById(R.id.tv_course_name);
            ivCommentScore1 = view.findViewById(R.id.iv_comment_score1);
            ivCommentScore2 = view.findViewById(R.id.iv_comment_score2);
            ivCommentScore3 = view.findViewById(R.id.iv_comment_score3);
            ivCommentScore4 = view.findViewById(R.id.iv_comment_score4);
            ivCommentScore5 = view.findViewById(R.id.iv_comment_score5);
            tvCommentScore = view.findViewById(R.id.tv_comment_score);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvDate = view.findViewById(R.id.tv_date);
            ivZan = view.findViewById(R.id.iv_zan);
            tvZanNum = view.findViewById(R.id.tv_zan_num);
            llCommentLike = view.findViewById(R.id.ll_comment_like);
            recycler_view_comment = view.findViewById(R.id.recycler_view_comment);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached here because binding needs a Context, and RecyclerView always creates a holder
        // through this method before it binds that holder.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_comment_new, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CourseCommentResultBean.CommentInfoBean commentInfoBean = mCourseCommentList.get(position);
        // The default head image is used both while loading and when the URL fails. This stops a
        // recycled row from showing the previous commenter's avatar in either case.
        Glide.with(mContext).load(commentInfoBean.getImageUrl())
                .placeholder(R.drawable.head_de_de_img)
                .error(R.drawable.head_de_de_img)
                .into(holder.civUser);
        holder.tvUserName.setText(commentInfoBean.getNickName());
        holder.tvCourseName.setText(commentInfoBean.getCourseName());
        // The score is matched as an exact string; only "1.0" to "5.0" fill stars. Values such as
        // "3", "3.5" or "4.00" fall to the default and show five hollow stars, as does a null score.
        switch (commentInfoBean.getScore() + "") {
            case "1.0":
                holder.ivCommentScore1.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore2.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore3.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore5.setImageResource(R.drawable.star_hollow);
                break;
            case "2.0":
                holder.ivCommentScore1.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore2.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore3.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore5.setImageResource(R.drawable.star_hollow);
                break;
            case "3.0":
                holder.ivCommentScore1.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore2.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore3.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore5.setImageResource(R.drawable.star_hollow);
                break;
            case "4.0":
                holder.ivCommentScore1.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore2.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore3.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore4.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore5.setImageResource(R.drawable.star_hollow);
                break;
            case "5.0":
                holder.ivCommentScore1.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore2.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore3.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore4.setImageResource(R.drawable.star_solid);
                holder.ivCommentScore5.setImageResource(R.drawable.star_solid);
                break;
            default:
                holder.ivCommentScore1.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore2.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore3.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                holder.ivCommentScore5.setImageResource(R.drawable.star_hollow);
                break;
        }
        // String concatenation shows the score as its raw text, for example 4.0. It does not
        // depend on which stars were filled above.
        holder.tvCommentScore.setText("" + commentInfoBean.getScore());
        holder.tvDesc.setText(commentInfoBean.getComment());
        holder.tvDate.setText(commentInfoBean.getCreateTime());
        holder.tvZanNum.setText(commentInfoBean.getLikeCount() + "");
        // Only an approveFlag of exactly "1" gets the checked icon and the highlight color. A null
        // flag or any other value gets the plain icon and grey text. Both branches set the icon
        // and the color so a recycled row keeps nothing from its previous comment.
        if (commentInfoBean.getApproveFlag() != null && commentInfoBean.getApproveFlag().equals("1")) {
            holder.ivZan.setImageResource(R.drawable.icon_article_praise_checked);
            holder.tvZanNum.setTextColor(Color.parseColor("#2d8ff0"));
        } else {
            holder.ivZan.setImageResource(R.drawable.icon_article_praise);
            holder.tvZanNum.setTextColor(Color.parseColor("#999999"));
        }
        // A non-empty reply list gets a fresh LinearLayoutManager and Comment2ListAdapter on every
        // bind. With null or empty replies the list is set to GONE, so it takes no space and a
        // recycled row does not show another comment's replies.
        if (commentInfoBean.getCommentReplies() != null && !commentInfoBean.getCommentReplies().isEmpty()) {
            holder.recycler_view_comment.setVisibility(View.VISIBLE);
            holder.recycler_view_comment.setLayoutManager(new LinearLayoutManager(mContext));
            Comment2ListAdapter comment2ListAdapter = new Comment2ListAdapter(mContext, commentInfoBean.getCommentReplies());
            holder.recycler_view_comment.setAdapter(comment2ListAdapter);
        } else {
            holder.recycler_view_comment.setVisibility(View.GONE);
        }

        // The lambda captures the position passed to this bind, so the listener receives the index
        // this row had when it was last bound. The null check runs at click time, so the listener
        // may be set after the rows are bound.
        holder.llCommentLike.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list directly, so the current size is reported on every
        // layout pass.
        return mCourseCommentList.size();
    }
}
