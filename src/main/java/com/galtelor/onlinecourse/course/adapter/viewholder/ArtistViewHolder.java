/*
 * Binds one child lesson row of the expandable course list from a VideoInfo. It sets the title,
 * routes taps on either clickable area to the listener's clickChild, and shows a downloaded badge,
 * storing the local file path on the bean when a copy exists. It also builds a status line from
 * the finish flag and progress, colors the title by selection and progress, and shows the total
 * duration when one is known. setListener must be called before setArtist, because the download
 * lookup reads the course name and id from the listener.
 */
package com.galtelor.onlinecourse.course.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.GenreAdapter;
import com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders.ChildViewHolder;
import com.galtelor.onlinecourse.course.model.VideoInfo;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ArtistViewHolder extends ChildViewHolder {

    private RelativeLayout LL1;
    private LinearLayout LL2, down_ll;
    private TextView status_tv, subname_tv, count_tv, time_tv;
    private ImageView arrow_img;
    /**
     * Supplies the click callback, whether LL2 is shown, the course name and id for download
     * lookups, and the selected lesson id used for highlighting.
     */
    private GenreAdapter.onClickListener listener;

    public void setListener(GenreAdapter.onClickListener listener) {
        this.listener = listener;
    }

    public ArtistViewHolder(View itemView) {
        super(itemView);
        LL1 = (RelativeLayout) itemView.findViewById(R.id.LL1);
        LL2 = (LinearLayout) itemView.findViewById(R.id.LL2);
        down_ll = (LinearLayout) itemView.findViewById(R.id.down_ll);
        count_tv = (TextView) itemView.findViewById(R.id.count_tv);
        subname_tv = (TextView) itemView.findViewById(R.id.subname_tv);
        status_tv = (TextView) itemView.findViewById(R.id.status_tv);
        time_tv = (TextView) itemView.findViewById(R.id.time_tv);
        arrow_img = (ImageView) itemView.findViewById(R.id.arrow_img);
    }

    public void setArtist(final VideoInfo bean, int position) {
        subname_tv.setText(bean.getVideo_name());
        // LL1 and LL2 both forward the same bean to clickChild, so either area opens the lesson.
        LL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickChild(bean);
                }
            }
        });
        // LL2's visibility only changes when a listener is set; without one, it keeps whatever
        // state the recycled view had.
        if (listener != null) {
            if (listener.showLL2()) {
                LL2.setVisibility(View.VISIBLE);
            } else {
                LL2.setVisibility(View.GONE);
            }
        }
        LL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickChild(bean);
                }
            }
        });
        // A non-null result counts as a downloaded copy, and its path is written into the bean so
        // the bean passed to clickChild carries the local file.
        String file = IsDownloadedUtil.getDownloadedUrl(listener.getCourseName(), listener.getCourseId(), bean.getId(), bean.getVideo_name(), ".mp4");
        if (file != null) {
            down_ll.setVisibility(View.VISIBLE);
            bean.setFileUrl(file);
        } else {
            down_ll.setVisibility(View.GONE);
        }
        String text;
        // The status is "completed" when isfinish is "1". Otherwise endTime is compared with
        // spaces removed, so "35 %" shows "last watched to 35 %" and "0 %" shows "not watched".
        if (bean.getIsfinish() != null && "1".equals(bean.getIsfinish())) {
            text = "已完成";
        } else if (!"0%".equals(bean.getEndTime().replace(" ", ""))) {
            text = "上次观看至" + bean.getEndTime();
        } else {
            text = "未观看";
        }
        // progress above 98% counts as watched and is shown greyed out
        boolean result = false;
        try {
            // Progress "99.5%" parses to 99.5 and greys the title, while "98%" does not. A
            // non-numeric value throws, which is swallowed, and result stays false.
            result = Double.parseDouble(bean.getEndTime().replace("%", "")) > 98;
        } catch (Exception e) {
        } finally {
            // The color is set in finally, so it is applied even when parsing fails. The selected
            // lesson is always shown in blue, whatever its progress.
            if (listener != null && bean.getId().equals(listener.selectId())) {
                subname_tv.setTextColor(Color.parseColor("#207AFE"));
            } else {
                if (result) {
                    subname_tv.setTextColor(Color.parseColor("#BFBFBF"));
                } else {
                    subname_tv.setTextColor(Color.parseColor("#383838"));
                }
            }
        }
        status_tv.setText(text);
        // Views are recycled, so this branch sets time_tv's visibility on every bind.
        if (bean.getSizeTime() != null && bean.getSizeTime().length() > 0) {
            time_tv.setVisibility(View.VISIBLE);
            // sizeTime is read as milliseconds; a non-numeric value throws here uncaught.
            time_tv.setText("总时长" + getGapTime(Long.parseLong(bean.getSizeTime())));
        } else {
            time_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Formats a millisecond count as a UTC clock time, for example 3,725,000 gives 01:02:05.
     * Counts of 24 hours or more wrap, so 25 hours shows as 01:00:00.
     */
    private String getGapTime(long ms) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(ms);
    }
}
