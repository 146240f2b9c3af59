/*
 * Binds a list of tag strings to item_comment_tag rows, each drawn with the unselected background;
 * rows have no click handling.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;

import java.util.List;

/**
 * The students' most given comment tags of a service, shown as plain labels.
 */
public class ServiceCommentTagAdapter extends RecyclerView.Adapter<ServiceCommentTagAdapter.ViewHolder> {
    /**
     * Held by reference, so it must not be null, because getItemCount calls size on it; the
     * caller's later changes appear only after a notify call.
     */
    private final List<String> mTagList;

    public ServiceCommentTagAdapter(List<String> mTagList) {
        this.mTagList = mTagList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment_tag, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.tvCommentTag.setText(mTagList.get(position));
        // Every row gets the same unselected background, the look CommentTagAdapter gives
        // unselected tags.
        viewHolder.tvCommentTag.setBackgroundResource(R.drawable.bg_unselect);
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
}
