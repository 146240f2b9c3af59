/*
 * Shows the selected friends and groups as a row of round avatars. setData replaces the adapter's
 * own copy of the list and redraws everything. Each bind takes the portrait from whichever contact
 * type the row holds.
 */
package com.galtelor.onlinecourse.module_im.wf.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactFriendBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactTeamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享头列表：已选的好友和群的头像
 */
public class ShareToHeadAdapter extends RecyclerView.Adapter<ShareToHeadAdapter.ViewHolder> {
    private final Context context;
    /**
     * The adapter's own copy of the rows; the caller's list is not kept.
     */
    private final List<BaseContactBean> dataList = new ArrayList<>();

    public ShareToHeadAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_share_to_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseContactBean bean = dataList.get(position);
        String avatar = "";
        // Friend and group beans both keep a portrait under data, but in different types, so each
        // is cast separately.
        if (bean instanceof ContactFriendBean) {
            avatar = ((ContactFriendBean) bean).data.portrait;
        } else if (bean instanceof ContactTeamBean) {
            avatar = ((ContactTeamBean) bean).data.portrait;
        }
        // Cropped to a circle. The default avatar shows while the image loads and stays if the
        // load fails.
        Glide.with(context).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.avatar_def).placeholder(R.mipmap.avatar_def).into(holder.id_iv_avatar);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<BaseContactBean> data) {
        // A null list clears all rows. The full notify redraws every item, since no finer change
        // is tracked.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView id_iv_avatar;

        ViewHolder(View itemView) {
            super(itemView);
            id_iv_avatar = itemView.findViewById(R.id.id_iv_avatar);
        }
    }
}
