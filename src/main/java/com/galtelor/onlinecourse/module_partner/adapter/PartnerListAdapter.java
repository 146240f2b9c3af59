/*
 * Lists partner posts (DzEntity) in a RecyclerView. Each row shows the poster's round avatar,
 * online state from the chat SDK, gender icon, city, post text, label and study time. A row counts
 * as the viewer's own when the entity's mine flag is "1" or when the adapter was built for the
 * viewer's own page. Own rows hide the greeting button and send the more-button and long press to
 * onDelete; other rows send them to onComplaint. setData replaces the list, addData appends to it,
 * and removeData drops one item without notifying. All taps go to the listener from
 * setClickListener, which is read at tap time.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wildfire.chat.kit.ChatManagerHolder;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.model.UserOnlineState;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.bean.DzEntity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PartnerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    private List<DzEntity> dataList = new ArrayList<>();
    private boolean isMyPage;

    public PartnerListAdapter(Context context, boolean isMyPage) {
        this.context = context;
        this.isMyPage = isMyPage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_partner_post, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        DzEntity entity = dataList.get(i);
        // The chat user id is IM_HEAD followed by the member id. The uid of the returned UserInfo
        // is then used for the online-state lookup.
        UserInfo user = ChatManagerHolder.gChatManager.getUserInfo(NetFunctionIdUtil.IM_HEAD + entity.getMemberId(), false);
        final ViewHolder holder1 = (ViewHolder) holder;
        boolean isOwner = false;
        if ("1".equals(entity.getIsMine()) || isMyPage) {
            isOwner = true;
        }
        // A final copy of the owner flag for the click lambdas below, which can only capture
        // effectively final locals.
        final boolean isOwner1 = isOwner;

        // asBitmap with CircleCrop gives a round avatar. icon_no_user is shown while loading and
        // when the load fails.
        Glide.with(context)
                .asBitmap()
                .load(entity.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user)
                .into(holder1.id_iv_avatar);

        UserOnlineState userOnlineState = ChatManager.Instance().getUserOnlineState(user.uid);
        // Hidden by default and shown only when the SDK returns a state that reports online, so a
        // recycled row never keeps a previous user's badge.
        holder1.id_iv_online_status.setVisibility(View.GONE);
        if (userOnlineState != null && userOnlineState.isOnline()) {

            holder1.id_iv_online_status.setVisibility(View.VISIBLE);
            holder1.id_iv_online_status.setImageResource(R.mipmap.ic_im_online);
        }

        holder1.id_tv_name.setText(entity.getMemberName());
        // An empty sex value or "保密" hides the icon. "男" shows the male icon, and any other
        // non-empty value shows the female icon.
        if (StringUtils.isEmpty(entity.getSex()) || "保密".equals(entity.getSex())) {
            holder1.id_iv_gender.setVisibility(View.GONE);
        } else {
            holder1.id_iv_gender.setVisibility(View.VISIBLE);
            if ("男".equals(entity.getSex())) {
                holder1.id_iv_gender.setImageResource(R.mipmap.ic_partner_male);
            } else {
                holder1.id_iv_gender.setImageResource(R.mipmap.ic_partner_female);
            }
        }
        // An empty city gives empty text rather than hiding the view. Otherwise the text is "地区："
        // followed by the city.
        String cityStr = StringUtils.isEmpty(entity.getCity()) ? "" : "地区：" + entity.getCity();
        holder1.id_tv_address.setText(cityStr);
        holder1.id_tv_content.setText(entity.getContentDesc());
        holder1.tv_study_time.setVisibility(View.GONE);
        // Study time appears only outside the viewer's own page and only when it has a value. For
        // example, "3" shows as "累计学习 3小时".
        if (!StringUtils.isEmpty(entity.getStudyTime()) && !isMyPage) {
            holder1.tv_study_time.setVisibility(View.VISIBLE);
            holder1.tv_study_time.setText(String.format("累计学习 %s小时", entity.getStudyTime()));
        }

        if (TextUtils.isEmpty(entity.getLabelName())) {
            holder1.id_view_label.setVisibility(View.GONE);
        } else {
            holder1.id_view_label.setVisibility(View.VISIBLE);
            holder1.id_tv_label.setText(entity.getLabelName());
        }


        // The lambda captures position i as it was at bind time, and onDelete receives that value.
        holder1.id_iv_more.setOnClickListener(view -> {
            if (clickListener != null) {
                if (isOwner1) {
                    clickListener.onDelete(i, entity);
                } else {
                    clickListener.onComplaint(entity);
                }
            }
        });

        // The greeting button is hidden on the viewer's own posts.
        holder1.ll_hello.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        holder1.ll_hello.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onDzChat(entity);
            }
        });

        holder1.itemView.setOnLongClickListener(view -> {
            if (clickListener != null) {
                if (isOwner1) {
                    clickListener.onDelete(i, entity);
                } else {
                    clickListener.onComplaint(entity);
                }
            }
            // Returning false leaves the long press unconsumed, so the framework may also run the
            // row's click listener, which opens the personal center, when the finger lifts.
            return false;
        });

        holder1.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onGoPersonalCenter(entity);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list swaps in a new empty list. A non-null list replaces the contents. Either way,
     * every row is redrawn.
     */
    public void setData(List<DzEntity> list) {
        if (list != null) {
            this.dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addData(List<DzEntity> list) {
        if (list != null) {
            this.dataList.addAll(list);
            // The range starts at the old size. For example, 20 rows plus 10 new ones notifies
            // positions 20 to 29.
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        } else {
            // Passing null to addData drops every row, whereas an empty list adds nothing.
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * An index at or past the end is ignored. This method sends no change notification, so the
     * RecyclerView learns of the removal only when the caller notifies it.
     */
    public void removeData(int i) {
        if (i < dataList.size()) {
            dataList.remove(i);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;
        @BindView(R.id.id_iv_gender)
        ImageView id_iv_gender;
        @BindView(R.id.id_tv_address)
        TextView id_tv_address;
        @BindView(R.id.id_iv_more)
        ImageView id_iv_more;
        @BindView(R.id.id_tv_content)
        TextView id_tv_content;
        @BindView(R.id.ll_hello)
        LinearLayout ll_hello;
        @BindView(R.id.id_tv_label)
        TextView id_tv_label;
        @BindView(R.id.id_view_label)
        CardView id_view_label;
        @BindView(R.id.id_iv_online_status)
        ImageView id_iv_online_status;
        @BindView(R.id.tv_study_time)
        TextView tv_study_time;


        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            // ButterKnife fills the annotated fields from itemView. A missing or mistyped id fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }


    }

    private OnClickListener clickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Row callbacks. onDelete also receives the adapter position captured when the row was bound.
     */
    public interface OnClickListener {

        void onComplaint(DzEntity entity);

        void onDzChat(DzEntity entity);

        void onDelete(int position, DzEntity entity);

        void onGoPersonalCenter(DzEntity entity);
    }
}
