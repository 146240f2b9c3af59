/*
 * Binds each follow entry to an item_follow_user row, with the avatar loaded by Glide from the
 * image URL, the nickname as text, and a click handler on the follow-state view. The list belongs
 * to the caller, so the rows show whatever the caller has put into it once it notifies the
 * adapter. Clicks go back to the caller as an adapter position through OnItemClickListener.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.result.FollowUserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 功能描述：关注用户的页面 RecyclerView 的适配器
 */
public class FollowUserAdapter extends RecyclerView.Adapter<FollowUserAdapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civUser;
        TextView tvUserName;
        TextView tvFollowState;

        public ViewHolder(View view) {
            super(view);
            civUser = view.findViewById(R.id.civ_user);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvFollowState = view.findViewById(R.id.tv_follow_state);
        }
    }

    /**
     * Held by reference and not copied; the owning screen changes it and then calls
     * notifyDataSetChanged.
     */
    private final List<FollowUserBean> mFollowList;
    private Context mContext;

    public FollowUserAdapter(List<FollowUserBean> followList) {
        mFollowList = followList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent when a holder is created and used by Glide in onBindViewHolder,
        // which only runs for holders that already exist.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_user,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FollowUserAdapter.ViewHolder holder, int position) {
        FollowUserBean followUserBean = mFollowList.get(position);

        Glide.with(mContext).load(followUserBean.getImageUrl()).into(holder.civUser);
        holder.tvUserName.setText(followUserBean.getNickName());
        // A new listener is set on each bind and carries the position this row was bound with;
        // with no listener registered the click does nothing.
        holder.tvFollowState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so rows appear or disappear only after the owner changes the
        // list and notifies.
        return mFollowList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
