/*
 * Shows ExamPaperEntity rows in one layout: paper name, paper type, exam type and the completion
 * count. The row's TextViews are bound by ButterKnife through the ViewBinding class. setData
 * replaces the rows, addData appends them, and a row tap passes its entity to OnClickListener.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;

import java.util.ArrayList;
import java.util.List;

public class ExamPaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ExamPaperEntity> dataList = new ArrayList<>();
    private OnClickListener clickListener;

    public ExamPaperListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_exam_paper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click lambda captures this entity, and each bind replaces the listener, so a
        // recycled row reports its current entity.
        ExamPaperEntity paperEntity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_exam_paper_name.setText(paperEntity.getExamPaperName());
        viewHolder.tv_exam_paper_type.setText(paperEntity.getExamPaperType());
        viewHolder.tv_exam_type.setText(paperEntity.getExamType());
        viewHolder.tv_complete_count.setText(paperEntity.getCompletedPersonNum() + "人完成");
        viewHolder.itemView.setOnClickListener(view -> {
            // With no listener registered, taps are ignored.
            if (clickListener != null)  clickListener.onItemClick(paperEntity);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_exam_paper_name)
        TextView tv_exam_paper_name;
        @BindView(R.id.tv_exam_type)
        TextView tv_exam_type;
        @BindView(R.id.tv_exam_paper_type)
        TextView tv_exam_paper_type;
        @BindView(R.id.tv_complete_count)
        TextView tv_complete_count;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; a missing view id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces all rows; null leaves an empty list; the whole list is redrawn.
     */
    public void setData(List<ExamPaperEntity> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends non-null lists; a null list clears every row and redraws the whole list.
     */
    public void addData(List<ExamPaperEntity> list) {
        if (list != null) {
            dataList.addAll(list);
            // The insertion is reported over the appended range only. Example: 10 items plus 5
            // gives the range start 10, count 5.
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onItemClick(ExamPaperEntity bean);
    }
}
