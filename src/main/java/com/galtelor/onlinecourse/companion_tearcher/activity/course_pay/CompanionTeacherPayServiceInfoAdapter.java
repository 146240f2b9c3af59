/*
 * Shows a plain list of label and value pairs, one row per MspecEntity. Each row's left text comes
 * from getLeftDesc and its right text from getRightDesc. The course-payment adapter creates one
 * instance per bound row, using that row's course info list, so this adapter only displays that
 * list.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.course_pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.model.MspecEntity;

import java.util.List;

public class CompanionTeacherPayServiceInfoAdapter extends RecyclerView.Adapter<CompanionTeacherPayServiceInfoAdapter.ViewHolder> {

    private final List<MspecEntity> courseInfoList;
    private Context mContext;


    /**
     * The list is kept by reference and is never replaced, so it must be non-null for
     * getItemCount.
     */
    public CompanionTeacherPayServiceInfoAdapter(List<MspecEntity> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The context is stored but never read in this class.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_company_teacher_pay_service_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind sets both texts again from the entity at this position, which overwrites
        // whatever a recycled holder showed before.
        holder.tvName.setText(courseInfoList.get(position).getLeftDesc());
        holder.tvValue.setText(courseInfoList.get(position).getRightDesc());
    }

    @Override
    public int getItemCount() {
        return courseInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
