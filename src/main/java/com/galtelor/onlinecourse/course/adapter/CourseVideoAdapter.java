/*
 * Feeds a RecyclerView with one row per FatherVideoInfo, each labelled 第N讲 with N spelled in
 * Chinese numerals by int2chineseNum. setData replaces the backing list and notifies,
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the position to MyHolder.init,
 * which reads the bean and fills the views. courseType, fixed at construction, picks what the row
 * shows: "1" shows a total duration formatted by getGapTime, and "2" shows a live status and a
 * begin time.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.FatherVideoInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CourseVideoAdapter extends RecyclerView.Adapter<CourseVideoAdapter.MyHolder> {

    /**
     * Belongs to the adapter; setData copies the caller's items into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<FatherVideoInfo> beanList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private String courseType;

    public CourseVideoAdapter(Context mContext, String type) {
        this.courseType = type;
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }
    /**
     * A null list empties the rows by swapping in a fresh list; otherwise the contents are copied
     * in. Either way notifyDataSetChanged redraws every row.
     */
    public void setData(List<FatherVideoInfo> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
    public CourseVideoAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_new_course_list, parent, false);
        return new CourseVideoAdapter.MyHolder(itemView);
    }

    public void onBindViewHolder(CourseVideoAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Builds the numeral from the lowest digit up, pairing each digit with its place unit, then
     * regex passes collapse the zeros. For 105 the loop gives 一百零十五 and 零[千百十] turns it into 一百零五;
     * for 20 it gives 二十零 and the trailing 零 is dropped. Zero or negative input skips the loop and
     * returns an empty string.
     */
    public static String int2chineseNum(int num) {
        // Without this, 10 would come out as 一十.
        if (num == 10) return "十";
        String[] ChineseNums = new String[] {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] ChineseUnits = new String[] {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

        String result = "";
        int temp = num;
        int m = 0;

        while (temp > 0) {
            int unit = temp % 10;
            result = ChineseNums[unit] + ChineseUnits[m] + result;
            temp = temp / 10;
            m++;
        }

        result = result.replaceAll("零[千百十]", "零");
        result = result.replaceAll("零+万", "万");
        result = result.replaceAll("零+亿", "亿");
        // Restores the zero lost when a whole 万 group is empty: for 100000001 the earlier passes
        // leave 一亿万零零零一, this gives 一亿零零零零一, and the next pass squeezes it to 一亿零一.
        result = result.replaceAll("亿万", "亿零");
        result = result.replaceAll("零+", "零");
        result = result.replaceAll("零$", "");

        return result;
    }
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_number;
        TextView tv_video_name, tv_status, tv_time;
        FatherVideoInfo bean;
        public MyHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_video_name = itemView.findViewById(R.id.tv_video_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        public void init(int position) {
            bean = beanList.get(position);
            // Adding 1 to the position makes the first row 第一讲.
            tv_number.setText("第" +int2chineseNum(position +1 ) +"讲");
            if ("1".equals(courseType)) {
                tv_status.setVisibility(View.GONE);
                if(bean.getTotalTime() != null && bean.getTotalTime().length()>0){
                    tv_time.setVisibility(View.VISIBLE);
                    try{
                        // The total time is read as milliseconds; text that is not a number
                        // throws, and the catch hides the time view.
                        Long totalTime = Long.parseLong(bean.getTotalTime());
                        tv_time.setText("总时长：" + getGapTime(totalTime));
                    }catch(Exception e){
                        tv_time.setVisibility(View.GONE);
                    }
                }else{
                    tv_time.setVisibility(View.GONE);
                }

            } else if ("2".equals(courseType)){ //直播回放课
                if("0".equals(bean.getCourseStatus())){
                    tv_status.setText("未开始" + " | ");
                }else if("1".equals(bean.getCourseStatus())){
                    tv_status.setText("直播中"  + " | ");
                }else if("2".equals(bean.getCourseStatus())){
                    tv_status.setText("回放" + " | ");
                }
                tv_time.setText(bean.getCourseBeginTime());

            }
            tv_video_name.setText(bean.getSubCourseName());

        }
    }
    /**
     * Formats a millisecond count as a clock reading in GMT so no local offset is added: 3725000
     * gives 01:02:05.
     */
    private String getGapTime(long mss) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(mss);
    }

}
