/*
 * Lists the user's courses in a RecyclerView. setData copies MyCourseEntity items in, and
 * onBindViewHolder turns each entity's string flags into row state: a tag icon for certain course
 * types, a deleted or expired overlay, and a highlighted card with a progress bar for pinned
 * courses. Row taps go to onItemClick and taps on the more icon go to onSetTopUp on the optional
 * ItemClickListener. isChildList hides the more icon on every row, and isHasTopCourse reports
 * whether the first row is pinned.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.bean.MyCourseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程列表页
 */
public class MyCourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Set only through the two-argument constructor and never changed afterwards. When it is true,
     * every row hides the more icon, so onSetTopUp can't be reached from this list.
     */
    private boolean isChildList = false;
    private List<MyCourseEntity> dataList = new ArrayList<>();
    private ItemClickListener clickListener;

    public MyCourseListAdapter(Context context) {
        this.context = context;
    }

    public MyCourseListAdapter(Context context, boolean isChildList) {
        this.context = context;
        this.isChildList = isChildList;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_my_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyCourseEntity entity = dataList.get(position);
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.tv_course_name.setText(entity.getCourseName());
        viewHolder.tv_course_desc.setText(entity.getCourseDescription());
        // Each visibility, text and color below is set in both branches because holders are
        // recycled. A branch that skipped one would leave that row showing state from whichever
        // course the holder showed before.
        viewHolder.iv_more.setVisibility(isChildList ? View.GONE : View.VISIBLE);

        // The default course image is shown while the course image loads.
        Glide.with(context).load(entity.getCourseImage()).placeholder(R.mipmap.ic_default_course_img).into(viewHolder.iv_course_img);

        // 课程类型为40或20时显示标签
        if ("40".equals(entity.getCourseType()) || "20".equals(entity.getCourseType())) {
            // The tag shows only when the course type string is exactly "40" or "20"; any other
            // value, including null, hides it.
            viewHolder.iv_course_tag.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_course_tag.setVisibility(View.GONE);
        }
        // 1-删除
        if("1".equals(entity.getDeleteFlag())) {
            // Deleted takes precedence over expired: with both flags "1" the overlay reads 已删除,
            // and with neither flag "1" the overlay is hidden.
            viewHolder.fl_status.setVisibility(View.VISIBLE);
            viewHolder.tv_status.setText("已删除");
        }else if("1".equals(entity.getExpiredStatus())) {
            viewHolder.fl_status.setVisibility(View.VISIBLE);
            viewHolder.tv_status.setText("已过期");
        }else {
            viewHolder.fl_status.setVisibility(View.GONE);
        }
        // 1-已置顶
        if("1".equals(entity.getIsTop())) {
            // Pinned rows get a different card background and show the progress row; unpinned rows
            // hide the progress row entirely.
            viewHolder.cv_bg.setCardBackgroundColor(Color.parseColor("#F1F1F1"));
            viewHolder.ll_progress.setVisibility(View.VISIBLE);
            // A null or empty progress string becomes 0; otherwise the string must be a plain
            // integer. For example "45" sets the bar to 45 and the label to "45%", since %% prints
            // a literal percent sign.
            int progress = TextUtils.isEmpty(entity.getLearningProgress()) ? 0 : Integer.parseInt(entity.getLearningProgress());
            viewHolder.progressBar.setProgress(progress);
            viewHolder.tv_progress.setText(String.format("%s%%", progress));
        }else {
            viewHolder.cv_bg.setCardBackgroundColor(Color.parseColor("#F8F8F8"));
            viewHolder.ll_progress.setVisibility(View.GONE);
        }

        // Both handlers capture this bind's entity and read clickListener at tap time, so a null
        // listener makes taps no-ops.
        viewHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(entity);
            }
        });

        viewHolder.iv_more.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSetTopUp(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Items are copied into dataList, null empties it, and notifyDataSetChanged redraws every row.
     */
    public void setData(List<MyCourseEntity> list) {
        if(list != null) {
            dataList.clear();
            dataList.addAll(list);
        }else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Only index 0 is checked. A list whose only pinned course sits at index 2 returns false, and
     * so does an empty list.
     */
    public boolean isHasTopCourse() {
        if(dataList == null || dataList.isEmpty()) return false;
        return "1".equals(dataList.get(0).getIsTop());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_img)
        CardView cv_img;
        @BindView(R.id.cv_bg)
        CardView cv_bg;
        @BindView(R.id.iv_course_img)
        ImageView iv_course_img;
        @BindView(R.id.fl_status)
        FrameLayout fl_status;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_course_desc)
        TextView tv_course_desc;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.ll_progress)
        LinearLayout ll_progress;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tv_progress)
        TextView tv_progress;
        @BindView(R.id.iv_course_tag)
        ImageView iv_course_tag;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView.getRootView());
        }
    }

    /**
     * onItemClick fires for taps on the row and onSetTopUp only for taps on the more icon.
     */
    public interface ItemClickListener {
        void onItemClick(MyCourseEntity obj);
        void onSetTopUp(MyCourseEntity obj);
    }
}
