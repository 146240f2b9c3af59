/*
 * Lists the user's answers to questions, one row per entry. Each row shows the course, the
 * question, the asker's avatar and name, the user's own answer with avatar and name, and a link to
 * the other answers. setData replaces the list and redraws everything, while addData appends a
 * page and reports only the inserted range. Binding loads both avatars as circles, swaps the link
 * for a deleted notice when the question is flagged deleted, and routes taps on the root layout to
 * the OnClickListener if one is set.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.bean.MyAnswerEntity;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnClickListener clickListener;
    /**
     * Backing list indexed by row position. setData refills it in place, and both setters swap in
     * a fresh empty list on null.
     */
    private List<MyAnswerEntity> dataList = new ArrayList<>();

    public MyAnswerListAdapter(Context context) {
        this.context = context;
    }
    
    public void setData(List<MyAnswerEntity> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    
    /**
     * Appends after the current rows, so existing rows keep their positions and are not redrawn.
     */
    public void addData(List<MyAnswerEntity> data){
        if (data != null){
            dataList.addAll(data);
            // Start index is the old size, e.g. 10 rows plus 5 new gives a range from 10 of length
            // 5; rows are reported as inserted.
            notifyItemRangeInserted(dataList.size()-data.size(), data.size());
        } else {
            // A null page clears every row, not just the appended ones, and redraws the whole
            // list.
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_my_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyAnswerEntity entity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.tv_course.setText(entity.getCourseName());
        viewHolder.tv_question.setText(entity.getQuestionContent());


        // The asker's avatar is cropped to a circle. icon_no_user shows while loading and when
        // loading fails, so a recycled row does not keep the previous avatar.
        Glide.with(context)
                .asBitmap()
                .load(entity.getAskMemberAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user)
                .into(viewHolder.iv_avatar);
        viewHolder.tv_nickname.setText(entity.getAskMemberName());
        viewHolder.tv_my_answer.setText(entity.getAnswerContent());
        // Same loading rules for the answerer's avatar.
        Glide.with(context)
                .asBitmap()
                .load(entity.getAnswerMemberAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user)
                .into(viewHolder.iv_my_avatar);
        viewHolder.tv_my_nickname.setText(entity.getAnswerMemberName());
        // A deleteFlag of "1" replaces the answer count with a deleted notice and hides the arrow.
        // Any other value, null included, shows the count: 3 gives "查看3条回答".
        if ("1".equals(entity.getDeleteFlag())){
            viewHolder.tv_answer.setText("提问已删除");
            viewHolder.tv_answer.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.iv_arrow.setVisibility(View.GONE);
        } else {
            viewHolder.tv_answer.setText(String.format("查看%d条回答", entity.getAnswererNum()));
            viewHolder.tv_answer.setTextColor(context.getResources().getColor(R.color.color_666666));
            // Visibility is set in both branches, so a recycled row does not keep a hidden arrow.
            viewHolder.iv_arrow.setVisibility(View.VISIBLE);
            // Tints the arrow to the same gray as the text beside it.
            viewHolder.iv_arrow.setColorFilter(Color.parseColor("#666666"));
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps, and taps before any listener is set are ignored.
        viewHolder.cl_root.setOnClickListener(view -> {
            if (clickListener != null){
                clickListener.onItemDetail(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_course)
        TextView tv_course;
        @BindView(R.id.tv_nickname)
        TextView tv_nickname;
        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        @BindView(R.id.iv_my_avatar)
        ImageView iv_my_avatar;
        @BindView(R.id.tv_my_nickname)
        TextView tv_my_nickname;
        @BindView(R.id.tv_my_answer)
        TextView tv_my_answer;
        
        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;
        
        
        /**
         * ButterKnife.bind in this constructor fills the ten annotated fields from itemView before
         * any bind uses them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(OnClickListener listener){
        clickListener = listener;
    }
    /**
     * Receives the tapped row's entity, including rows whose question was deleted.
     */
    public interface OnClickListener{
        void onItemDetail(MyAnswerEntity entity);
    }
}
