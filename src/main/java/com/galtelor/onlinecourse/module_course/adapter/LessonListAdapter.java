/*
 * Displays a course's lessons as numbered rows, each with a name, a status-and-duration line, and
 * either an action button or a lock icon. setData replaces the backing list and redraws
 * everything. onBindViewHolder derives the button's text and colors from the lesson's unlock flag,
 * course status, course type, booking flag and trial duration, and from whether its videoId equals
 * currentlyPlayingId. A tap on the button first records the lesson as playing when it is unlocked,
 * which redraws only the old and new playing rows, and then hands the lesson to the ClickListener,
 * so setClickListener has to be called before rows can be tapped.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.ChildVideoAdapter;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class LessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list for the rows, indexed directly by position. setData refills this same instance,
     * or swaps in a new empty one on null.
     */
    private List<CourseLessonEntity> dataList = new ArrayList<>();
    private ClickListener clickListener;
    private ChildVideoAdapter.ChildClickListener childClickListener;
    
    // 当前正在播放的视频ID
    private String currentlyPlayingId = null;

    public LessonListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_course_lesson, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseLessonEntity entity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;
        // Row numbers are one-based and zero-padded to two digits: position 0 shows "01" and
        // position 11 shows "12". Position 99 and above give three digits.
        viewHolder.tv_number.setText(String.format("%02d",(position + 1)));
        viewHolder.tv_name.setText(entity.getVideoName());
        viewHolder.tv_desc.setText(getVideoDesc(entity));
        // A lesson flagged "1" shows only the lock icon. The button is hidden but still gets the
        // click listener set below.
        if ("1".equals(entity.getIsNeedUnlock())){
            viewHolder.cv_study.setVisibility(View.GONE);
            viewHolder.iv_lock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cv_study.setVisibility(View.VISIBLE);
            viewHolder.iv_lock.setVisibility(View.GONE);
            // Reset to white on every unlocked bind, because a recycled holder may still carry the
            // gray text of the "正在播放" state.
            viewHolder.tv_study.setTextColor(context.getResources().getColor(R.color.white));
            // The button's text and background are only chosen for lessons whose vtList is null or
            // empty. The branches are tested in order: not started, just ended without replay,
            // live, then everything else.
            if (entity.getVtList() == null || entity.getVtList().isEmpty()) {
                if (entity.getCourseStatus() != null && entity.getCourseStatus().equals("0")){ // 未开播
                    viewHolder.cv_study.setVisibility(View.VISIBLE);
                    viewHolder.cv_study.setCardBackgroundColor(context.getResources().getColor(R.color.color_study_button));
                    viewHolder.tv_study.setText("未开始");
                    // getCourseType() is called without a null check, so it must be non-null for
                    // not-started lessons reaching here.
                    if (entity.getCourseType().equals("12")){  //判断未开播并且是否预约
                        // Booking only applies to not-started lessons of type "12": make "0"
                        // offers to book and "1" offers to cancel. Any other value keeps the "未开始"
                        // text set above.
                        if (entity.getMake() != null && entity.getMake().equals("0")){
                            viewHolder.cv_study.setCardBackgroundColor(context.getResources().getColor(R.color.color_study_button));
                            viewHolder.tv_study.setText("立即预约");
                        } else if ("1".equals(entity.getMake())){
                            viewHolder.cv_study.setCardBackgroundColor(context.getResources().getColor(R.color.color_cancel_button));
                            viewHolder.tv_study.setText("取消预约");
                        }
                    }
                } else if ("2".equals(entity.getCourseStatus()) && "0".equals(entity.getIsOver())){ // 直播刚结束
                    // Hidden while the replay is being prepared, so the row has no button to tap.
                    viewHolder.cv_study.setVisibility(View.GONE); // 回顾视频正在准备中
                } else if ("1".equals(entity.getCourseStatus())){ // 直播中
                    viewHolder.cv_study.setVisibility(View.VISIBLE);
                    viewHolder.cv_study.setCardBackgroundColor(context.getResources().getColor(R.color.color_live_button));
                    viewHolder.tv_study.setText("去直播间");
                } else {
                    // 检查是否是当前正在播放的视频
                    if (entity.getVideoId().equals(currentlyPlayingId)) {
                        // Reached for any other status, e.g. "2" with isOver "1", "3" or null, and
                        // getVideoId() must be non-null here. The row matching currentlyPlayingId
                        // gets a transparent card with gray text, and this takes precedence over
                        // the trial and study labels.
                        viewHolder.cv_study.setVisibility(View.VISIBLE);
                        viewHolder.cv_study.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));
                        viewHolder.tv_study.setTextColor(context.getResources().getColor(R.color.color_666666));
                        viewHolder.tv_study.setText("正在播放");
                    } else if (entity.getTrialDuration() != null){
                        viewHolder.cv_study.setVisibility(View.VISIBLE);
                        viewHolder.cv_study.setCardBackgroundColor(context.getResources().getColor(R.color.color_study_button));
                        viewHolder.tv_study.setText("开始试听");
                    } else {
                        viewHolder.cv_study.setVisibility(View.VISIBLE);
                        viewHolder.cv_study.setCardBackgroundColor(context.getResources().getColor(R.color.color_study_button));
                        viewHolder.tv_study.setText("开始学习");
                    }
                }
            }
        }
        
        // The lambda captures this bind's entity and each rebind replaces it, so a tap reports the
        // lesson currently shown. Only isNeedUnlock "0" moves the playing marker; "1", null or any
        // other value still reaches clickListener, which is called without a null check.
        viewHolder.cv_study.setOnClickListener(view -> {
            // 只有在用户可以播放视频时才更新播放状态
            if ("0".equals(entity.getIsNeedUnlock())) {
                setPlayingItem(entity.getVideoId());
            }
            clickListener.onItemClick(entity);
        });
    }
    
    /**
     * 设置当前正在播放的课程项
     * @param videoId 视频ID
     */
    public void setPlayingItem(String videoId) {
        // 保存之前的播放项ID，用于通知更新
        String previousPlayingId = currentlyPlayingId;
        
        // 更新当前播放项
        currentlyPlayingId = videoId;
        
        // 找到之前播放项和当前播放项的位置
        int previousPosition = findItemPositionById(previousPlayingId);
        // Both ids are resolved after currentlyPlayingId is updated, so each redrawn row already
        // sees the new value. -1 means the id is null or not in the list.
        int currentPosition = findItemPositionById(videoId);
        
        // 只更新需要改变状态的项
        if (previousPosition != -1) {
            // Redrawing the old row drops its "正在播放" label. When the same id is set twice, both
            // positions are equal and that row is notified twice.
            notifyItemChanged(previousPosition);
        }
        
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition);
        }
    }
    
    /**
     * 根据视频ID查找项目位置
     * @param videoId 视频ID
     * @return 位置，如果找不到返回-1
     */
    private int findItemPositionById(String videoId) {
        if (videoId == null) return -1;
        
        // Linear scan that returns the first match, so with duplicate videoIds only the first such
        // row is refreshed.
        for (int i = 0; i < dataList.size(); i++) {
            if (videoId.equals(dataList.get(i).getVideoId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the description line. Live types "1" and "12" get a status text, other types get a
     * watch-progress text, and then the duration is applied. For a live lesson with status "0" and
     * beginTime "10:00" it gives "未开始 | 开始时间:10:00". A status matching no branch leaves the text
     * empty.
     */
    private String getVideoDesc(CourseLessonEntity entity) {
        String str_desc = "";
        if (entity.getCourseType() != null && ( entity.getCourseType().equals("1") || entity.getCourseType().equals("12"))){ // 直播课
            // getCourseStatus() is read without a null check, so live lessons must carry a status.
            if (entity.getCourseStatus().equals("0")) // 未开播
                str_desc = "未开始" + (entity.getBeginTime() == null || entity.getBeginTime().isEmpty() ? "" : " | 开始时间:"+ entity.getBeginTime());
            else if (entity.getCourseStatus().equals("1")) // 直播中
                str_desc = "直播中";
            else if (entity.getCourseStatus().equals("2") && "0".equals(entity.getIsOver())) // 回顾视频尚未生成
                str_desc = "回顾视频生成中，请耐心等待";
            else if (entity.getCourseStatus().equals("2") && "1".equals(entity.getIsOver())) // 直播结束
                str_desc = "回放";
            else if (entity.getCourseStatus().equals("3")) // 直播结束
                str_desc = "直播已结束";
        } else {
            str_desc = entity.getEndTime() == null || entity.getEndTime().isEmpty() ? "未观看" : ("上次观看至" + entity.getEndTime());
        }
        if (entity.getVideoLength() != null && !entity.getVideoLength().isEmpty()){
            // getCourseType() has no null check here, so a lesson with a length must carry a type.
            // Type "16" replaces the whole text with the raw length string instead of appending to
            // it.
            if (entity.getCourseType().equals("16")) { // 直接显示时长
                str_desc = entity.getVideoLength();
            }
            else {
                try {
                    // Fractional lengths are truncated, e.g. "125.7" becomes 125 before
                    // formatting. Text that fails to parse is logged, and the description keeps
                    // only its status part.
                    int time = (int) Double.parseDouble(entity.getVideoLength());
                    str_desc += " | 总时长：" + DateUtils.getDate(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
          
        return str_desc;
    }
    
    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not reach the rows until setData runs again.
     */
    public void setData(List<CourseLessonEntity> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.cv_study)
        CardView cv_study;
        @BindView(R.id.tv_study)
        TextView tv_study;

        @BindView(R.id.iv_lock)
        ImageView iv_lock;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the six annotated fields from itemView before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setChildClickListener(ChildVideoAdapter.ChildClickListener listener) {
        childClickListener = listener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Receives the lesson whose button was tapped, after the playing marker has been updated.
     */
    public interface ClickListener {
        void onItemClick(CourseLessonEntity entity);
    }
}
