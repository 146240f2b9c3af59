package com.galtelor.onlinecourse.study_data.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study_data.bean.ToDoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows to-do rows mixed with title rows; getItemViewType decides which layout each position uses.
 */
public class TodoAdapter extends RecyclerView.Adapter<TodoAdapter.BaseHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ToDoListBean> beanList = new ArrayList<>();
    private String type;

    public TodoAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public TodoAdapter(Context context, String type) {
        this.type = type;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<ToDoListBean> beanList) {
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
        // View type 1 is a normal to-do item and any other value is a title row; this has to match
        // getItemViewType.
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
        // Title rows map to 0 and everything else to 1, matching the branch in onCreateViewHolder.
        return beanList.get(position).isTitle() ? 0 : 1;
    }

    class MyHolder extends BaseHolder {

        private TextView todoThing;
        private TextView todoDesc;
        private TextView describe2;
        private TextView describe3;
        private TextView deadline;
        private RelativeLayout rl_content;
        private RelativeLayout rl_delete;
        private RelativeLayout rl_modify;
        private ToDoListBean bean;

        MyHolder(View v) {
            super(v);
            rl_content = v.findViewById(R.id.rl_content);
            rl_delete = v.findViewById(R.id.rl_delete);
            rl_modify = v.findViewById(R.id.rl_modify);
            todoThing = v.findViewById(R.id.todo_thing);
            todoDesc = v.findViewById(R.id.todo_describe);
            describe2 = v.findViewById(R.id.todo_describe1);
            describe3 = v.findViewById(R.id.todo_describe2);
            deadline = v.findViewById(R.id.deadline);
        }

        @Override
        public void init(int position) {
            super.init(position);
            // Backgrounds cycle through 14 styles; case 0 also hides the "more" area before falling through
            switch (position % 14) {
                case 0:
                    itemView.findViewById(R.id.LL_more).setVisibility(View.GONE);
                default:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_one);
                    break;
                case 1:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_two);
                    break;
                case 2:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_three);
                    break;
                case 3:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_four);
                    break;
                case 4:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_five);
                    break;
                case 5:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_six);
                    break;
                case 6:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_seven);
                    break;
                case 7:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_eight);
                    break;
                case 8:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_nine);
                    break;
                case 9:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_ten);
                    break;
                case 10:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_eleven);
                    break;
                case 11:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_twelve);
                    break;
                case 12:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_thirteen);
                    break;
                case 13:
                    rl_content.setBackgroundResource(R.drawable.bg_todo_list_fourteen);
                    break;
            }
            bean = beanList.get(position);
            todoThing.setText(bean.getName());
            // Optional fields are reset to hidden first, so a recycled holder does not show the
            // previous bean's values.
            deadline.setVisibility(View.GONE);
            describe2.setVisibility(View.GONE);
            describe3.setVisibility(View.GONE);

            // fType "1" shows target, today's minutes, totals and the deadline. "2" shows the same
            // except today's minutes. Any other value shows only today's minutes.
            if ("1".equals(bean.getfType())) {
                todoDesc.setText(bean.getTargetMin() + "min-目标");
                String dayTime = bean.getEveryDayMin();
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
            } else if ("2".equals(bean.getfType())) {
                todoDesc.setText(bean.getTargetMin() + "min-习惯");
                describe3.setVisibility(View.VISIBLE);
                describe3.setText(bean.getTotalHours() + "/" + bean.getTotalTargetHours() + "min");
                String deadStr = bean.getLastDays();
                if (deadStr != null && deadStr.length() > 0) {
                    deadline.setVisibility(View.VISIBLE);
                    deadline.setText("截止" + deadStr + "天");
                }
            }else {
                String dayTime = bean.getEveryDayMin();
                if (dayTime != null && dayTime.length() > 0) {
                    todoDesc.setText("今日" + dayTime + "min");
                }
            }
            // The listeners are attached on every bind so that they capture the current bean. Each
            // one throws if setItemClickListener was never called.
            rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println(123123);
                    Listener.onClick(bean);
                }
            });
            rl_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Listener.onModifyClick(bean);
                }
            });
            rl_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Listener.onDeleteClick(bean);
                }
            });
        }

    }

    class HeadHolder extends BaseHolder {

        private TextView tv_time;
        private ToDoListBean bean;

        public HeadHolder(View v) {
            super(v);
            tv_time = v.findViewById(R.id.time);
        }

        @Override
        public void init(int position) {
            super.init(position);
            // Only the bean is stored; tv_time is never filled here, so the title text comes from
            // the layout.
            bean = beanList.get(position);
        }
    }

    /**
     * Common base so a single onBindViewHolder can drive both row kinds through init.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }

        public void init(int position) {
        }
    }

    private ItemClickListener Listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.Listener = listener;
    }

    public interface ItemClickListener {
        void onDeleteClick(ToDoListBean bean);

        void onModifyClick(ToDoListBean bean);

        void onClick(ToDoListBean bean);
    }
}
