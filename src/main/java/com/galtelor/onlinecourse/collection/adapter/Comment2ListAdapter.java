/*
 * Shows reply strings as rows, each prefixed with a fixed reply label. The list passed to the
 * constructor is kept as given and read on each bind, and ViewHolder gets its TextView through
 * ButterKnife.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;

import java.util.List;

public class Comment2ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference and not copied, so the caller's changes appear after a notify call on this
     * adapter.
     */
    private List<String> commentList;

    public Comment2ListAdapter(Context context, List<String> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_item_comment_sub, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tv_comment_hf.setText("回复: " + commentList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from a null commentList.
        return commentList == null ? 0 : commentList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_comment_hf)
        TextView tv_comment_hf;

        public ViewHolder(View view) {
            super(view);
            // Fills tv_comment_hf from its @BindView annotation, which must happen before
            // onBindViewHolder reads the field.
            ButterKnife.bind(this, view);
        }

    }
}
