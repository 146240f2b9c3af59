/*
 * Shows one row for each chat group of a course. Each entry's group id is looked up through
 * GroupViewModel, and the GroupInfo it returns supplies the name and the portrait, which Glide
 * loads with a placeholder. When no GroupInfo comes back, the row shows the raw group id instead.
 * Only the join view reacts to taps, and it passes the row position to the listener the owner set.
 */
package com.galtelor.onlinecourse.companion_tearcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.result.GroupByCourseAndMenberResultBean;

import java.util.List;

import cn.wildfire.chat.kit.group.GroupViewModel;
import cn.wildfirechat.model.GroupInfo;

/**
 * The chat groups of a course: name and picture come from the chat groups by id, a tap on
 * "进入群聊" reports the row.
 */
public class GroupByCourseAdapter extends RecyclerView.Adapter<GroupByCourseAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private final List<GroupByCourseAndMenberResultBean> mGroupList;
    /**
     * The source of GroupInfo on every bind; nothing from it is cached in this adapter.
     */
    private final GroupViewModel groupViewModel;

    public GroupByCourseAdapter(List<GroupByCourseAndMenberResultBean> mGroupList, GroupViewModel groupViewModel) {
        this.mGroupList = mGroupList;
        this.groupViewModel = groupViewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_by_course, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Looked up again each time a row is bound, so rebinding a row asks the view model afresh
        // rather than reusing an earlier answer.
        GroupInfo groupInfo = groupViewModel.getGroupInfo(mGroupList.get(position).getGroupId(), false);
        if (groupInfo != null) {
            viewHolder.tvGroupName.setText(groupInfo.name);
            Glide.with(viewHolder.itemView.getContext()).load(groupInfo.portrait).placeholder(R.mipmap.avatar_def).into(viewHolder.ivGroupPortrait);
        } else {
            // No GroupInfo: the group id stands in as the name and no image is loaded for this
            // bind.
            viewHolder.tvGroupName.setText(mGroupList.get(position).getGroupId());
        }
        viewHolder.tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the join view has a listener; taps elsewhere on the row are not reported.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be built before the group data arrives.
        return mGroupList == null ? 0 : mGroupList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGroupPortrait;
        TextView tvGroupName, tvJoin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGroupPortrait = itemView.findViewById(R.id.iv_group_portrait);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvJoin = itemView.findViewById(R.id.tv_join);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
