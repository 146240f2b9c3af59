/*
 * Lists tasks in a RecyclerView, one row per TaskListBean given to setData. Each bind shows the
 * job name and the last accuracy text. It also styles the action button from the job status
 * string: its label, text colour, diamond icon and background drawable. Tapping the button text
 * reports that row's bean to the TaskListener set through setTaskListener.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.TaskListBean;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.MyHolder>{

    private List<TaskListBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public TaskListener taskListener;


    public TaskListAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Copies into the adapter's own list, and a null argument replaces it with an empty one. Both
     * branches redraw all rows.
     */
    public void setData(List<TaskListBean> beanList1) {
        if (beanList1==null){
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }else {
            beanList.clear();
            beanList.addAll(beanList1);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_task, parent,false);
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
        TextView task_name,ratio_tv,progress_tv;
        TextView tv_vip;
        ImageView pic_diamond;
        RelativeLayout button_collection_vip;
        /**
         * Set on each bind. The click handler, set once in the constructor, reads this field, so
         * it reports the current row's bean.
         */
        TaskListBean bean;

        MyHolder(View view) {
            super(view);
            pic_diamond=itemView.findViewById(R.id.pic_diamond);
            tv_vip=view.findViewById(R.id.tv_vip);
            button_collection_vip=itemView.findViewById(R.id.button_collection_vip);
            // Default background. init replaces it on every bind.
            button_collection_vip.setBackgroundResource(R.drawable.column_button);

            // Attached once per holder rather than on each bind. This works because it reads the
            // bean field at tap time.
            tv_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        taskListener.TaskListener(bean);
                }
            });
            task_name= view.findViewById(R.id.task_name);
            ratio_tv= view.findViewById(R.id.ratio_tv);
            progress_tv= view.findViewById(R.id.progress_tv);



        }

        public void init(int position){
            bean = beanList.get(position);

            task_name.setText(bean.getJobName());

            // Calling equals on the literal means a null status raises no exception and falls
            // through to the last branch.
            if ("1".equals(bean.getJobStatus())){
                tv_vip.setText("开始作业");
                tv_vip.setTextColor(Color.parseColor("#FFFFFF"));
                pic_diamond.setVisibility(View.GONE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button);
            } else if ("2".equals(bean.getJobStatus())|| "4".equals(bean.getJobStatus())|| "5".equals(bean.getJobStatus())){
                tv_vip.setText("开始作业");
                tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                pic_diamond.setVisibility(View.VISIBLE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
            } else if ("3".equals(bean.getJobStatus())){
                tv_vip.setText("限时免费");
                tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                pic_diamond.setVisibility(View.VISIBLE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
            } else {
                tv_vip.setText("开始学习");
                tv_vip.setTextColor(Color.parseColor("#FFFFFF"));
                pic_diamond.setVisibility(View.GONE);
                button_collection_vip.setBackgroundResource(R.drawable.column_button);
            }

            // Shows a fixed prefix followed by getRightRate exactly as returned.
            ratio_tv.setText("上次正确率"+bean.getRightRate());
        }
    }

    public interface TaskListener{
        public void TaskListener(TaskListBean bean);
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }


}
