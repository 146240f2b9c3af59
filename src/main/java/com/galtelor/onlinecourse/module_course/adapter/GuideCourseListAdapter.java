/*
 * Renders a course catalogue as a RecyclerView list. Each row shows a zero-padded lesson number, a
 * status description and an action button, whose label and colour come from the lesson's type,
 * status, lock flag and whether it is the one currently playing. setData replaces the whole list.
 * setPlayingItem records the playing video id and rebinds only the rows of the old and new ids,
 * which re-runs MyHolder.init for them. Each row owns a nested ChildVideoAdapter for sub-lessons,
 * which the arrow expands or collapses. Button taps go to ClickListener, and taps inside the
 * nested list go to the ChildClickListener handed down at bind time.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.adapter.ChildVideoAdapter;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.util.RxClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName:com.galtelor.onlinecourse.module_course.adapter.GuideCourseListAdapter.java
 * @Description 课程目录
 **/
public class GuideCourseListAdapter extends RecyclerView.Adapter<GuideCourseListAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Backing list. setData refills it in place when given a list, so the positions found by
     * findItemPositionById match the positions the adapter reports.
     */
    private List<CourseLessonEntity> beanList = new ArrayList<>();
    /**
     * Compared with each lesson's video id during bind to choose the "正在播放" button state. When it
     * is null, no row gets that state.
     */
    private String currentlyPlayingId = null;   //正在播放的课程ID


    /**
     * Passed to a row's nested adapter only when that row is bound with sub-lessons, so rows bound
     * before this is set keep the earlier value.
     */
    private ChildVideoAdapter.ChildClickListener childClickListener;
    /**
     * Invoked on every action-button tap that the playing check does not swallow. It must be set
     * before any row's button is tapped.
     */
    private ClickListener clickListener;


    public GuideCourseListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * A non-null list is copied into beanList and a null one leaves the adapter empty. Both paths
     * redraw every row.
     */
    public void setData(List<CourseLessonEntity> beans) {
        if (beans != null) {
            beanList.clear();
            beanList.addAll(beans);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_guide_catalog, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    //动态改变正在播放的item
    public void setPlayingItem(String videoId) {
        // The old id is saved before it is overwritten so that both rows can be refreshed. For
        // example, if playback moves from "a" at row 2 to "b" at row 5, rows 2 and 5 are rebound
        // and row 2 loses its "正在播放" label. A null id, or an id not in the list, gives -1 and is
        // skipped.
        String previousId = currentlyPlayingId; // 记录旧的 ID
        currentlyPlayingId = videoId; // 更新当前 ID

        int oldPosition = findItemPositionById(previousId); // 查找旧 ID 的位置
        int newPosition = findItemPositionById(videoId);   // 查找新 ID 的位置

        if (oldPosition != -1) {
            notifyItemChanged(oldPosition); // 通知旧位置的更新
        }
        if (newPosition != -1) {
            notifyItemChanged(newPosition); // 通知新位置的更新
        }
    }


    /**
     * Linear scan that returns the first matching index, so with duplicate video ids only the
     * first row is refreshed. The comparison is id.equals(...), so a lesson whose video id is null
     * never matches.
     */
    private int findItemPositionById(String id) {
        if (id == null) {
            return -1; // 不查找 null ID
        }
        for (int i = 0; i < beanList.size(); i++) {
            if (id.equals(beanList.get(i).getVideoId())) { // 使用 equals 比较字符串
                return i;
            }
        }
        return -1; // 没找到
    }

    /**
     * Views and the nested adapter are created once per holder. bean is reassigned on each init,
     * so the click handlers created in the constructor always act on the lesson currently bound.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView videoName, videoDesc, tv_number;   //课程名称、描述、课程序号
        CourseLessonEntity bean;
        RelativeLayout arrowBtn, itemBackGround;  //收缩布局、课程背景布局
        CardView button;  //学习按钮
        ImageView imgLock, imgArrow;  //课程解锁图标、收缩状态图标
        TextView tvStudy;  //课程学习
        View line;
        RecyclerView childRecyclerView;
        ChildVideoAdapter adapter;
        /**
         * Two-character row label, rebuilt from scratch on every init.
         */
        String count = "0";

        MyHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            imgArrow = itemView.findViewById(R.id.img_arrow);
            arrowBtn = itemView.findViewById(R.id.arrow_btn);
            tvStudy = itemView.findViewById(R.id.tv_study);
            imgLock = itemView.findViewById(R.id.img_lock);
            tv_number = itemView.findViewById(R.id.tv_number);
            videoName = itemView.findViewById(R.id.item_name);
            videoDesc = itemView.findViewById(R.id.introduce);
            itemBackGround = itemView.findViewById(R.id.rl_background);
            button = itemView.findViewById(R.id.rl_button);
            childRecyclerView = itemView.findViewById(R.id.childRecyclerView);
            // The nested list is vertical and starts hidden. It is shown only through the arrow
            // button.
            childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            adapter = new ChildVideoAdapter(mContext);
            childRecyclerView.setAdapter(adapter);

            childRecyclerView.setVisibility(View.GONE);

            RxClickUtil.setDebounceClickListener(button, () -> {
                // Tapping the row that is already playing does nothing unless it has not started. The
                // listener is not called again.
                if (bean.getVideoId().equals(currentlyPlayingId) && !"0".equals(bean.getCourseStatus())) {
                    return;
                }
                // Only unlocked lessons (flag "0") become the playing item. Locked lessons still
                // reach clickListener, so the caller decides what an unlock tap does.
                String status = bean.getIsNeedUnlock();

                if ("0".equals(status)) {
                    setPlayingItem(bean.getVideoId());
                }

                clickListener.Click(bean);
            });

            // Reads the open flag stored on the entity and sets the icon and visibility for the
            // opposite state, then flips the flag. The expanded state therefore lives in the data
            // rather than in the holder.
            arrowBtn.setOnClickListener(v -> {
                if (bean.isOpen()) {
                    imgArrow.setBackgroundResource(R.drawable.icon_arrow);
                    childRecyclerView.setVisibility(View.GONE);
                } else {
                    imgArrow.setBackgroundResource(R.drawable.icon_upward);
                    childRecyclerView.setVisibility(View.VISIBLE);
                }
                boolean opened = bean.isOpen();
                bean.setOpen(!opened);
            });
        }


        /**
         * Formats a count of seconds in Chinese units. For example, 45 gives "45秒", 125 gives
         * "2分5秒" and 3725 gives "1小时2分5秒". The Integer is unboxed, so the argument must be
         * non-null.
         */
        public String getDate(Integer seconds) {
            String str;
            if (seconds < 60) {
                str = seconds + "秒";
            } else if (seconds > 60 && seconds < 3600) {
                int minute = seconds / 60;
                int mSecond = seconds % 60;
                str = minute + "分" + mSecond + "秒";
            } else {
                int hour = seconds / 3600;
                int minute = seconds % 3600 / 60;
                int mSecond = seconds % 3600 % 60;
                str = hour + "小时" + minute + "分" + mSecond + "秒";
            }
            return str;
        }

        void init(int i) {

            // The separator line is hidden under the last row.
            if (i == beanList.size() - 1) {
                line.setVisibility(View.GONE);
            }
            bean = beanList.get(i);

            // One-based and zero-padded below ten: position 0 gives "01", position 8 gives "09"
            // and position 11 gives "12".
            count = "0";
            if (i + 1 < 10) {
                count += (i + 1);
            } else {
                count = (i + 1) + "";
            }
            tv_number.setText(count);

            videoName.setText(bean.getVideoName());
            String videoDesc = "";

            // Course types "1" and "12" take their text from courseStatus, which must then be
            // non-null. The values are "0" not started (with the begin time if present), "1" live,
            // "2" with isOver "0" replay being generated, "2" with isOver "1" replay, and "3"
            // ended. All other types show the last watch position or "未观看".
            if (bean.getCourseType() != null && (bean.getCourseType().equals("1") || bean.getCourseType().equals("12"))) {
                if (bean.getCourseStatus().equals("0")) {
                    if (bean.getBeginTime() != null && !bean.getBeginTime().isEmpty()) {
                        videoDesc = "未开始" + " | 开始时间:" + bean.getBeginTime();
                    } else {
                        videoDesc = "未开始";
                    }
                } else if (bean.getCourseStatus().equals("1")) {
                    videoDesc = "直播中";
                } else if (bean.getCourseStatus().equals("2") && "0".equals(bean.getIsOver())) {
                    videoDesc = "回顾视频生成中，请耐心等待";
                } else if (bean.getCourseStatus().equals("2") && "1".equals(bean.getIsOver())) {
                    videoDesc = "回放";
                } else if (bean.getCourseStatus().equals("3")) {
                    videoDesc = "直播已结束";
                }
            } else {
                if (bean.getEndTime() != null && !bean.getEndTime().isEmpty()) {
                    videoDesc = "上次观看至" + bean.getEndTime();
                } else {
                    videoDesc = "未观看";
                }
            }

            // For type "16" the length string replaces the description entirely. Otherwise it is
            // parsed as seconds, truncated and formatted, so "125.7" appends " | 总时长：2分5秒". An
            // unparseable length leaves the description unchanged.
            if (bean.getVideoLength() != null && !bean.getVideoLength().isEmpty()) {
                if ("16".equals(bean.getCourseType())) {
                    videoDesc = bean.getVideoLength();
                } else {
                    try {
                        videoDesc += " | 总时长：" + getDate((int) Double.parseDouble(bean.getVideoLength()));
                    } catch (Exception e) {

                    }
                }
            }

            // A recycled holder may have been expanded for another lesson, so the nested list is
            // collapsed on every bind.
            childRecyclerView.setVisibility(View.GONE);

            // An unlocked lesson with sub-lessons shows the arrow instead of the button. Without
            // sub-lessons the first matching branch wins, in this order: not started, type "18",
            // replay being generated, live, currently playing, trial, then default. So a playing
            // lesson whose status is "1" shows "去直播间".
            if ("0".equals(bean.getIsNeedUnlock())) {
                imgLock.setVisibility(View.GONE);
                tvStudy.setTextColor(mContext.getResources().getColor(R.color.white));

                //有子课程
                if (bean.getVtList() != null && !bean.getVtList().isEmpty()) {
                    adapter.setData(bean.getVtList());
                    adapter.setChildClickListener(childClickListener);
                    button.setVisibility(View.GONE);
                    arrowBtn.setVisibility(View.VISIBLE);
                } else {
                    // Not started shows "未开始". For type "12", make "0" relabels the button "立即预约"
                    // and make "1" relabels it "取消预约" with the cancel colour.
                    if (bean.getCourseStatus() != null && bean.getCourseStatus().equals("0")) {
                        button.setVisibility(View.VISIBLE);
                        button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_study_button));
                        arrowBtn.setVisibility(View.GONE);
                        tvStudy.setText("未开始");
                        //直播预约状态显示逻辑
                        if (bean.getCourseType().equals("12")) {
                            //未预约的状态，显示立即预约   make==0
                            if (bean.getMake() != null && bean.getMake().equals("0")) {
                                button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_study_button));
                                tvStudy.setText("立即预约");
                            } else if ("1".equals(bean.getMake())) {
                                //已预约的状态，显示取消预约  Make=1
                                button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_cancel_button));
                                tvStudy.setText("取消预约");
                            }
                        }
                    } else if (bean.getCourseType().equals("18")) {
                        button.setVisibility(View.VISIBLE);
                        button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_study_button));
                        tvStudy.setText("开始作业");
                        arrowBtn.setVisibility(View.GONE);
                        // Homework rows show no description text.
                        videoDesc = "";
                    } else if ("2".equals(bean.getCourseStatus()) && "0".equals(bean.getIsOver())) {
                        // While the replay is still being generated, neither the button nor the
                        // arrow is shown.
                        button.setVisibility(View.GONE);
                        arrowBtn.setVisibility(View.GONE);
                    } else if ("1".equals(bean.getCourseStatus())) {
                        button.setVisibility(View.VISIBLE);
                        button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_live_button));
                        tvStudy.setText("去直播间");
                        arrowBtn.setVisibility(View.GONE);
                    } else if (bean.getVideoId().equals(currentlyPlayingId)) {
                        button.setVisibility(View.VISIBLE);
                        // The playing row gets a transparent button with grey text. The other
                        // branches keep the white text set above.
                        button.setCardBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        tvStudy.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                        tvStudy.setText("正在播放");
                        arrowBtn.setVisibility(View.GONE);
                    } else {
                        // A non-null trial duration, of any value, selects the trial label.
                        if (bean.getTrialDuration() != null) {
                            button.setVisibility(View.VISIBLE);
                            button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_study_button));
                            tvStudy.setText("开始试听");
                            arrowBtn.setVisibility(View.GONE);
                        } else {
                            button.setVisibility(View.VISIBLE);
                            button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_study_button));
                            tvStudy.setText("开始学习");
                            arrowBtn.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Locked lessons (flag "1") show the lock icon and an unlock button. Any other
                // flag value leaves these views as the previous bind set them.
                if ("1".equals(bean.getIsNeedUnlock())) {
                    imgLock.setVisibility(View.VISIBLE);
                    arrowBtn.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                    button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_unlock_button));
                    tvStudy.setText("解锁");
                }
            }

            // The local variable videoDesc shadows the TextView field, so "this." is needed to
            // reach the view.
            this.videoDesc.setText(videoDesc);
        }
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setChildClickListener(ChildVideoAdapter.ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the lesson bound to the row whose action button was tapped.
     */
    public interface ClickListener {
        void Click(CourseLessonEntity bean);
    }

}
