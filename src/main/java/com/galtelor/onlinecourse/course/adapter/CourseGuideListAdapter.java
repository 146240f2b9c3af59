/*
 * Shows course menu entries as numbered rows. Each row has its index, zero-padded to at least two
 * digits, and the entry's label name, while the status and time views in the row layout are hidden
 * on every bind. setData copies the list and redraws, and each row works out its number from its
 * position at bind time. The class also holds a formatter from milliseconds to an
 * hours-minutes-seconds string and a static converter from a positive int to Chinese numerals.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.CourseMenuBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CourseGuideListAdapter extends RecyclerView.Adapter<CourseGuideListAdapter.MyHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<CourseMenuBean> beanList = new ArrayList<>();
    private String courseType;

    public CourseGuideListAdapter(Context context) {

        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    public void setData(List<CourseMenuBean> data) {

        if (data != null) {
            beanList.clear();
            beanList.addAll(data);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mLayoutInflater.inflate(R.layout.item_new_course_list, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        myHolder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {


        String count = "0";
        TextView tv_number, tv_video_name, tv_status, tv_time;

        CourseMenuBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_video_name = itemView.findViewById(R.id.tv_video_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        public void init(int pos) {
            bean = beanList.get(pos);
            tv_status.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);

            // count is reset on every bind because holders are reused. Positions 0 to 8 give "01"
            // to "09", position 9 gives "10", and position 99 gives "100".
            count = "0";
            int num = pos + 1;
            if (num < 10) {
                count = count + num;

            } else {
                count = num + "";
            }
            tv_number.setText(count);
            tv_video_name.setText(bean.getLabelName());
        }
    }

    /**
     * Formats in UTC so a duration is not shifted by the device time zone; for example, 3725000 ms
     * gives 01:02:05. Durations of 24 hours or more wrap around, because HH is the hour of the
     * day.
     */
    private String getGapTime(long ms) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(ms);
    }

    /**
     * Builds the numeral from the lowest digit up, pairing each digit with the unit for its place,
     * then tidies runs of 零 with the replacements below. 10 is handled on its own so it gives 十,
     * and 0 or negative input gives an empty string because the loop never runs.
     */
    public static String int2chineseNum(int num) {
        if (num == 10) {
            return "十";
        }
        String[] str1 = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] str2 = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

        String s = "";
        // For 105 the loop builds 五, then 零十五, then 一百零十五.
        for (int i = 0; num > 0; num /= 10, i++) {
            int bit = num % 10;
            s = str1[bit] + str2[i] + s;
        }

        // A zero before 千, 百 or 十 loses its unit, so 一百零十五 becomes 一百零五.
        s = s.replaceAll("零[千百十]", "零");

        // Zeros directly before 万 are dropped, so the unit follows its own digits.
        s = s.replaceAll("零+万", "万");

        s = s.replaceAll("零+亿", "亿");

        // When a whole 万 group is zero, 亿 and 万 end up next to each other, and the 万 becomes a
        // single 零 placeholder.
        s = s.replaceAll("亿万", "亿零");

        s = s.replaceAll("零+", "零");

        // A trailing zero is removed. For example, 10000 becomes 一万零零零零 after the first
        // replacement, 一万零 after the run collapse, and 一万 here.
        s = s.replaceAll("零$", "");

        return s;
    }
}
