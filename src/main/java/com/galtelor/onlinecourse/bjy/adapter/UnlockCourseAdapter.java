/*
 * Shows a plain list of courses from ScheduleCardBean elements, binding name, home page
 * description, attributes and price into each item_unlock_course row. notifyWithLimitItemNumb
 * sizes the hosting RecyclerView so it grows with its content up to a row limit, then stops at a
 * fixed height.
 */
package com.galtelor.onlinecourse.bjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;

import java.util.ArrayList;
import java.util.List;

public class UnlockCourseAdapter extends RecyclerView.Adapter<UnlockCourseAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ScheduleCardBean.dataList> beanList = new ArrayList<>();

    public UnlockCourseAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * Copies the given elements into the adapter's own list. A null list empties it. This does not
     * resize the RecyclerView; notifyWithLimitItemNumb does that.
     */
    public void setData(List<ScheduleCardBean.dataList> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Fewer items than the limit wrap content. At or above the limit, the height is fixed to limit
     * rows of itemHeightDp each. Example: limit 3 with itemHeightDp 60 wraps for 2 items and uses
     * dp2px(60) * 3 pixels for 3 or more. It reads getItemCount, so setData must run first for the
     * height to match the rows.
     */
    public void notifyWithLimitItemNumb(int limitItemNumb, int itemHeightDp, RecyclerView rvList) {
        ViewGroup.LayoutParams params = rvList.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (getItemCount() < limitItemNumb) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = SmartUtil.dp2px(itemHeightDp) * limitItemNumb;
        }
        rvList.setLayoutParams(params);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = mLayoutInflater.inflate(R.layout.item_unlock_course, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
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
        private TextView courseName, teacher, subCourseName, price;

        private ScheduleCardBean.dataList bean;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            courseName = itemView.findViewById(R.id.courseName);
            teacher = itemView.findViewById(R.id.teacher);
            subCourseName = itemView.findViewById(R.id.subCourseName);
            price = itemView.findViewById(R.id.price);

        }

        void init(int position) {
            bean = beanList.get(position);
            courseName.setText(bean.getCourseName());
            // The teacher view is filled from getHomePageDesc.
            teacher.setText(bean.getHomePageDesc());
            subCourseName.setText(bean.getCourseAttr());
            price.setText(bean.getPrice());
        }

    }
}
