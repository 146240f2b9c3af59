/*
 * Shows a list of exam papers, each row with the paper name, a horizontal strip of share avatars
 * and a collapsible section listing those users through ExamInfoListAdapter. The expanded state is
 * stored on each ExamPaperEntity, so every bind redraws the row from that flag and a toggle
 * changes the entity, not the view. setData replaces the adapter's own list and addData appends to
 * it.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;

import java.util.ArrayList;
import java.util.List;

public class StudyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExamPaperEntity> dataList = new ArrayList<>();
    private Context context;

    public StudyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_study, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExamPaperEntity data = dataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.id_tv_content.setText(data.getExamPaperName());
        // Both inner lists get a new adapter and layout manager on every bind, and both are fed
        // from the same share-user list of the entity. The avatars run horizontally and the member
        // list runs vertically.
        ShareHeadAdapter shareHeadAdapter = new ShareHeadAdapter(context, data.getShareUserList());
        viewHolder.id_recycler_view.setAdapter(shareHeadAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.id_recycler_view.setLayoutManager(layoutManager);

        // Expanded shows "收起" with an up arrow and a visible section. Collapsed shows "展开" with a
        // down arrow and the section gone. Bounds of 25 by 13 pixels are set because
        // setCompoundDrawables draws a drawable only with bounds it already has.
        if (data.isExpand()) {
            viewHolder.id_tv_expand.setText("收起");
            Drawable img_off = context.getResources().getDrawable(R.drawable.arrow_up_1);
            img_off.setBounds(0, 0, 25, 13);
            viewHolder.id_tv_expand.setCompoundDrawables(null, null, img_off, null);
            viewHolder.id_layout_expand.setVisibility(View.VISIBLE);
        } else {
            viewHolder.id_tv_expand.setText("展开");
            Drawable img_off = context.getResources().getDrawable(R.drawable.arrow_down_1);
            img_off.setBounds(0, 0, 25, 13);
            viewHolder.id_tv_expand.setCompoundDrawables(null, null, img_off, null);
            viewHolder.id_layout_expand.setVisibility(View.GONE);
        }

        ExamInfoListAdapter examInfoListAdapter = new ExamInfoListAdapter(context, data.getShareUserList());
        viewHolder.id_recycler_view_member.setAdapter(examInfoListAdapter);
        LinearLayoutManager layoutManagerExamInfo = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viewHolder.id_recycler_view_member.setLayoutManager(layoutManagerExamInfo);
        // Flips the flag on the entity at the bind-time position, then redraws every row, so this
        // row is rebound with its new state.
        viewHolder.id_tv_expand.setOnClickListener(view -> {
            dataList.get(position).setExpand(!data.isExpand());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_content)
        TextView id_tv_content;

        @BindView(R.id.id_recycler_view)
        RecyclerView id_recycler_view;

        @BindView(R.id.id_tv_expand)
        TextView id_tv_expand;

        @BindView(R.id.id_layout_expand)
        ConstraintLayout id_layout_expand;

        @BindView(R.id.id_recycler_view_member)
        RecyclerView id_recycler_view_member;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * A null argument leaves the adapter with a new empty list. Otherwise the entries are copied
     * in and all rows are redrawn.
     */
    public void setData(List<ExamPaperEntity> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size. For example, 4 existing plus 3 new gives size 7,
     * so rows 4 to 6 are announced. A null argument empties the adapter and redraws everything.
     */
    public void addData(List<ExamPaperEntity> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyItemRangeInserted(dataList.size() - data.size(), data.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
