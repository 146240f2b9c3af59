/*
 * Binds each comment to a list row. A row shows the avatar, name, course, score stars and number,
 * text, time, like state and count, and the first reply if there is one. The adapter holds the
 * activity's comment list by reference, so rows change when the activity clears and refills that
 * list and calls notifyDataSetChanged. A tap on a row's like area only reports the position to the
 * registered listener. The adapter itself changes no data.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.service_comment;

import android.annotation.SuppressLint;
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
import com.galtelor.onlinecourse.result.CourseCommentResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherServiceCommentAdapter extends RecyclerView.Adapter<TeacherServiceCommentAdapter.ViewHolder> {
    /**
     * This is the same list object the activity fills, so its size and contents follow the
     * activity's updates.
     */
    private final List<CourseCommentResultBean.CommentInfoBean> mCourseCommentList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public TeacherServiceCommentAdapter(List<CourseCommentResultBean.CommentInfoBean> courseCommentList) {
        mCourseCommentList = courseCommentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept from the parent so that onBindViewHolder can pass a Context to Glide.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_companion_teacher_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Glide shows the default head drawable while the avatar loads and also when the load
        // fails.
        CourseCommentResultBean.CommentInfoBean commentInfo = mCourseCommentList.get(position);
        //用户头像
        Glide.with(mContext).load(commentInfo.getImageUrl()).placeholder(R.drawable.head_de_de_img).error(R.drawable.head_de_de_img).into(holder.civUser);
        holder.tvUserName.setText(commentInfo.getNickName());
        holder.tvCourseName.setText(commentInfo.getCourseName());
        //评分
        switch (commentInfo.getScore() + "") {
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
        // The number shown uses the same string form as the star switch above.
        holder.tvCommentScore.setText(commentInfo.getScore() + "");
        //评论内容
        holder.tvDesc.setText(commentInfo.getComment());
        //评论时间
        holder.tvDate.setText(commentInfo.getCreateTime());
        //点赞
        holder.tvZanNum.setText(commentInfo.getLikeCount() + "");
        // Only "1" counts as liked, which shows the checked icon and a blue count. Null or any
        // other value shows the plain icon and a grey count.
        if (commentInfo.getApproveFlag() != null && commentInfo.getApproveFlag().equals("1")) {
            holder.ivZan.setImageResource(R.drawable.icon_article_praise_checked);
            holder.tvZanNum.setTextColor(Color.parseColor("#2d8ff0"));
        } else {
            holder.ivZan.setImageResource(R.drawable.icon_article_praise);
            holder.tvZanNum.setTextColor(Color.parseColor("#999999"));
        }
        //评论回复
        if (commentInfo.getCommentReplies() != null && commentInfo.getCommentReplies().size() > 0) {
            holder.llCommentHf.setVisibility(View.VISIBLE);
            holder.tvCommentHf.setText("回复：" + commentInfo.getCommentReplies().get(0));
        } else {
            holder.llCommentHf.setVisibility(View.GONE);
        }

        //评论点赞-点击
        holder.llCommentLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCourseCommentList.size();
    }

    /**
     * Looks up every view in a row once, when the row is inflated, so binds reuse the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 用户头像
         */
        CircleImageView civUser;
        /**
         * 用户名字
         */
        TextView tvUserName;
        /**
         * 评论课程名称
         */
        TextView tvCourseName;
        /**
         * 评论评分
         */
        ImageView ivCommentScore1, ivCommentScore2, ivCommentScore3, ivCommentScore4, ivCommentScore5;
        /**
         * 评论-分数
         */
        TextView tvCommentScore;
        /**
         * 评论-介绍
         */
        TextView tvDesc;
        /**
         * 评论时间
         */
        TextView tvDate;
        /**
         * 点赞
         */
        ImageView ivZan;
        /**
         * 点赞数量
         */
        TextView tvZanNum;
        /**
         * 评论点赞
         */
        LinearLayout llCommentLike;

        //评论回复区域
        LinearLayout llCommentHf;
        /**
         * 评论回复
         */
        TextView tvCommentHf;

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

            llCommentHf = view.findViewById(R.id.ll_comment_hf);
            tvCommentHf = view.findViewById(R.id.tv_comment_hf);
        }
    }

    /**
     * Receives the adapter position of the row whose like area was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    public void setOnItemClickListener(TeacherServiceCommentAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
