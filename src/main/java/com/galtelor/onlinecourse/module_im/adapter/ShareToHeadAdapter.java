/*
 * Shows a list of circle-cropped avatars for contacts chosen for sharing. A friend entry shows its
 * user avatar and a team entry shows its team icon. Any other entry type gets an empty address, so
 * only the default user icon appears. setData replaces the list and addData appends to it.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.yunxin.kit.contactkit.ui.model.BaseContactBean;
import com.netease.yunxin.kit.contactkit.ui.model.ContactFriendBean;
import com.netease.yunxin.kit.contactkit.ui.model.ContactTeamBean;
import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享头列表
 */
public class ShareToHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BaseContactBean> dataList = new ArrayList<>();

    public ShareToHeadAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_share_to_head, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The avatar source depends on the runtime type of the contact bean, and the avatar is
        // read from the bean's data object.
        final BaseContactBean baseContactBean = dataList.get(position);
        String avatar;
        if (baseContactBean instanceof ContactFriendBean) {
            ContactFriendBean bean = (ContactFriendBean) baseContactBean;
            avatar = bean.data.getAvatar();
        } else if (baseContactBean instanceof ContactTeamBean) {
            ContactTeamBean bean = (ContactTeamBean) baseContactBean;
            avatar = bean.data.getIcon();
        } else {
            // An empty address makes the image load fail, so the error drawable, the default user
            // icon, is shown.
            avatar = "";
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // The default user icon shows both while the image loads and when it fails.
        Glide.with(context).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(viewHolder.id_iv_avatar);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces the contents and redraws everything. Null swaps in an empty list, which clears the
     * row.
     */
    public void setData(List<BaseContactBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items and announces only the new range, which starts at the old size. Null
     * empties the list and redraws everything.
     */
    public void addData(List<BaseContactBean> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyItemRangeInserted(dataList.size() - data.size(), data.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Its avatar field is filled by ButterKnife.bind through
     * ShareToHeadAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
