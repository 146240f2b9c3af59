/*
 * Renders comment beans as list rows, each showing the avatar, user and course names, a five-star
 * score, comment text, date, like state with count, and the first reply. The adapter keeps the
 * caller's list object, so the owner changes that list and then calls notifyDataSetChanged to
 * redraw. onCreateViewHolder stores the parent's context, and onBindViewHolder later uses it for
 * Glide. A tap on a row's like area only reports that row's position to the listener given to
 * setOnItemClickListener. The owner does the actual like change.
 */
package com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_comment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.result.GetCommentByOrgIdResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CompanionTeacherCommentAdapter extends RecyclerView.Adapter<CompanionTeacherCommentAdapter.ViewHolder> {
    /**
     * Set in onCreateViewHolder and used by Glide in onBindViewHolder. It stays null until the
     * first holder is created.
     */
    private Context mContext;
    /**
     * The same list object the caller passed in, not a copy. Changes the owner makes show up after
     * a notify call.
     */
    private final List<GetCommentByOrgIdResultBean.ListBean> mCommentList;

    /**
     * Optional. While it is null, taps on the like area do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public CompanionTeacherCommentAdapter(List<GetCommentByOrgIdResultBean.ListBean> mCommentList) {
        this.mCommentList = mCommentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params are resolved.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_companion_teacher_comment, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final GetCommentByOrgIdResultBean.ListBean bean = mCommentList.get(position);
        // The same default head image is shown while loading and if loading fails.
        Glide.with(mContext).load(bean.getImageUrl()).placeholder(R.drawable.head_de_de_img).error(R.drawable.head_de_de_img).into(holder.civUser);
        holder.tvUserName.setText(bean.getNickName());
        holder.tvCourseName.setText(bean.getCourseName());
        // The score is a string, and only the exact texts "1.0" to "5.0" fill stars. For example,
        // "3.0" gives three solid and two hollow stars. "3.5" or "3" falls to default, so all
        // stars are hollow while the text still shows that value. Every branch sets all five stars
        // because recycled rows would otherwise keep the previous row's stars.
        if (bean.getScore() != null) {
            holder.tvCommentScore.setText(bean.getScore() + "");
            switch (bean.getScore()) {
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
                // Any other score text leaves every star hollow.
                default:
                    holder.ivCommentScore1.setImageResource(R.drawable.star_hollow);
                    holder.ivCommentScore2.setImageResource(R.drawable.star_hollow);
                    holder.ivCommentScore3.setImageResource(R.drawable.star_hollow);
                    holder.ivCommentScore4.setImageResource(R.drawable.star_hollow);
                    holder.ivCommentScore5.setImageResource(R.drawable.star_hollow);
                    break;
            }
        } else {
            // A missing score is shown as "0.0" with all stars hollow, the same as an unmatched
            // value.
            holder.tvCommentScore.setText("0.0");
            holder.ivCommentScore1.setImageResource(R.drawable.star_hollow);
            holder.ivCommentScore2.setImageResource(R.drawable.star_hollow);
            holder.ivCommentScore3.setImageResource(R.drawable.star_hollow);
            holder.ivCommentScore4.setImageResource(R.drawable.star_hollow);
            holder.ivCommentScore5.setImageResource(R.drawable.star_hollow);
        }
        holder.tvDesc.setText(bean.getComment());
        holder.tvDate.setText(bean.getCreateTime());
        holder.tvZanNum.setText(bean.getLikeCount() + "");
        // A flag of "1" marks the comment as liked by the user. Both branches set the icon and
        // text color so a recycled row never keeps the other state.
        if (bean.getApproveFlag() != null && bean.getApproveFlag().equals("1")) {
            holder.ivZan.setImageResource(R.drawable.icon_article_praise_checked);
            holder.tvZanNum.setTextColor(Color.parseColor("#2d8ff0"));
        } else {
            holder.ivZan.setImageResource(R.drawable.icon_article_praise);
            holder.tvZanNum.setTextColor(Color.parseColor("#999999"));
        }
        // Only the first reply is shown, as its string form after the reply label. With no replies
        // or a null list, the whole reply block is removed from the layout.
        if (bean.getCommentReplies() != null && bean.getCommentReplies().size() > 0) {
            holder.llCommentHf.setVisibility(View.VISIBLE);
            holder.tvCommentHf.setText("回复：" + bean.getCommentReplies().get(0));
        } else {
            holder.llCommentHf.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so the position it reports is the one passed
        // to this bind.
        holder.llCommentLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size. An empty list shows no rows.
        return mCommentList.size();
    }

    /**
     * Looks up every row view once per inflated item, so binding does not search the view tree
     * again.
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
        LinearLayout llCommentHf;
        TextView tvCommentHf;

        /**
         * The casts assume each id in the item layout refers to a view of the matching type.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            civUser = (CircleImageView) itemView.findViewById(R.id.civ_user);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            ivCommentScore1 = (ImageView) itemView.findViewById(R.id.iv_comment_score1);
            ivCommentScore2 = (ImageView) itemView.findViewById(R.id.iv_comment_score2);
            ivCommentScore3 = (ImageView) itemView.findViewById(R.id.iv_comment_score3);
            ivCommentScore4 = (ImageView) itemView.findViewById(R.id.iv_comment_score4);
            ivCommentScore5 = (ImageView) itemView.findViewById(R.id.iv_comment_score5);
            tvCommentScore = (TextView) itemView.findViewById(R.id.tv_comment_score);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            ivZan = (ImageView) itemView.findViewById(R.id.iv_zan);
            tvZanNum = (TextView) itemView.findViewById(R.id.tv_zan_num);
            llCommentLike = (LinearLayout) itemView.findViewById(R.id.ll_comment_like);
            llCommentHf = (LinearLayout) itemView.findViewById(R.id.ll_comment_hf);
            tvCommentHf = (TextView) itemView.findViewById(R.id.tv_comment_hf);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns the like taps off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the row whose like area was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
