package com.galtelor.onlinecourse.study_data.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study_data.bean.HistoryTodoBean;

import java.util.ArrayList;
import java.util.List;

public class TodoHistorydapter extends RecyclerView.Adapter<TodoHistorydapter.BaseHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<HistoryTodoBean.HistoryList> beanList = new ArrayList<>();
    private String type;

    public TodoHistorydapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public TodoHistorydapter(Context context, String type) {
        this.type = type;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<HistoryTodoBean.HistoryList> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
            notifyDataSetChanged();
        } else {
            this.beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        View v;
        // View type 1 is a history item and any other value is a title row, matching
        // getItemViewType below.
        if (viewType == 1) {
            v = mLayoutInflater.inflate(R.layout.item_to_do, parent, false);
            holder = new MyHolder(v);
        } else {
            v = mLayoutInflater.inflate(R.layout.item_todo_time, parent, false);
            holder = new HeadHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return beanList.get(position).isTitle() ? 0 : 1;
    }

    class MyHolder extends BaseHolder {

        private TextView todoThing;
        private TextView tv_start;
        private TextView describe2;
        private TextView describe3;
        private TextView deadline;
        private TextView todo_describe;
        private RelativeLayout rl_content;
        private HistoryTodoBean.HistoryList bean;

        /**
         * The grey text and single background are set once per holder, because every history row
         * looks the same no matter which bean it shows.
         */
        MyHolder(View v) {
            super(v);
            tv_start = v.findViewById(R.id.tv_start);
            tv_start.setTextColor(Color.parseColor("#AAAAAA"));
            todo_describe = v.findViewById(R.id.todo_describe);
            todo_describe.setTextColor(Color.parseColor("#AAAAAA"));
            describe2 = v.findViewById(R.id.todo_describe1);
            describe2.setTextColor(Color.parseColor("#AAAAAA"));
            describe3 = v.findViewById(R.id.todo_describe2);
            describe3.setTextColor(Color.parseColor("#AAAAAA"));
            rl_content = v.findViewById(R.id.rl_content);
            rl_content.setBackgroundResource(R.drawable.bg_todo_list_fifteen);
            todoThing = v.findViewById(R.id.todo_thing);
            todoThing.setTextColor(Color.parseColor("#AAAAAA"));
            deadline = v.findViewById(R.id.deadline);
            deadline.setTextColor(Color.parseColor("#AAAAAA"));
        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
            todoThing.setText(bean.getName());
            // The optional views are hidden before the type branches so recycled rows start clean.
            deadline.setVisibility(View.GONE);
            describe2.setVisibility(View.GONE);
            describe3.setVisibility(View.GONE);

            // The getter here is getFType, whereas the to-do bean's is getfType. Today's value
            // comes from getDayTotalMinute.
            if ("1".equals(bean.getFType())) {
                todo_describe.setText(bean.getTargetMin() + "min-目标");
                String dayTime = bean.getDayTotalMinute();
                if (dayTime != null && dayTime.length() > 0) {
                    describe2.setVisibility(View.VISIBLE);
                    describe2.setText("今日" + dayTime + "min");
                }
                describe3.setVisibility(View.VISIBLE);
                describe3.setText(bean.getTotalHours() + "/" + bean.getTotalTargetHours() + "min");
                String deadStr = bean.getLastDays();
                if (deadStr != null && deadStr.length() > 0) {
                    deadline.setVisibility(View.VISIBLE);
                    deadline.setText("截止" + deadStr + "天");
                }
            } else if ("2".equals(bean.getFType())) {
                todo_describe.setText(bean.getTargetMin() + "min-习惯");
                describe3.setVisibility(View.VISIBLE);
                describe3.setText(bean.getTotalHours() + "/" + bean.getTotalTargetHours() + "min");
                String deadStr = bean.getLastDays();
                if (deadStr != null && deadStr.length() > 0) {
                    deadline.setVisibility(View.VISIBLE);
                    deadline.setText("截止" + deadStr + "天");
                }
            }else {
                // For types other than "1" and "2", the total-hours value is shown as today's
                // minutes. If it is empty, the old text stays on the recycled view.
                String dayTime = bean.getTotalHours();
                if (dayTime != null && dayTime.length() > 0) {
                    todo_describe.setText("今日" + dayTime + "min");
                }
            }
        }
    }

    class HeadHolder extends BaseHolder {
        private TextView tv_time;
        private HistoryTodoBean.HistoryList bean;
        public HeadHolder(View v) {
            super(v);
            tv_time = v.findViewById(R.id.time);
        }
        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
        }
    }
    public class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }
        public void init(int position) {
        }
    }
}
