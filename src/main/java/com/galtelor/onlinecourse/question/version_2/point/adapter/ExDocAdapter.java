/*
 * Lists the materials of a question as one-line text rows built in code. Each row is labelled with
 * its number, starting at 1, and the material's description with its HTML removed. setData
 * replaces the whole list and redraws it. A tap calls onDocClick on a listener of ExListAdapter's
 * onClickListener type, so both adapters can share one handler.
 */
package com.galtelor.onlinecourse.question.version_2.point.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials of one listed question, one row each with the start of the material's text;
 * tapping a row hands the material to the listener, which opens it.
 */
public class ExDocAdapter extends RecyclerView.Adapter<ExDocAdapter.ViewHolder> {

    private final List<SubjectInfoBean.MaterailInfoBean> dataList = new ArrayList<>();
    private final Context mContext;
    private ExListAdapter.onClickListener listener;

    public ExDocAdapter(Context context) {
        this.mContext = context;
    }

    public void setListener(ExListAdapter.onClickListener listener) {
        this.listener = listener;
    }

    /** Null leaves the list empty. */
    public void setData(List<SubjectInfoBean.MaterailInfoBean> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        // Single line, so a long description is cut off in the row.
        tv.setMaxLines(1);
        tv.setPadding(0, 12, 0, 12);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectInfoBean.MaterailInfoBean bean = dataList.get(position);
        // A null description gives an empty label; Html.fromHtml drops the markup and trim removes
        // surrounding blank space, so <p> Map </p> becomes "Map".
        String desc = bean.getMaterialDesc() == null ? "" : Html.fromHtml(bean.getMaterialDesc()).toString().trim();
        // Numbering starts at 1: the row at position 0 reads 材料1 followed by the description.
        holder.title.setText("材料" + (position + 1) + "：" + desc);
        // The listener is read at tap time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDocClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
