/*
 * Renders reply comments as rows with an avatar, a name, coloured reply text, a time, a like count
 * and a delete icon, and reports taps through OnClickListener. The adapter owns dataList: setData
 * replaces it with a full refresh, and addData appends to it with a range insert. Each bind loads
 * the avatar circle-cropped with Glide, falling back to a default icon. The delete icon is shown
 * only when the comment's member id equals the logged-in member id. Every bind also attaches new
 * click handlers that carry that row's position and entity.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.bean.AnswerCommentEntity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private List<AnswerCommentEntity> dataList = new ArrayList<>();
    private OnClickListener clickListener;

    /**
     * Returns the backing list itself, so changes a caller makes alter the adapter's rows and need
     * a notify call before they are redrawn.
     */
    public List<AnswerCommentEntity> getDataList() {
        return dataList;
    }


    public AnswerCommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_answer_comment, parent, false);
        return new AnswerCommentListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerCommentEntity entity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        Glide.with(context).asBitmap().load(entity.getCommentMemberAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user).into(viewHolder.iv_avatar);

        viewHolder.tv_name.setText(entity.getCommentMemberName());

        // The text is "回复" + reply name + "：" + content. The grey span covers the prefix, the
        // name and the full-width colon; the darker span covers the content after it. For example,
        // a 3-character name gives a grey span of 0..6 and a dark span from 6. A null reply name
        // renders as "null" in the text, but getReplyName().length() then throws.
        SpannableString html = new SpannableString("回复" + entity.getReplyName() + "：" + entity.getCommentContent());
        html.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,3+entity.getReplyName().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        html.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),3+entity.getReplyName().length(),html.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tv_content.setText(html);
        viewHolder.tv_time.setText(entity.getCommentTime());

        // A like status of "1" picks the checked icon; any other value, null included, picks the
        // plain one. A count of 0 leaves the label blank, while 3 shows "3".
        viewHolder.iv_like.setImageResource("1".equals(entity.getLikeStatus())?R.drawable.ic_learng_like_check:R.drawable.ic_learng_like);
        viewHolder.tv_like.setText(entity.getLikeCount()>=1?entity.getLikeCount()+"":"");
        // Visibility is set in both branches because holders are reused, so a row recycled from
        // the member's own comment must hide the icon again.
        if(ACacheDataUtil.getInstance().getMemberId().equals(entity.getCommentMemberId())){
            viewHolder.iv_sub_del.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_sub_del.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, and the position passed is the one from this bind.
        viewHolder.iv_like.setOnClickListener(v -> {
            if(clickListener!=null)clickListener.onLike(position,entity);
        });
        viewHolder.cl_root.setOnClickListener(v -> {
            if(clickListener!=null)clickListener.onComment(entity);
        });
        viewHolder.iv_sub_del.setOnClickListener(v -> {
            if(clickListener!=null)clickListener.onDelete(position,entity);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list leaves the adapter empty; otherwise the rows are copied in, so later changes to
     * the caller's list don't reach this adapter. In both cases every row is redrawn.
     */
    public void setData(List<AnswerCommentEntity> dataList) {
        if (dataList != null) this.dataList.clear();
        else this.dataList = new ArrayList<>();
        if (dataList != null) this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range; for example 10 rows plus 5 new ones gives an insert
     * of 5 items at 10. A null list instead clears all rows.
     */
    public void addData(List<AnswerCommentEntity> dataList) {
        if (dataList != null) {
            int positionStart = this.dataList.size();
            this.dataList.addAll(dataList);
            notifyItemRangeInserted(positionStart, dataList.size());
        } else {
            this.dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onLike(int pos,AnswerCommentEntity entity);
        void onComment(AnswerCommentEntity entity);
        void onDelete(int pos, AnswerCommentEntity entity);
    }


    /**
     * ButterKnife.bind fills these fields through the matching view binding class, which throws if
     * the row layout lacks any of these ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.iv_sub_del)
        ImageView iv_sub_del;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
