/*
 * Shows one row per day of free live courses, each with a date label and a nested vertical
 * RecyclerView driven by its own FreeLiveCourseAdapter. Each holder builds its nested adapter once
 * and wires its taps. A course with live status "1" opens the live room with the course's student
 * code and the current member's name, and logs a StatService event. Other statuses open
 * NewCourseGuideActivity, or, for button taps on statuses "3" and "4", go to this adapter's
 * ClickListener through subscribeCourse. On every bind the nested adapter receives that day's
 * course list.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.home.model.FreeLiveBean;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.List;

public class FreeLiveAdapter extends RecyclerView.Adapter<FreeLiveAdapter.ViewHolder> {

    private Context mContext;

    private List<FreeLiveBean> beanList = new ArrayList<>();

    public FreeLiveAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself; every row is then rebound, which also resets each nested
     * course list.
     */
    public void setData(List<FreeLiveBean> list) {
        this.beanList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FreeLiveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_live, parent, false);
        return new FreeLiveAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeLiveAdapter.ViewHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        /**
         * One nested adapter per holder, reused across binds. The setData call in init, not a new
         * adapter, decides which day's courses show.
         */
        FreeLiveCourseAdapter adapter;
        TextView date;
        FreeLiveBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            adapter = new FreeLiveCourseAdapter(mContext);
            // The nested adapter calls back with the tapped course; whole-row taps and button taps
            // are handled separately below.
            adapter.setClickListener(new FreeLiveCourseAdapter.ClickListener() {
                @Override
                public void itemClick(FreeLiveBean.LiveCourseInfo info) {
                    if ("1".equals(info.getLiveStatus())) {
                        // Reads the cached current user for the name sent into the room, so a user
                        // must be in the cache.
                        MemberBean mb = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                        LiveSDKWithUI.enterRoom(mContext, new LPJoinCodeEnterRoomModel(info.getStudentCode(), mb.getMemberName()));
                        StatService.onEvent(mContext, "BJYLive", "百家云直播");
                    } else {
                        NewCourseGuideActivity.start(mContext, info.getCourseId(), "12");
                    }
                }

                @Override
                public void buttonClick(FreeLiveBean.LiveCourseInfo info) {
                    if ("1".equals(info.getLiveStatus())) {
                        MemberBean mb = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                        LiveSDKWithUI.enterRoom(mContext, new LPJoinCodeEnterRoomModel(info.getStudentCode(), mb.getMemberName()));
                        StatService.onEvent(mContext, "BJYLive", "百家云直播");
                    } else if ("0".equals(info.getLiveStatus()) || "2".equals(info.getLiveStatus())) {
                        NewCourseGuideActivity.start(mContext, info.getCourseId(), "12");
                    } else if ("3".equals(info.getLiveStatus())) {
                        clickListener.subscribeCourse(info);
                    } else if ("4".equals(info.getLiveStatus())) {
                        clickListener.subscribeCourse(info);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            date = itemView.findViewById(R.id.date);
        }

        public void init(int position) {
            bean = beanList.get(position);
            // An empty or null course list clears the inner adapter, so a recycled row does not
            // keep showing the courses of the day it showed before.
            if (bean.getLiveCourseInfo() != null && bean.getLiveCourseInfo().size() > 0) {
                adapter.setData(bean.getLiveCourseInfo());
            } else {
                adapter.setData(new ArrayList<>());
            }
            date.setText(bean.getSubDate());
        }
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void subscribeCourse(FreeLiveBean.LiveCourseInfo liveCourseInfo);
    }
}
