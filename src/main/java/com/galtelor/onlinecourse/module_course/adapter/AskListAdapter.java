/*
 * Shows a list of asked questions. Each row has a course name, question text, the asker's avatar
 * and name, a publish time and a status line. setData replaces the rows and addData appends them.
 * onBindViewHolder chooses one of three status states from the entity's delete flag and read flag.
 * Tapping a row hands its AskEntity to the OnClickListener.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.galtelor.onlinecourse.data.course.bean.AskEntity;

import java.util.ArrayList;
import java.util.List;

public class AskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Private with no getter, so rows change only through setData and addData.
     */
    private List<AskEntity> dataList = new ArrayList<>();

    public AskListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_ask, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AskEntity entity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_course.setText(entity.getCourseName());
        viewHolder.tv_question.setText(entity.getQuestionContent());
        Glide.with(context).asBitmap().load(entity.getAskMemberAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user)
                .into(viewHolder.iv_avatar);
        viewHolder.tv_nickname.setText(entity.getAskMemberName());
        // Prefixes the create-time string. For example, a value "10:30" shows as "发布于10:30".
        viewHolder.tv_time.setText(String.format("发布于%s", entity.getCreateTimeStr()));

        // Deletion takes priority over read state. deleteFlag "1" shows a deleted notice in grey
        // and hides the arrow, whatever isRead holds.
        if ("1".equals(entity.getDeleteFlag())) {//删除 了
            viewHolder.tv_answer.setText("提问已删除");
            viewHolder.tv_answer.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.iv_arrow.setVisibility(View.GONE);
        } else {
            // isRead "0" shows the new-answer prompt in blue with a blue arrow. Any other value,
            // including null, falls through to the reply count.
            if ("0".equals(entity.getIsRead())) {
                // 未读
                viewHolder.tv_answer.setText("新回答前往查看");
                viewHolder.tv_answer.setTextColor(context.getResources().getColor(R.color.blue4));
                viewHolder.iv_arrow.setVisibility(View.VISIBLE);
                // The arrow's visibility and tint are set in both visible branches, so a recycled
                // row never keeps the other state's colour or a hidden arrow.
                viewHolder.iv_arrow.setColorFilter(Color.parseColor("#2d8ff0"));
            } else {
                // For example, answererNum 4 formats to "查看4条回复".
                viewHolder.tv_answer.setText(String.format("查看%d条回复", entity.getAnswererNum()));
                viewHolder.tv_answer.setTextColor(context.getResources().getColor(R.color.color_666666));
                viewHolder.iv_arrow.setVisibility(View.VISIBLE);
                viewHolder.iv_arrow.setColorFilter(Color.parseColor("#666666"));
            }
        }
        viewHolder.cl_root.setOnClickListener(view -> {
            if (clickListener != null)
                clickListener.onItemDetail(entity);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A non-null list replaces the rows in the same list object. Null switches to a new empty
     * list. The whole list is redrawn either way.
     */
    public void setData(List<AskEntity> data) {
        if (data != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies only the appended range. A null list leaves the list empty.
     */
    public void addData(List<AskEntity> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Optional. The row tap checks it for null, so without a listener row taps do nothing.
     */
    private OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onItemDetail(AskEntity entity);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;
        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;

        public ViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }
}
