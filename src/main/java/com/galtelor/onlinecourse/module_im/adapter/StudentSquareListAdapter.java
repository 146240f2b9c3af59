/*
 * Shows members in a RecyclerView, each row with an avatar, a name, an id or phone number, a
 * region, hobby labels and a friend button. The button's look and action depend on whether the
 * member has an id and on its friend status. Callers fill the list with setData or addData and
 * register an OnClickListener. After acting on a click, they can pass the reported position to
 * updateFriendStatus, which rebinds just that row. Rows are inflated in onCreateViewHolder, their
 * views are bound through ButterKnife in ViewHolder, and onBindViewHolder fills them from
 * dataList.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.view.LabelList;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 *
 */
public class StudentSquareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives; setData copies the caller's
     * items into this list rather than keeping the caller's list.
     */
    private List<MemberEntity> dataList = new ArrayList<>();//数据源

    public StudentSquareListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_student_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MemberEntity entity = dataList.get(position);
        if (entity != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A member with an empty id gets an enabled 'invite friend' button. Otherwise friend
            // status 0 or 3 gives an enabled 'add friend' button, 1 a disabled 'awaiting
            // verification' button, and 2 a disabled 'added' button on a transparent background.
            if (TextUtils.isEmpty(entity.getMemberId())) {
                viewHolder.id_tv_add_friend.setEnabled(true);
                viewHolder.id_tv_add_friend.setBackground(context.getDrawable(R.drawable.blue_simple_4radius));
                viewHolder.id_tv_add_friend.setTextColor(Color.parseColor("#226CFF"));
                viewHolder.id_tv_add_friend.setText("邀请好友");
            } else if (entity.getFriendStatus() == 0 || entity.getFriendStatus() == 3) {
                viewHolder.id_tv_add_friend.setEnabled(true);
                viewHolder.id_tv_add_friend.setBackground(context.getDrawable(R.drawable.blue_4radius));
                viewHolder.id_tv_add_friend.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.id_tv_add_friend.setText("加为好友");
            } else if (entity.getFriendStatus() == 1) {
                viewHolder.id_tv_add_friend.setEnabled(false);
                viewHolder.id_tv_add_friend.setBackground(context.getDrawable(R.drawable.light_blue_4radius));
                viewHolder.id_tv_add_friend.setTextColor(Color.parseColor("#A5AFB9"));
                viewHolder.id_tv_add_friend.setText("等待验证");
            } else if (entity.getFriendStatus() == 2) {
                viewHolder.id_tv_add_friend.setEnabled(false);
                viewHolder.id_tv_add_friend.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                viewHolder.id_tv_add_friend.setTextColor(Color.parseColor("#A5AFB9"));
                viewHolder.id_tv_add_friend.setText("已添加");
            }
            // The default user icon shows both while the image loads and when loading fails;
            // CircleCrop crops the bitmap to a circle.
            Glide.with(context).asBitmap().load(entity.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(viewHolder.id_iv_avatar);
            viewHolder.id_tv_nick_name.setText(entity.getMemberName());
            // Without an id, the id line is hidden and the address line shows the phone number
            // instead; with an id, an empty address falls back to a fixed region text.
            if (TextUtils.isEmpty(entity.getMemberId())) {
                viewHolder.id_tv_user_id.setVisibility(View.GONE);
                viewHolder.id_tv_address.setText("手机号：" + entity.getPhoneNum());
            } else {
                viewHolder.id_tv_user_id.setVisibility(View.VISIBLE);
                viewHolder.id_tv_user_id.setText("id:" + entity.getMemberId());
                if (!TextUtils.isEmpty(entity.getAddress())) {
                    viewHolder.id_tv_address.setText("地区：" + entity.getAddress());
                } else {
                    viewHolder.id_tv_address.setText("地区：南京");
                }
            }
            List<String> labelNames = entity.getLabelNames();
            // Hiding the label view when there are no labels keeps a recycled row from showing the
            // previous member's labels.
            if (labelNames != null && labelNames.size() > 0) {
                viewHolder.id_labels_hobby.setVisibility(View.VISIBLE);
                viewHolder.id_labels_hobby.setLabels(labelNames);
            } else {
                viewHolder.id_labels_hobby.setVisibility(View.GONE);
            }

            // The click uses the same empty-id test as the button text, so 'invite friend' calls
            // onInviteFriend and every other button calls onAddFriend. The position passed is the
            // one bound here, for use with updateFriendStatus.
            viewHolder.id_tv_add_friend.setOnClickListener(view -> {
                if (onClickListener != null) {
                    if (TextUtils.isEmpty(entity.getMemberId())) {
                        onClickListener.onInviteFriend(position, entity);
                    } else {
                        onClickListener.onAddFriend(position, entity);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Copies the given items into the existing list and redraws every row; null leaves an empty
     * list.
     */
    public void setData(List<MemberEntity> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addData(List<MemberEntity> list) {
        if (list != null) {
            dataList.addAll(list);
            // Reports only the appended range: with 10 items and 5 added, dataList.size() is 15,
            // so the insert starts at 15 - 5 = 10 and covers 5 items.
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void updateFriendStatus(int position, int status) {
        if (dataList != null) {
            // position must be a valid index in dataList, or get throws; only that one row is
            // rebound, so it shows the button state for the new status.
            dataList.get(position).setFriendStatus(status);
            notifyItemRangeChanged(position, 1);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_avatar)
        public ImageView id_iv_avatar;//头像
        @BindView(R.id.id_tv_nick_name)
        public TextView id_tv_nick_name;//昵称
        @BindView(R.id.id_tv_user_id)
        public TextView id_tv_user_id;//id
        @BindView(R.id.id_tv_address)
        public TextView id_tv_address;//地址
        @BindView(R.id.id_labels_hobby)
        LabelList id_labels_hobby;//爱好
        @BindView(R.id.id_tv_add_friend)
        TextView id_tv_add_friend;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnClickListener is called; until then, button clicks do nothing.
     */
    private StudentSquareListAdapter.OnClickListener onClickListener;

    public interface OnClickListener {
        void onAddFriend(int position, MemberEntity entity);

        void onInviteFriend(int position, MemberEntity entity);
    }

    public void setOnClickListener(StudentSquareListAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
