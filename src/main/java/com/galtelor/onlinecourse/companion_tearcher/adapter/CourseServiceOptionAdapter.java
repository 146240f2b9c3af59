/*
 * Binds course entries to option chips that show the course name and take their look from
 * OptionStyle, based on each entry's select and canSelect flags. Taps are filtered here: the
 * listener hears a position only when a listener is set and that entry's canSelect is true. The
 * owner changes the flags on the beans and refreshes the list itself.
 */
package com.galtelor.onlinecourse.companion_tearcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.result.CourseServiceBuyDetailBean;

import java.util.List;

/**
 * The courses a service can be bought with; one is picked, courses that may not be picked with
 * the chosen service are greyed and ignore taps.
 */
public class CourseServiceOptionAdapter extends RecyclerView.Adapter<CourseServiceOptionAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference and never copied, so flag changes the owner makes on these beans are seen
     * on the next bind. Must not be null, because getItemCount reads its size directly.
     */
    private final List<CourseServiceBuyDetailBean.CourseInfoListBean> mCourseInfoList;

    public CourseServiceOptionAdapter(List<CourseServiceBuyDetailBean.CourseInfoListBean> mCourseInfoList) {
        this.mCourseInfoList = mCourseInfoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teacher_service_option, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        CourseServiceBuyDetailBean.CourseInfoListBean bean = mCourseInfoList.get(position);
        viewHolder.tvOption.setText(bean.getCourseName());
        // select is checked before canSelect, so an entry marked selected looks picked even when
        // canSelect is false.
        OptionStyle.apply(viewHolder.tvOption, bean.isSelect(), bean.isCanSelect());
        viewHolder.tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canSelect is read again from the list when the tap happens, so a bean changed
                // after binding is honoured without a rebind. Greyed rows still receive the click
                // but drop it here.
                if (onItemClickListener != null && mCourseInfoList.get(position).isCanSelect())
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCourseInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_option);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
