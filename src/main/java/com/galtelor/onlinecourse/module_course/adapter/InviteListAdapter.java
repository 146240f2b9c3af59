/*
 * Lists invitations to answer questions. Each row shows the course, the question, the asker's
 * avatar cropped to a circle, the asker's name and the invite time. The answer button and the row
 * body report to two separate listener callbacks. setData replaces the list and redraws
 * everything, while addData appends and announces only the inserted range, which suits loading
 * further pages.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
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
import com.galtelor.onlinecourse.data.course.bean.InviteEntity;

import java.util.ArrayList;
import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Optional. Taps are ignored while it is null.
     */
    private OnClickListener clickListener;
    private List<InviteEntity> dataList = new ArrayList<>();
    private Context context;

    public InviteListAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entity is captured as final so each lambda reports the row's entity at bind time.
        // Rebinding a recycled holder replaces both listeners.
        final InviteEntity entity = dataList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.tv_course.setText(entity.getCourseName());
        vh.tv_question.setText(entity.getQuestionContent());
        // Shows icon_no_user while the image loads and also when loading fails.
        Glide.with(context).asBitmap().load(entity.getAskMemberAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user)
                .into(vh.iv_avatar);
        vh.tv_nickname.setText(entity.getAskMemberName());
        // The creation time string is followed by "邀请你回答".
        vh.tv_time.setText(String.format("%s邀请你回答", entity.getCreateTimeStr()));

        vh.tv_answer.setOnClickListener(v->{
            if (clickListener != null){
                clickListener.onAnswer(entity);
            }
        });

        vh.cl_root.setOnClickListener(v->{
            if (clickListener != null){
                clickListener.onItemDetail(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A non-null list is copied in place and null empties the adapter. Both paths redraw every
     * row.
     */
    public void setData(List<InviteEntity> list){
        if (list != null){
            dataList.clear();
            dataList.addAll(list);
        }else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * The appended block starts at the old size. For example, with 10 rows and 5 added, rows 10 to
     * 14 are inserted.
     */
    public void addData(List<InviteEntity> list){
        // A null argument does not append anything. Instead it clears every row and redraws.
        if (list != null){
            dataList.addAll(list);
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        }else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Inner class. ButterKnife.bind fills the annotated fields from the row view when the holder
     * is constructed.
     */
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
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * onAnswer fires from the answer button and onItemDetail from the row body.
     */
    public interface OnClickListener{
        void onAnswer(InviteEntity entity);
        void onItemDetail(InviteEntity entity);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
