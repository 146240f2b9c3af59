/*
 * Lists today's ShareTaskBean plans with status-based colours, time labels and stamps. Each row
 * has an action button and a "more" area that report to a ClickListener. The button reads as a
 * choose prompt for pending tasks and as a share prompt otherwise, and it is hidden entirely when
 * the adapter is built in finish mode. setData replaces the rows and addData appends them, and
 * MyHolder.init restyles every row on each bind. A ClickListener has to be set before taps,
 * because the handlers call it directly.
 */
package com.galtelor.onlinecourse.integral.adapter;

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
import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;

import java.util.ArrayList;
import java.util.List;

public class TodayPlanAdapter extends RecyclerView.Adapter<TodayPlanAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ShareTaskBean> beanList = new ArrayList<>();
    /**
     * Fixed at construction. When true, the action button is hidden in every row.
     */
    private boolean isFinish = false;

    public TodayPlanAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public TodayPlanAdapter(Context context, boolean isFinish) {
        this.isFinish = isFinish;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the items in, or leaves an empty list for null, then refreshes all rows.
     */
    public void setData(List<ShareTaskBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
        } else {
            this.beanList = new ArrayList<>();

        }
        notifyDataSetChanged();
    }

    public void addData(List<ShareTaskBean> beanList) {
        if (beanList != null) {
            this.beanList.addAll(beanList);
            // The insert starts at the old size. For example, with 3 rows and 2 added, the insert
            // starts at 5 - 2 = 3 with a count of 2.
            notifyItemRangeInserted(this.beanList.size() - beanList.size(), beanList.size());
        } else {
            // A null argument drops all rows and refreshes everything.
            this.beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_plan_today, parent, false));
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
        ShareTaskBean bean;
        TextView name;
        LinearLayout ll_clock;
        TextView clockTime;
        TextView time;
        ImageView img_status;
        TextView button;
        LinearLayout LL_more;

        public MyHolder(View itemView) {
            super(itemView);
            LL_more = itemView.findViewById(R.id.LL_more);
            button = itemView.findViewById(R.id.button);
            ll_clock = itemView.findViewById(R.id.ll_clock);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            img_status = itemView.findViewById(R.id.img_status);
            clockTime = itemView.findViewById(R.id.clock_time);
        }

        /**
         * Each status branch sets the clock row, time text, name colour and stamp itself, so a
         * reused row takes nothing from its previous bean.
         */
        public void init(final int position) {
            bean = beanList.get(position);
            name.setText(bean.getPlanName());
            button.setVisibility(isFinish ? View.GONE : View.VISIBLE);
            // A null status fails this equals check and the "1" check, so it is styled as failed.
            if ("0".equals(bean.getTaskStatus())) {
                name.setTextColor(Color.parseColor("#FF333333"));
                time.setText("执行时间:" + bean.getPlanDate());
                // The clock row appears only for pending tasks that have a non-empty plan time.
                if (bean.getPlanTime() != null && bean.getPlanTime().length() > 0) {
                    ll_clock.setVisibility(View.VISIBLE);
                    clockTime.setText(bean.getPlanTime());

                } else {
                    ll_clock.setVisibility(View.GONE);
                }
                button.setText("请选择");
                img_status.setVisibility(View.GONE);
            } else if ("1".equals(bean.getTaskStatus())) {
                button.setText("分享");
                ll_clock.setVisibility(View.GONE);
                time.setText("结束时间:" + bean.getPlanDate());
                name.setTextColor(Color.parseColor("#FF999999"));
                img_status.setVisibility(View.VISIBLE);
                img_status.setBackgroundResource(R.drawable.pic_task_complete);
            } else {
                button.setText("分享");
                ll_clock.setVisibility(View.GONE);
                time.setText("结束时间:" + bean.getPlanDate());
                name.setTextColor(Color.parseColor("#FF999999"));
                img_status.setVisibility(View.VISIBLE);
                img_status.setBackgroundResource(R.drawable.pic_task_failed);
            }
            // The button itself is passed as the view argument, along with the bean bound at this
            // bind.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.statusChange(bean, button);
                }
            });
            // The more area reports only the bean, not its position.
            LL_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.moreClick(bean);
                }
            });
        }

    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * statusChange receives the row's button view, and moreClick receives only the bean.
     */
    public interface ClickListener {
        void moreClick(ShareTaskBean bean);

        void statusChange(ShareTaskBean bean, View pop);
    }
}
