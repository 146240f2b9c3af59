/*
 * Shows collected knowledge points as expandable rows: each row shows the point's id and its
 * sub-point count, shows a check mark in edit mode, and lists its sub points inline when open. All
 * row state (open, checked, edit) lives in the KnowListBean items. The owner flips those flags on
 * the list it passed to setData and then notifies; the adapter only reads them. Taps go back
 * through ClickListener together with the row's current adapter position.
 */
package com.galtelor.onlinecourse.module_course.knowdedge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.knowdedge.model.KnowListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected knowledge points. A tap on the row's head goes to openClick (open/close its sub points,
 * or check it while editing), a tap on a sub point to onClick; the check mark shows only while editing.
 */
public class KnowledgeCollectionAdapter extends RecyclerView.Adapter<KnowledgeCollectionAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts empty so getItemCount works before setData; setData keeps it non-null.
     */
    private List<KnowListBean> dataList = new ArrayList<>();
    private ClickListener clickListener;

    public interface ClickListener {
        void openClick(KnowListBean entity, int position);

        void onClick(KnowListBean entity, int position);
    }

    public KnowledgeCollectionAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The list is kept as given, so the fragment's later changes to it show on notify. */
    public void setData(List<KnowListBean> data) {
        dataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_knowledge_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KnowListBean entity = dataList.get(position);
        // A point without a sub list counts as having none, so the count reads 0 and no sub rows
        // are built.
        List<KnowListBean> children = entity.getKnowledgeList() == null ? new ArrayList<>() : entity.getKnowledgeList();
        holder.tvKnowledge.setText(entity.getKnowledgeId());
        holder.tvCount.setText(String.valueOf(children.size()));
        holder.ivCheck.setVisibility(entity.isEdit() ? View.VISIBLE : View.GONE);
        holder.ivCheck.setImageResource(entity.isChecked() ? R.drawable.pic_bin_checked : R.drawable.pic_collection_unchecked);
        holder.llOpen.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so it stays right after rows
            // above move. It is RecyclerView.NO_POSITION if the row is no longer bound.
            if (clickListener != null) clickListener.openClick(entity, holder.getBindingAdapterPosition());
        });
        // Holders are recycled, so the sub rows added for an earlier item are cleared before every
        // bind. Without this, sub points would pile up or show under the wrong point.
        holder.llChildren.removeAllViews();
        holder.llChildren.setVisibility(entity.isOpen() ? View.VISIBLE : View.GONE);
        if (entity.isOpen()) {
            for (KnowListBean child : children) {
                TextView tv = new TextView(context);
                // The padding is in pixels, not dp, so the spacing changes with screen density.
                tv.setPadding(0, 12, 0, 12);
                tv.setText(child.getKnowledgeId());
                tv.setOnClickListener(v -> {
                    // A sub-point tap passes the sub point itself but the position of its parent
                    // row.
                    if (clickListener != null) clickListener.onClick(child, holder.getBindingAdapterPosition());
                });
                holder.llChildren.addView(tv);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout llOpen;
        final LinearLayout llChildren;
        final ImageView ivCheck;
        final TextView tvKnowledge;
        final TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            llOpen = itemView.findViewById(R.id.ll_open);
            llChildren = itemView.findViewById(R.id.ll_children);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvKnowledge = itemView.findViewById(R.id.tv_knowledge);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
