/*
 * Shows a row of share choices, each a ShareItemEntity, as icon-plus-label cells. setData replaces
 * the list and redraws everything. onBindViewHolder sizes each cell, picks its icon from the
 * entity's type, and wires a click that hands the entity to the listener set through
 * setClickListener. With no listener set, taps do nothing.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.bean.ShareItemEntity;
import com.galtelor.onlinecourse.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Stays non-null from construction on, because setData either clears it or swaps in a fresh
     * empty list.
     */
    private List<ShareItemEntity> dataList = new ArrayList<>();

    public ShareListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_share, parent, false);
        // Creating the holder runs ButterKnife.bind, which fills the three view fields that the
        // bind step relies on.
        return new ShareListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ShareItemEntity entity = dataList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Every cell gets a quarter of what DeviceUtils.getScreenWidth returns, using integer
        // division, so 1080 gives 270 and four cells fill that width.
        int itemWidth = DeviceUtils.getScreenWidth(context) / 4;
        ViewGroup.LayoutParams layoutParams = viewHolder.cl_root.getLayoutParams();
        layoutParams.width = itemWidth;
        viewHolder.cl_root.setLayoutParams(layoutParams);
        viewHolder.tv_share.setText(entity.getName());
        // Type codes 1 to 5 each pick one icon resource, and any other code sets no image in this
        // method.
        if (entity.getType() == 1) {
            viewHolder.iv_share.setImageResource(R.mipmap.ic_share_we_chat);
        } else if (entity.getType() == 2) {
            viewHolder.iv_share.setImageResource(R.mipmap.ic_share_friend_circle);
        } else if (entity.getType() == 3) {
            viewHolder.iv_share.setImageResource(R.mipmap.ic_share_qq);
        } else if (entity.getType() == 4) {
            viewHolder.iv_share.setImageResource(R.mipmap.ic_share_copy_link);
        } else if (entity.getType() == 5) {
            viewHolder.iv_share.setImageResource(R.mipmap.ic_share_invite_card);
        }
        // The lambda captures this position's entity, so a tap reports the item shown. The
        // listener is read at tap time, so one set later still applies.
        viewHolder.cl_root.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClickedItem(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_share)
        ImageView iv_share;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.cl_item)
        ConstraintLayout cl_root;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null list leaves the adapter empty. Otherwise the items are copied in, so later changes to
     * the caller's list are not seen until setData runs again.
     */
    public void setData(List<ShareItemEntity> list) {
        if (list != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onClickedItem(ShareItemEntity item);
    }
}
