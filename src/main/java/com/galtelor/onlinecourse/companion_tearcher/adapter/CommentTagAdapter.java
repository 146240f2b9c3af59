/*
 * Shows comment filter tags and reports taps by position, but never changes the selection itself.
 * onBindViewHolder draws each tag from its bean's select flag: blue text on the select background,
 * or grey text on the unselect background. The click listener only forwards the position, so the
 * host must set the flags and notify the adapter for the highlight to move.
 */
package com.galtelor.onlinecourse.companion_tearcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.result.CommentTagBean;

import java.util.List;

/**
 * Comment filter tags in a row; the selected tag is drawn highlighted and a tap reports its
 * position, the host marks the selection and refreshes.
 */
public class CommentTagAdapter extends RecyclerView.Adapter<CommentTagAdapter.ViewHolder> {
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Shared with the host, which changes the select flags in place before refreshing.
     */
    private final List<CommentTagBean> mTagList;

    public CommentTagAdapter(List<CommentTagBean> mTagList) {
        this.mTagList = mTagList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment_tag, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        CommentTagBean bean = mTagList.get(position);
        viewHolder.tvCommentTag.setText(bean.getTagName());
        // For example, with tags A, B and C and only B selected, B is drawn blue on bg_select, and
        // A and C grey on bg_unselect.
        if (bean.isSelect()) {
            viewHolder.tvCommentTag.setTextColor(viewHolder.itemView.getResources().getColor(R.color.tc_5386FB));
            viewHolder.tvCommentTag.setBackgroundResource(R.drawable.bg_select);
        } else {
            viewHolder.tvCommentTag.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_grey_666666));
            viewHolder.tvCommentTag.setBackgroundResource(R.drawable.bg_unselect);
        }
        // Reports the position captured when this row was bound; the host reads the tag as
        // mTagList.get(position).
        viewHolder.tvCommentTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTagList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCommentTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCommentTag = itemView.findViewById(R.id.tv_comment_tag);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
