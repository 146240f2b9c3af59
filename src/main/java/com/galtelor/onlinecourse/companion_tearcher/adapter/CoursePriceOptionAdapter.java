/*
 * Shows each service period with its price as one option and forwards taps on options that may be
 * picked. Each row is styled by OptionStyle.apply from its select and canSelect flags. The
 * listener receives the position, and the host updates the flags and refreshes, as with
 * CommentTagAdapter.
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
 * The service periods of a service with their prices; one is picked, periods that may not be
 * picked with the chosen course are greyed and ignore taps.
 */
public class CoursePriceOptionAdapter extends RecyclerView.Adapter<CoursePriceOptionAdapter.ViewHolder> {
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference, so flag changes made by the host show on the next bind.
     */
    private final List<CourseServiceBuyDetailBean.ServicePriceInfoListBean> mServiceList;

    public CoursePriceOptionAdapter(List<CourseServiceBuyDetailBean.ServicePriceInfoListBean> mServiceList) {
        this.mServiceList = mServiceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teacher_service_option, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        CourseServiceBuyDetailBean.ServicePriceInfoListBean bean = mServiceList.get(position);
        // Two lines, the cycle and then the price after a yuan sign; for example, cycle "one
        // month" and price "99" show as one month over ￥99, and a null price prints as "null".
        viewHolder.tvOption.setText(bean.getServiceCycle() + "\n￥" + bean.getServicePrice());
        // Both the selected and the selectable flag are passed on; OptionStyle decides the look
        // for each combination.
        OptionStyle.apply(viewHolder.tvOption, bean.isSelect(), bean.isCanSelect());
        viewHolder.tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canSelect is read again from the list at tap time, so a period disabled after
                // binding ignores taps even before a refresh.
                if (onItemClickListener != null && mServiceList.get(position).isCanSelect())
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mServiceList.size();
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
