/*
 * Binds a list of knowledge-point notes into RecyclerView rows, each inflated from the note item
 * layout and labelled with its one-based place. The adapter keeps the caller's list itself rather
 * than a copy, so the owner edits that list and then calls a notify method for the rows to follow.
 * The delete listener is only stored here, for the owner to set and subclasses to reach.
 */
package com.galtelor.onlinecourse.module_course.knowdedge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.MyNoteAdapter;
import com.galtelor.onlinecourse.module_course.knowdedge.model.KnowNoteBean;

import java.util.List;

/**
 * My notes on knowledge points, over the fragment's own list (it changes the list and notifies).
 * A note bean carries no fields yet, so a row shows only its place; deleting goes through the
 * listener the fragment sets.
 */
public class KnowNoteAdapter extends RecyclerView.Adapter<KnowNoteAdapter.ViewHolder> {
    /**
     * Held by reference and read on every getItemCount call, so it must not be null.
     */
    private final List<KnowNoteBean> dataList;
    private final Context context;
    /**
     * Protected so subclasses can reach it; null until setOnDeleteListener is called.
     */
    protected MyNoteAdapter.OnDeleteListener onDeleteListener;

    public KnowNoteAdapter(List<KnowNoteBean> list, Context context) {
        this.dataList = list;
        this.context = context;
    }

    public void setOnDeleteListener(MyNoteAdapter.OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the item layout's layout params are kept.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_know_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows show their one-based position, e.g. position 0 reads "1"; String.valueOf is needed
        // because an int given to setText would be taken as a string resource id.
        holder.tvNote.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvNote;

        ViewHolder(View itemView) {
            super(itemView);
            tvNote = itemView.findViewById(R.id.tv_note);
        }
    }
}
