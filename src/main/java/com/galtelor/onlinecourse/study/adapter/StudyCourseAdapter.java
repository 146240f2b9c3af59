/*
 * Binds PlanCourseInfo entries to rows from the item_study_project layout. Each row shows a type
 * icon, a dot for unstudied items, a time label with an optional day, the title, a composed
 * introduction line and the course name as a tag. Row taps go to the item click listener, and taps
 * on the more area go to the more listener along with that view. Both listeners must be set before
 * rows can be tapped. noMore must be called before any holder is created, because the more area's
 * visibility is read only when a holder is constructed.
 */
package com.galtelor.onlinecourse.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study.model.PlanCourseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StudyCourseAdapter extends RecyclerView.Adapter<StudyCourseAdapter.MyHolder>{
    private Context mContext;
    private List<PlanCourseInfo> beanList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private ItemMoreListener itemMoreListener;
    private ItemClickListener itemClickListener;
    /**
     * Read only in the holder constructor, so calling noMore later does not hide the more area on
     * holders that already exist.
     */
    private boolean showMore = true;

    public StudyCourseAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the caller's entries into the adapter's own list and redraws all rows; a null list
     * leaves no rows.
     */
    public void setData(List<PlanCourseInfo> list){
        if(list != null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }else{
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void noMore() {
        showMore = false;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_study_project, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgType,circle;
        TextView tvTitle,tvIntroduce,tvDay,tvTag,tvTime,tvNotice;
        LinearLayout LL_more;
        PlanCourseInfo bean;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            circle = itemView.findViewById(R.id.circle);
            imgType = itemView.findViewById(R.id.icon);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvIntroduce = itemView.findViewById(R.id.tv_introduce);
            tvTag = itemView.findViewById(R.id.tv_tag);
            LL_more = itemView.findViewById(R.id.LL_more);
            LL_more.setVisibility(showMore ? View.VISIBLE : View.GONE);
            LL_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tapped more view along with the entry, so the listener has the
                    // view itself.
                    itemMoreListener.OnClick(bean,LL_more);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.OnClick(bean);
                }
            });
        }

        /**
         * For course type "3" the dot follows isView; for every other type it follows isFinish. In
         * both cases only the value "0" shows the dot.
         */
        public void init(int position) {
            bean = beanList.get(position);
            if("3".equals(bean.getCourseTypeNew())){
                if("0".equals(bean.getIsView())){ // 未学习
                    circle.setVisibility(View.VISIBLE);
                }else {
                    circle.setVisibility(View.GONE);
                }
            }else {
                if("0".equals(bean.getIsFinish())){ // 未学习
                    circle.setVisibility(View.VISIBLE);
                }else {
                    circle.setVisibility(View.GONE);
                }
            }

            if("1".equals(bean.getCourseTypeNew())){ // 直播
                imgType.setImageResource(R.drawable.pic_bin_live_1);
            }else if("2".equals(bean.getCourseTypeNew())){ // 点播
                imgType.setImageResource(R.drawable.pic_bin_video_1);
            }else if("3".equals(bean.getCourseTypeNew())){ // 材料
                imgType.setImageResource(R.drawable.pic_bin_material_2);
            }else {
                imgType.setVisibility(View.INVISIBLE);
            }
            // Only the "预告" label gets the accent colour and a day line built by dateTrans; any
            // other time text is shown in the normal colour without a day.
            if("预告".equals(bean.getStudyTime())){
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setTextColor(Color.parseColor("#F66743"));
                tvTime.setText(bean.getStudyTime());
                tvDay.setVisibility(View.VISIBLE);
                tvDay.setText(dateTrans(bean.getDateStr()));
            }else {
                tvTime.setText(bean.getStudyTime());
                tvTime.setTextColor(Color.parseColor("#333333"));
                tvDay.setVisibility(View.GONE);
            }
            tvTitle.setText(bean.getVideoName());
            // Joins only the non-empty parts. Example: levelName "L1", levelDesc "Intro", study
            // length "2h" and watch count 5 give "L1:Intro | 2h | 5人在看". With every optional part
            // empty, the text starts with " | " before the watch count.
            String introduce = "";
            if (bean.getLevelName()!=null && bean.getLevelName().length()>0){
                introduce += bean.getLevelName();
            }
            if (bean.getLevelDesc()!=null && bean.getLevelDesc().length()>0){
                introduce += ":"+ bean.getLevelDesc();
            }
            if (bean.getStudyLengthDesc()!=null && bean.getStudyLengthDesc().length()>0){
                introduce += " | "+bean.getStudyLengthDesc();
            }
            if (bean.getTrainLengthDesc()!=null && bean.getTrainLengthDesc().length()>0){
                introduce += " | "+bean.getTrainLengthDesc();
            }
            introduce += " | " + bean.getWatchCount()+"人在看";
            tvIntroduce.setText(introduce);
            tvTag.setText(bean.getCourseName());
        }
    }

    /**
     * Reads a year-month-day string and rewrites it as month and day with the 月 and 日 markers. Any
     * failure, including a null or malformed input, is swallowed and gives an empty string, so the
     * day line goes blank.
     */
    private String dateTrans(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
        String result="";
        try {
            Date date = sdf.parse(dateStr);
            result = sdf2.format(date);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Splits a count of seconds into whole hours and leftover whole minutes, dropping the
     * remaining seconds. Example: "3725" becomes 1 hour, 125 seconds left, 2 minutes, giving
     * "1h2min". Text that is not a number throws NumberFormatException.
     */
    private String secondToTime(String duration) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = Integer.parseInt(duration);

        hour = second / 3600;
        second = second - hour * 3600;
        minute = second / 60;
        timeStr = hour + "h" + minute + "min";
        return timeStr;
    }

    /**
     * Must be set before the more area can be tapped; its holder handler calls it directly.
     */
    public  void setItemMoreListener(ItemMoreListener itemMoreListener){
        this.itemMoreListener = itemMoreListener;
    }

    public interface ItemMoreListener {
        void OnClick(PlanCourseInfo bean,View view);
    }

    /**
     * Must be set before any row can be tapped; its holder handler calls it directly.
     */
    public  void  setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void OnClick(PlanCourseInfo bean);
    }
}
