/*
 * Binds one group row of the expandable course list from a FatherVideoInfo. A group with no
 * children is a lesson in its own right. Its status depends on the course status: not started,
 * live with an animated badge, or recorded with watch progress and duration. It clicks through to
 * clickFather and gets the same title coloring and download badge as child rows. A group with
 * children acts as a header that shows an arrow, and expand and collapse swap the arrow image.
 * setListener must be called before setGenreTitle binds a lesson group, because the download
 * lookup reads course data from the listener.
 */
package com.galtelor.onlinecourse.course.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.GenreAdapter;
import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;
import com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders.GroupViewHolder;
import com.galtelor.onlinecourse.course.model.FatherVideoInfo;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class GenreViewHolder extends GroupViewHolder {

    private ImageView arrow_img, online_logo;
    private TextView status_tv, subname_tv, count_tv, time_tv;
    private LinearLayout LL2, down_ll;
    private RelativeLayout LL1;
    /**
     * Provides clickFather, the LL2 visibility flag, course name and id for download lookups, and
     * the selected id compared with subCourseId.
     */
    private GenreAdapter.onClickListener listener;

    public void setListener(GenreAdapter.onClickListener listener) {
        this.listener = listener;
    }

    public GenreViewHolder(View itemView) {
        super(itemView);
        LL1 = (RelativeLayout) itemView.findViewById(R.id.LL1);
        LL2 = (LinearLayout) itemView.findViewById(R.id.LL2);
        down_ll = (LinearLayout) itemView.findViewById(R.id.down_ll);
        count_tv = (TextView) itemView.findViewById(R.id.count_tv);
        subname_tv = (TextView) itemView.findViewById(R.id.subname_tv);
        status_tv = (TextView) itemView.findViewById(R.id.status_tv);
        time_tv = (TextView) itemView.findViewById(R.id.time_tv);
        arrow_img = (ImageView) itemView.findViewById(R.id.arrow_img);
        online_logo = (ImageView) itemView.findViewById(R.id.online_logo);
    }

    /**
     * Groups that are not a FatherVideoInfo leave every view as the recycled holder had it.
     */
    public void setGenreTitle(ExpandableGroup genre, int position) {
        if (genre instanceof FatherVideoInfo) {
            final FatherVideoInfo teacher = (FatherVideoInfo) genre;
            // The live badge is hidden on every bind and shown again only in the live branch, so a
            // recycled row never keeps a stale badge.
            online_logo.setVisibility(View.GONE);
            // A null or empty child list marks a lesson row rather than an expandable header.
            if (teacher.getItems() == null || teacher.getItems().size() <= 0) {
                // LL2 defaults to visible, and the listener's flag overrides this only when a
                // listener is set.
                LL2.setVisibility(View.VISIBLE);
                if (listener != null) {
                    if (listener.showLL2()) {
                        LL2.setVisibility(View.VISIBLE);
                    } else {
                        LL2.setVisibility(View.GONE);
                    }
                }
                arrow_img.setVisibility(View.GONE);
                // Grey is the default status color; only the live branch switches it to blue.
                status_tv.setTextColor(Color.parseColor("#BFBFBF"));
                // time_tv is made visible here on every bind, because the recorded branch may hide
                // it.
                time_tv.setVisibility(View.VISIBLE);
                // Course status "0" means not started, "1" means live, and any other value is
                // treated as a recorded lesson. Only the live and recorded branches set click
                // handlers, and a not-started row clears them.
                if ("0".equals(teacher.getCourseStatus())) {
                    status_tv.setText("未开始");
                    time_tv.setText(teacher.getCourseBeginTime());
                    LL1.setOnClickListener(null);
                    LL2.setOnClickListener(null);
                } else if ("1".equals(teacher.getCourseStatus())) {
                    status_tv.setText("直播中");
                    status_tv.setTextColor(Color.parseColor("#207AFE"));
                    time_tv.setText(teacher.getCourseBeginTime());
                    online_logo.setVisibility(View.VISIBLE);
                    // Loads the live indicator as an animated GIF, using the application context.
                    Glide.with(OnlineCourseApplication.getApplication()).asGif().load(R.drawable.course_live_1).into(online_logo);
                    LL1.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.clickFather(teacher);
                        }
                    });
                    LL2.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.clickFather(teacher);
                        }
                    });
                } else {
                    // Here courseBeginTime is read as a progress string such as "40%". "1" in
                    // isfinish gives "completed", "0%" gives "not watched", and anything else
                    // gives "last watched to" followed by the value.
                    String text;
                    if (teacher.getIsfinish() != null && "1".equals(teacher.getIsfinish())) {
                        text = "已完成";
                    } else if (!"0%".equals(teacher.getCourseBeginTime().replace(" ", ""))) {
                        text = "上次观看至" + teacher.getCourseBeginTime();
                    } else {
                        text = "未观看";
                    }
                    status_tv.setText(text);
                    // time_tv is hidden when no duration is known and shown again at the start
                    // of each bind.
                    if (teacher.getLabelLongTime() != null && teacher.getLabelLongTime().length() > 0) {
                        // labelLongTime is read as milliseconds and formatted by getGapTime; a
                        // non-numeric value throws here uncaught.
                        time_tv.setText("总时长" + getGapTime(Long.parseLong(teacher.getLabelLongTime())));
                    } else {
                        time_tv.setVisibility(View.GONE);
                    }
                    LL1.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.clickFather(teacher);
                        }
                    });
                    LL2.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.clickFather(teacher);
                        }
                    });
                }
                // progress above 98% counts as watched and is shown greyed out
                boolean result = false;
                try {
                    // courseBeginTime is parsed for every lesson row. When it is not a number once
                    // "%" is removed, as with a begin time, the exception is swallowed and the
                    // title keeps its normal or selected color.
                    result = Double.parseDouble(teacher.getCourseBeginTime().replace("%", "")) > 98;
                } catch (Exception e) {
                } finally {
                    // The selected lesson, matched by subCourseId, is always blue, whatever its
                    // progress.
                    if (listener != null && teacher.getSubCourseId().equals(listener.selectId())) {
                        subname_tv.setTextColor(Color.parseColor("#207AFE"));
                    } else {
                        if (result) {
                            subname_tv.setTextColor(Color.parseColor("#BFBFBF"));
                        } else {
                            subname_tv.setTextColor(Color.parseColor("#383838"));
                        }
                    }
                }
                // The lookup uses subCourseId and subCourseName. A non-null path marks the lesson
                // as downloaded and is stored as its playback URL, so clickFather receives the
                // local file.
                String file = IsDownloadedUtil.getDownloadedUrl(listener.getCourseName(), listener.getCourseId(), teacher.getSubCourseId(), teacher.getSubCourseName(), ".mp4");
                if (file != null) {
                    down_ll.setVisibility(View.VISIBLE);
                    teacher.setPlayBackUrl(file);
                } else {
                    down_ll.setVisibility(View.GONE);
                }
            } else {
                // For a header group, LL2 is hidden and LL1 gets no handler and is made
                // unclickable. Status, time and download views are not touched in this branch.
                LL2.setVisibility(View.GONE);
                LL1.setOnClickListener(null);
                LL1.setClickable(false);
                arrow_img.setVisibility(View.VISIBLE);
            }
            subname_tv.setText(teacher.getSubCourseName());
            // The adapter position is 0-based, so it becomes a 1-based number padded to two
            // digits: 0 gives "01.", 9 gives "10.", 12 gives "13.".
            position = position + 1;
            String num = String.valueOf(position);
            if (position < 10) {
                num = "0" + num;
            }
            count_tv.setText(num + ".");
        }
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    private void animateExpand() {
        Glide.with(OnlineCourseApplication.getApplication()).load(R.drawable.course_list_up).into(arrow_img);
    }

    private void animateCollapse() {
        Glide.with(OnlineCourseApplication.getApplication()).load(R.drawable.course_list_down).into(arrow_img);
    }

    /**
     * Formats milliseconds as a UTC clock time, for example 3,725,000 gives 01:02:05. Durations of
     * a day or more wrap past 24 hours.
     */
    private String getGapTime(long ms) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(ms);
    }

}
