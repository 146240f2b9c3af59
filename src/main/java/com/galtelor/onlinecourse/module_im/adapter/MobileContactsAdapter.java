/*
 * Shows phone contacts in a RecyclerView, one row per entry, with avatar, name, optional member
 * id, phone or region, hobby labels and a friend action button. The adapter owns its list. setData
 * replaces the contents, addData appends and updateFriendStatus edits one entry in place, and each
 * of them sends the matching change notification. onBindViewHolder chooses the button's look from
 * the member id and friend status, and routes button clicks to the OnClickListener given to
 * setOnClickListener. The button look and the callbacks use the same tests, so a row that shows
 * "invite" or "add" is the row that fires that callback.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.ContactsMemberEntity;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.view.LabelList;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MobileContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null: the constructor, setData and addData either assign a fresh list or fill the
     * existing one.
     */
    private List<ContactsMemberEntity> dataList;
    private Context context;
    private OnClickListener onClickListener;

    public MobileContactsAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_contacts_member,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Entries whose ContactsMemberEntity holds no MemberEntity return here, before any view is
        // set.
        MemberEntity item = dataList.get(i).getEntity();
        if(item == null) return;
        ViewHolder holder = (ViewHolder) viewHolder;
        // An empty or "0" member id marks a contact without an account, and the button then offers
        // an invitation. Otherwise friendStatus decides the button. A status of 0 or 3 gives an
        // enabled add button. A status of 1 gives a disabled pending state. A status of 2 gives a
        // disabled "added" state on a transparent background.
        if(StringUtils.isEmpty(item.getMemberId()) || "0".equals(item.getMemberId())) {
            holder.id_tv_add_friend.setEnabled(true);
            holder.id_tv_add_friend.setBackground(context.getDrawable(R.drawable.blue_simple_4radius));
            holder.id_tv_add_friend.setTextColor(Color.parseColor("#226CFF"));
            holder.id_tv_add_friend.setText("邀请好友");
        } else if(item.getFriendStatus() == 0 || item.getFriendStatus() == 3) {
            holder.id_tv_add_friend.setEnabled(true);
            holder.id_tv_add_friend.setBackground(context.getDrawable(R.drawable.blue_4radius));
            holder.id_tv_add_friend.setTextColor(Color.parseColor("#FFFFFF"));
            holder.id_tv_add_friend.setText("加为好友");
        } else if(item.getFriendStatus() == 1){
            holder.id_tv_add_friend.setEnabled(false);
            holder.id_tv_add_friend.setBackground(context.getDrawable(R.drawable.light_blue_4radius));
            holder.id_tv_add_friend.setTextColor(Color.parseColor("#A5AFB9"));
            holder.id_tv_add_friend.setText("等待验证");
        }else if(item.getFriendStatus() == 2) {
            holder.id_tv_add_friend.setEnabled(false);
            holder.id_tv_add_friend.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.id_tv_add_friend.setTextColor(Color.parseColor("#A5AFB9"));
            holder.id_tv_add_friend.setText("已添加");
        }
        // The avatar is circle-cropped, and the default user icon shows while loading and when the
        // load fails.
        Glide.with(context)
                .asBitmap()
                .load(item.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user)
                .into(holder.id_iv_avatar);
        holder.id_tv_nick_name.setText(item.getMemberName());
        // This is the same no-account test as above. Such contacts show their phone number and
        // hide the id row. Members show their id and region, and a fixed region text is used when
        // the address is empty.
        if(StringUtils.isEmpty(item.getMemberId()) || "0".equals(item.getMemberId())) {
            holder.id_tv_user_id.setVisibility(View.GONE);
            holder.id_tv_address.setText("手机号：" + item.getPhoneNum());
        } else {
            holder.id_tv_user_id.setVisibility(View.VISIBLE);
            holder.id_tv_user_id.setText("id:" + item.getMemberId());
            if(!StringUtils.isEmpty(item.getAddress())) {
                holder.id_tv_address.setText("地区：" + item.getAddress());
            } else {
                holder.id_tv_address.setText("地区：南京");
            }
        }
        List<String> labels = item.getLabelNames();
        // Null or empty label lists hide the label view, so a recycled row does not keep the
        // previous contact's hobbies.
        if(labels != null && labels.size() > 0) {
            holder.id_labels_hobby.setVisibility(View.VISIBLE);
            holder.id_labels_hobby.setLabels(labels);
        } else {
            holder.id_labels_hobby.setVisibility(View.GONE);
        }
        // The lambda captures the bind-time position i and the item. With no listener set, a click
        // does nothing, and contacts in status 1 or 2 fire no callback.
        holder.id_tv_add_friend.setOnClickListener(v -> {
            if(onClickListener != null) {
                if(StringUtils.isEmpty(item.getMemberId()) || "0".equals(item.getMemberId())) {
                    onClickListener.onInviteFriend(i, item);
                } else if(item.getFriendStatus() == 0 || item.getFriendStatus() == 3) {
                    onClickListener.onAddFriend(i, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<ContactsMemberEntity> getDataList() {
        return dataList;
    }

    /**
     * A null list swaps in a fresh empty list. Otherwise the elements are copied into dataList, so
     * later structural changes to the caller's list do not reach the adapter.
     */
    public void setData(List<ContactsMemberEntity> list) {
        if(list != null) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addData(List<ContactsMemberEntity> list){
        if(list != null){
            dataList.addAll(list);
            // The inserted range starts at the old size. For example, 5 existing entries plus 3
            // new ones give size 8, so the range starts at 8 - 3 = 5 with a count of 3.
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        }else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * position must be in range and its entry must hold a MemberEntity, or the lookup throws. Only
     * that one row is rebound, which reruns the button selection in onBindViewHolder.
     */
    public void updateFriendStatus(int position, int status) {
        if(dataList != null) {
            dataList.get(position).getEntity().setFriendStatus(status);
            notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * ButterKnife.bind in the constructor resolves every annotated id in the inflated row into
     * these fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_avatar)
        public ImageView id_iv_avatar;

        @BindView(R.id.id_tv_nick_name)
        public TextView id_tv_nick_name;

        @BindView(R.id.id_tv_user_id)
        public TextView id_tv_user_id;

        @BindView(R.id.id_tv_address)
        public TextView id_tv_address;

        @BindView(R.id.id_labels_hobby)
        LabelList id_labels_hobby;

        @BindView(R.id.id_tv_add_friend)
        TextView id_tv_add_friend;

        public ViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Both callbacks receive the adapter position and the member. After an add succeeds, that
     * position can be passed to updateFriendStatus to refresh the button.
     */
    public interface OnClickListener {
        void onAddFriend(int position, MemberEntity entity);

        void onInviteFriend(int position, MemberEntity entity);
    }
}
