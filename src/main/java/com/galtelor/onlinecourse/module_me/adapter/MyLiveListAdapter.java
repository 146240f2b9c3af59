/*
 * Shows the user's scheduled live classes in a RecyclerView. setData copies TableTimeEntity items
 * in, and onBindViewHolder fills each row's lesson title, source course and time, then styles the
 * row from the entity's status string. Live rows get a highlighted card and a live badge in place
 * of the timer icon, and the status chip's color and text follow the five listed states. Taps on
 * the row go to onItemClick and taps on the course area go to onCourseClick of the optional
 * OnClickListener.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.bean.TableTimeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的直播列表
 */
public class MyLiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TableTimeEntity> dataList = new ArrayList<>();
    private OnClickListener onClickListener;

    public MyLiveListAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_my_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TableTimeEntity entity = dataList.get(position);
        ViewHolder viewHolder = ((ViewHolder) holder);

        viewHolder.tv_course_title.setText(entity.getCourseHourName());
        // The course name is wrapped in a source label, so a course named Algebra shows as
        // 来自课程：Algebra.
        viewHolder.tv_course_name.setText(String.format("来自课程：%s", entity.getCourseName()));
        viewHolder.tv_time.setText(entity.getClassHourTime());

        // 状态：0待直播 1直播中 2生成中 3看回放 4已结束
        if("1".equals(entity.getStatus())) {
            // Only status "1" switches the row to the live look; every other value, including
            // unknown ones, gets the plain card and the timer icon.
            viewHolder.cv_bg.setCardBackgroundColor(Color.parseColor("#FFF5F8"));
            viewHolder.cv_live.setVisibility(View.VISIBLE);
            viewHolder.iv_timer.setVisibility(View.GONE);
        }else {
            viewHolder.cv_bg.setCardBackgroundColor(Color.parseColor("#F8F8F8"));
            viewHolder.cv_live.setVisibility(View.GONE);
            viewHolder.iv_timer.setVisibility(View.VISIBLE);
        }
        // The chip is updated only for statuses "0" to "4". Any other value leaves the color and
        // text the recycled holder had from its previous row.
        if("0".equals(entity.getStatus())) {
            viewHolder.cv_status.setCardBackgroundColor(Color.parseColor("#999999"));
            viewHolder.tv_status.setText("待直播");
        }else if("1".equals(entity.getStatus())) {
            viewHolder.cv_status.setCardBackgroundColor(Color.parseColor("#FF0039"));
            viewHolder.tv_status.setText("看直播");
        }else if("2".equals(entity.getStatus())) {
            viewHolder.cv_status.setCardBackgroundColor(Color.parseColor("#999999"));
            viewHolder.tv_status.setText("生成中");
        }else if("3".equals(entity.getStatus())) {
            viewHolder.cv_status.setCardBackgroundColor(Color.parseColor("#2D8FF0"));
            viewHolder.tv_status.setText("看回放");
        }else if("4".equals(entity.getStatus())) {
            viewHolder.cv_status.setCardBackgroundColor(Color.parseColor("#999999"));
            viewHolder.tv_status.setText("已结束");
        }

        // Both handlers capture this bind's entity and read onClickListener at tap time, so a null
        // listener makes taps no-ops.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(entity);
            }
        });
        // ll_course has its own click listener, so a tap inside it fires onCourseClick instead of
        // the row's onItemClick.
        viewHolder.ll_course.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onCourseClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Items are copied into dataList, so the caller can change its list afterwards without
     * affecting the rows. Null clears the rows, and every row is redrawn either way.
     */
    public void setData(List<TableTimeEntity> list) {
        if(list != null) {
            dataList.clear();
            dataList.addAll(list);
        }else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_bg)
        CardView cv_bg;
        @BindView(R.id.fl_tag)
        FrameLayout fl_tag;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_course_title)
        TextView tv_course_title;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.ll_course)
        LinearLayout ll_course;
        @BindView(R.id.cv_status)
        CardView cv_status;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.cv_live)
        CardView cv_live;
        @BindView(R.id.iv_timer)
        ImageView iv_timer;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    public interface OnClickListener {
        void onItemClick(TableTimeEntity obj);
        void onCourseClick(TableTimeEntity entity);
    }
}
