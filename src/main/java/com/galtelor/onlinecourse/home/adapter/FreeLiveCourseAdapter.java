/*
 * Draws the courses of one day as cards. The first card uses the top layout and the rest use the
 * common layout, each showing course name, teacher, time span, a circular teacher photo and the
 * reservation count. The live status string picks the button text and colour, shows the animated
 * marker for status "1", and for statuses "5" and "6" hides the time, count and photo. Whole-card
 * taps go to itemClick and button taps go to buttonClick of the ClickListener, which
 * FreeLiveAdapter supplies.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.FreeLiveBean;

import java.util.ArrayList;
import java.util.List;

public class FreeLiveCourseAdapter extends RecyclerView.Adapter<FreeLiveCourseAdapter.ViewHolder> {
    private Context mContext;
    private List<FreeLiveBean.LiveCourseInfo> beanList = new ArrayList<>();

    public FreeLiveCourseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself; FreeLiveAdapter passes either the day's course list or a
     * fresh empty list here.
     */
    public void setData(List<FreeLiveBean.LiveCourseInfo> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FreeLiveCourseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_live_course, parent, false);
        return new FreeLiveCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeLiveCourseAdapter.ViewHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lineCommon;
        LinearLayout lineTop;
        TextView name;
        ImageView imageView;
        TextView count;
        CardView button;
        TextView button_tv, describe;
        TextView time;
        ImageView gif;
        TextView teacher;
        FreeLiveBean.LiveCourseInfo bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both listeners are attached once per holder and read the bean field when tapped.
            // init updates that field on each bind, so taps refer to the course currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.itemClick(bean);
                }
            });
            lineCommon = itemView.findViewById(R.id.linearLayout2);
            lineTop = itemView.findViewById(R.id.linearLayoutTop);
            button = itemView.findViewById(R.id.button);
            button_tv = itemView.findViewById(R.id.button_tv);
            imageView = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.courseName);
            count = itemView.findViewById(R.id.count);
            teacher = itemView.findViewById(R.id.teacher);
            time = itemView.findViewById(R.id.time_txt);
            gif = itemView.findViewById(R.id.gif);
            describe = itemView.findViewById(R.id.describe);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.buttonClick(bean);
                }
            });
        }

        public void init(int position) {
            // Only position 0 gets the top layout. Both layouts are switched on every bind because
            // a holder shown first at position 0 can be reused lower in the list, and the reverse.
            if (position == 0) {
                lineTop.setVisibility(View.VISIBLE);
                lineCommon.setVisibility(View.GONE);
            } else {
                lineTop.setVisibility(View.GONE);
                lineCommon.setVisibility(View.VISIBLE);
            }

            bean = beanList.get(position);
            name.setText(bean.getVideoName());
            teacher.setText(bean.getTeacherName());
            // Joins begin and end time with a hyphen, so values "19:00" and "20:00" would show as
            // "19:00-20:00".
            time.setText(bean.getBeginTime() + "-" + bean.getEndTime());
            // skipMemoryCache makes Glide reload the photo rather than take it from its memory
            // cache. circleCrop crops it to a circle, and a failed load shows the icon_no_user
            // drawable.
            Glide.with(mContext).asBitmap().load(bean.getTeacherImage()).skipMemoryCache(true)
                    .circleCrop().error(R.drawable.icon_no_user).into(imageView);

            // Time, photo and count are made visible before the status branches because statuses
            // "5" and "6" hide them, and a reused card must not keep them hidden for another
            // status.
            time.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
            // The reserve count is followed by fixed text, so a count of 12 reads "12人已预约".
            count.setText(bean.getAllReserveCount()+"人已预约");
            describe.setText(bean.getCourseName());
            // Calls equals on the status itself, so each course needs a non-null live status. The
            // gif is hidden in every listed branch except "1", and statuses "0" and "3" share one
            // button look.
            if (bean.getLiveStatus().equals("1")) { //直播中
                gif.setVisibility(View.VISIBLE);
                Glide.with(mContext).asGif().load(R.drawable.free_living).into(gif);
                button_tv.setText("直播中");
                button_tv.setTextColor(Color.parseColor("#EB7944"));
            } else if (bean.getLiveStatus().equals("2")) { //录播中
                gif.setVisibility(View.GONE);
                button_tv.setText("看回放");
                button_tv.setTextColor(Color.parseColor("#226CFF"));
            } else if (bean.getLiveStatus().equals("3") ||bean.getLiveStatus().equals("0") ) {//未预约
                gif.setVisibility(View.GONE);
                button_tv.setText("立即预约");
                button_tv.setTextColor(Color.parseColor("#FF0000"));
            } else if (bean.getLiveStatus().equals("4")) { //已预约
                gif.setVisibility(View.GONE);
                button_tv.setText("已预约");
                button_tv.setTextColor(Color.parseColor("#999999"));
            } else if (bean.getLiveStatus().equals("5")) { //待开放
                gif.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                count.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                button_tv.setText("待开放");
                button_tv.setTextColor(Color.parseColor("#FFEB4444"));
            } else if (bean.getLiveStatus().equals("6")) {
                gif.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                count.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                button_tv.setText("开始学习");
                button_tv.setTextColor(Color.parseColor("#FF226CFF"));
            }
        }
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void buttonClick(FreeLiveBean.LiveCourseInfo liveCourseInfo);

        void itemClick(FreeLiveBean.LiveCourseInfo liveCourseInfo);
    }
}
