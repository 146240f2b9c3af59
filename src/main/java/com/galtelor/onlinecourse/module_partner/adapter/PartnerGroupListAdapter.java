/*
 * Shows study groups in a RecyclerView, one row per GroupEntity, mixing the entity's own fields
 * with group info read from the chat SDK's ChatManager. setData replaces the rows and addData
 * appends them. Both notify the RecyclerView, which then rebinds rows through onBindViewHolder.
 * Taps on a row and on its greeting button go to the OnClickListener given to setOnClickListener.
 * That listener is read at tap time, so it can be set after the rows are bound. The isHasDz flag
 * is fixed when the adapter is built and decides whether every row shows the greeting button.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class PartnerGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    /**
     * Rows in display order. The position RecyclerView passes to onBindViewHolder indexes straight
     * into this list.
     */
    private List<GroupEntity> dataList = new ArrayList<>();
    private boolean isHasDz;

    public PartnerGroupListAdapter(Context context) {
        // The one-argument form shows the greeting button on every row.
        this(context, true);
    }

    public PartnerGroupListAdapter(Context context, boolean isHasDz) {
        this.context = context;
        this.isHasDz = isHasDz;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the item layout's own layout params take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_partner_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        GroupEntity entity = dataList.get(i);
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.id_tv_group_name.setText(entity.getGroupName());

        GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(entity.getImGroupId(), false);
        try {

            if (!StringUtils.isEmpty(groupInfo.portrait)) {
                // The decoded text is used only for the member check below. Glide is given the
                // undecoded portrait string.
                String decodeStr = URLDecoder.decode(groupInfo.portrait, "UTF-8");
                // a portrait built from an empty member list gets the default icon
                if (!decodeStr.contains("\"members\""+":[]")) {
                    // The default group icon serves as both placeholder and error image, so a
                    // recycled row shows it while loading instead of the previous group's avatar.
                    Glide.with(context).load(groupInfo.portrait)
                            .placeholder(R.mipmap.ic_group_chat)
                            .error(R.mipmap.ic_group_chat)
                            .into(holder1.id_iv_avatar);
                } else {
                    holder1.id_iv_avatar.setImageResource(R.mipmap.ic_group_chat);
                }
            } else {
                holder1.id_iv_avatar.setImageResource(R.mipmap.ic_group_chat);
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this catch exists only because
            // URLDecoder.decode declares the checked exception.
            e.printStackTrace();
        }
        // A count of zero from the SDK falls back to the entity's member number plus one. For
        // example, getMemNum 2 shows "（3/6）". Otherwise the SDK count is shown over the fixed 6.
        if (groupInfo.memberCount == 0) {
            holder1.id_tv_group_num.setText("（" + (entity.getMemNum() + 1) + "/6）");
        } else {
            holder1.id_tv_group_num.setText("（" + groupInfo.memberCount + "/6）");
        }
        // The view is hidden first and shown again only when there is a value, because holders are
        // recycled and would otherwise keep the previous row's visibility. The address view below
        // follows the same pattern.
        holder1.tv_study_time.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(entity.getStudyTime())) {
            holder1.tv_study_time.setVisibility(View.VISIBLE);
            // For example, a study time of "12" shows as "累计学习 12小时".
            holder1.tv_study_time.setText(String.format("累计学习 %s小时", entity.getStudyTime()));
        }

        holder1.id_tv_label.setText(entity.getExamLabelName());
        holder1.id_tv_address.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(entity.getAddress())) {
            holder1.id_tv_address.setVisibility(View.VISIBLE);
            holder1.id_tv_address.setText(entity.getAddress());
        }
        String remark = entity.getGroupDesc();
        // A null or empty description shows a fixed placeholder sentence instead of a blank line.
        if (remark == null || TextUtils.isEmpty(remark)) {
            holder1.id_tv_content.setText("这个群主很懒，什么都没有写！");
        } else {
            holder1.id_tv_content.setText(remark);
        }

        if (isHasDz) {
            holder1.ll_hello.setVisibility(View.VISIBLE);
        } else {
            holder1.ll_hello.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so that each lambda captures the entity of the row
        // now shown, not the one the holder showed before.
        holder1.ll_hello.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onBtnDz(entity);
            }
        });

        holder1.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<GroupEntity> list) {
        // A null list swaps in a new empty list. A non-null list clears the rows and copies in the
        // new ones. Either way, every row is redrawn.
        if (list != null) {
            this.dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addData(List<GroupEntity> list) {
        if (list != null) {
            this.dataList.addAll(list);
            // The insert starts at the old size. For example, 10 rows plus 5 new ones gives size
            // 15, so the notified range starts at 10 with a count of 5.
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        } else {
            // Passing null here drops all rows, unlike an empty list, which adds nothing.
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;
        @BindView(R.id.id_tv_group_name)
        TextView id_tv_group_name;
        @BindView(R.id.id_tv_group_num)
        TextView id_tv_group_num;
        @BindView(R.id.id_tv_label)
        TextView id_tv_label;
        @BindView(R.id.id_tv_address)
        TextView id_tv_address;
        @BindView(R.id.ll_hello)
        LinearLayout ll_hello;
        @BindView(R.id.id_tv_content)
        TextView id_tv_content;
        @BindView(R.id.tv_study_time)
        TextView tv_study_time;


        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            // ButterKnife fills the annotated fields from itemView through the matching binding
            // class. An id missing from the layout fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }


    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks for one row. Each receives the GroupEntity bound when the tap happened.
     */
    public interface OnClickListener {

        void onBtnDz(GroupEntity groupEntity);

        void onItemClick(GroupEntity groupEntity);
    }
}
