/*
 * Shows a RecyclerView of CoursePlanEntity rows. Each row holds the product name and a
 * service-time line made from the begin and end times. setData replaces the contents and addData
 * appends to them. A tap on a row hands that row's entity and its bind-time position to the
 * PlanClickListener. The listener is called without a null check, so it must be set before rows
 * can be tapped.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划列表
 */
public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.MyHolder> {
    private Context context;
    /**
     * Starts as an empty list, and every path in setData and addData leaves it non-null, so
     * getItemCount can read its size directly.
     */
    private List<CoursePlanEntity> dataList = new ArrayList<>();
    private PlanClickListener planClickListener;

    public PlanListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items into the adapter's own list and then redraws everything. Passing null swaps
     * in a new empty list, which clears the rows.
     */
    public void setData(List<CoursePlanEntity> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Only the appended range is announced, starting at the old size. For example, with 3 rows and
     * 2 new items the size becomes 5, so 2 inserts are reported from index 3. Null empties the
     * list and triggers a full redraw.
     */
    public void addData(List<CoursePlanEntity> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyItemRangeInserted(dataList.size() - data.size(), data.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_plan_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Binding is delegated to the holder, which reads dataList directly.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView id_tv_title;
        TextView id_tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            id_tv_title = itemView.findViewById(R.id.id_tv_title);
            id_tv_time = itemView.findViewById(R.id.id_tv_time);
        }

        public void init(int position) {

            final CoursePlanEntity coursePlanEntity = dataList.get(position);
            // The entity and position are captured at bind time. Because addData only appends,
            // positions of rows that are already bound do not shift.
            itemView.setOnClickListener(view -> {
                planClickListener.itemClick(coursePlanEntity, position);
            });
            id_tv_title.setText(coursePlanEntity.getProductName());
            // Begin and end times are joined into one label as they are. A null value is turned
            // into the text "null" by string concatenation.
            id_tv_time.setText("服务时间：" + coursePlanEntity.getBeginTime() + " 至 " + coursePlanEntity.getEndTime());
        }
    }

    public void setPlanClickListener(PlanClickListener planClickListener) {
        this.planClickListener = planClickListener;
    }

    public PlanClickListener getPlanClickListener() {
        return planClickListener;
    }

    /**
     * Receives the tapped plan and the adapter position it had when it was bound.
     */
    public interface PlanClickListener {
        void itemClick(CoursePlanEntity coursePlanEntity, int position);
    }
}
