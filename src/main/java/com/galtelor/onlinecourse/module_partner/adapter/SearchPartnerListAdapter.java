/*
 * Shows member search results as rows with avatar, name, gender icon, ID, labels and a friend
 * button whose look follows the member's friend status. setData replaces the adapter's own list
 * and addData appends to it. updateFriendStatus changes one entry's status and redraws only that
 * row. onBindViewHolder reads the entry at the bound position to fill the row. Clicks on the
 * friend button and on the whole row go to the listener given to setOnClickListener, which may be
 * unset.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.view.LabelList;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 功能描述：搜索伙伴界面的适配器
 ***/
public class SearchPartnerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. setData and addData copy entries into it rather than keeping the
     * caller's list.
     */
    private List<MemberEntity> dataList = new ArrayList<>();
    private Context context;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Null until setOnClickListener is called. Both click handlers check it at click time, so
     * clicks before it is set do nothing.
     */
    private OnClickListener onClickListener;

    public SearchPartnerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_search_partner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry is skipped without touching the row's views.
        final MemberEntity data = dataList.get(position);
        if (data != null) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            // Status 0 and 3 both give the enabled blue "add" button. Status 1 gives a disabled
            // light-blue waiting state. Status 2 gives a disabled grey label on a transparent
            // background. A value outside 0 to 3 changes none of these views.
            if (data.getFriendStatus() == 0 || data.getFriendStatus() == 3) {
                viewHolder.id_view_friend.setEnabled(true);
                viewHolder.id_view_friend.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_simple_2d8ff0_125));
                viewHolder.id_tv_friend.setTextColor(Color.parseColor("#2D8FF0"));
                viewHolder.id_tv_friend.setText("加为好友");
            } else if (data.getFriendStatus() == 1) {
                viewHolder.id_view_friend.setEnabled(false);
                viewHolder.id_view_friend.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_simple_81bcf6_125));
                viewHolder.id_tv_friend.setTextColor(Color.parseColor("#81BCF6"));
                viewHolder.id_tv_friend.setText("等待验证");
            } else if (data.getFriendStatus() == 2) {
                viewHolder.id_view_friend.setEnabled(false);
                viewHolder.id_view_friend.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                viewHolder.id_tv_friend.setTextColor(Color.parseColor("#999999"));
                viewHolder.id_tv_friend.setText("已添加");
            }
            // The avatar is loaded as a bitmap, cropped to a circle, with the same no-user icon
            // used as placeholder and as error image.
            RequestBuilder rb = Glide.with(context).asBitmap().load(data.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user);
            ((RequestBuilder) rb.placeholder(R.drawable.icon_no_user)).into(viewHolder.id_iv_avatar);
            viewHolder.id_tv_name.setText(data.getMemberName());
            // An empty value or "保密" hides the gender icon. "男" shows the male icon, and any other
            // non-empty value shows the female icon.
            if (StringUtils.isEmpty(data.getSex()) || "保密".equals(data.getSex())) {
                viewHolder.id_iv_gender.setVisibility(View.GONE);
            } else {
                viewHolder.id_iv_gender.setVisibility(View.VISIBLE);
                if ("男".equals(data.getSex())) {
                    viewHolder.id_iv_gender.setImageResource(R.mipmap.ic_partner_male);
                } else {
                    viewHolder.id_iv_gender.setImageResource(R.mipmap.ic_partner_female);
                }
            }
            viewHolder.id_tv_ID.setText("ID：" + data.getMemberId());
            List<String> labels = data.getLabelNames() == null ? null : new ArrayList<>(data.getLabelNames());
            // The address is appended to a copy of the entity's label list, so it shows as one
            // more label after the hobbies, however often the row is bound. A null list is
            // replaced by a new one only when there is an address to add.
            if (!StringUtils.isEmpty(data.getAddress())) {
                if (labels == null) {
                    labels = new ArrayList<>();
                }
                labels.add(data.getAddress());
            }
            // The label view is hidden only when there are neither hobby labels nor an address.
            if (labels != null && labels.size() > 0) {
                viewHolder.id_labels_hobby.setVisibility(View.VISIBLE);
                viewHolder.id_labels_hobby.setLabels(labels);
            } else {
                viewHolder.id_labels_hobby.setVisibility(View.GONE);
            }
            // The listener gets the position and entity captured at bind time. That position is
            // the index updateFriendStatus expects when the caller restyles this row.
            viewHolder.id_view_friend.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.onAddFriend(position, data);
                }
            });
            // A row click passes only the member id, not the entity.
            viewHolder.itemView.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.onGoPersonalCenter(data.getMemberId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_avatar)
        public ImageView id_iv_avatar;

        @BindView(R.id.id_tv_name)
        public TextView id_tv_name;

        @BindView(R.id.id_iv_gender)
        ImageView id_iv_gender;

        @BindView(R.id.id_tv_ID)
        public TextView id_tv_ID;

        @BindView(R.id.id_labels_hobby)
        LabelList id_labels_hobby;

        @BindView(R.id.id_view_friend)
        LinearLayout id_view_friend;

        @BindView(R.id.id_tv_friend)
        TextView id_tv_friend;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null argument leaves the adapter with a new empty list. Otherwise the contents are copied
     * in. Either way every row is redrawn.
     */
    public void setData(List<MemberEntity> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
        } else {
            dataList = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size. For example, 10 existing plus 5 new gives size
     * 15, so rows 10 to 14 are announced as inserted. A null argument empties the adapter instead.
     */
    public void addData(List<MemberEntity> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * position must lie within the list or get throws. Only the entity's status changes, and
     * rebinding that single row reapplies the button style chosen in onBindViewHolder.
     */
    public void updateFriendStatus(int position, int status) {
        if (dataList != null) {
            dataList.get(position).setFriendStatus(status);
            notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * Callbacks for the row's two click targets: the friend button and the row itself.
     */
    public interface OnClickListener {
        void onAddFriend(int position, MemberEntity data);

        void onGoPersonalCenter(String memberId);
    }
}
