/*
 * Lists recommended groups in a RecyclerView. Each row shows the group name, its introduction or a
 * placeholder, one exam label, the IM group id and a circle-cropped icon loaded with Glide. A tap
 * opens GroupDetailActivity with the whole entity passed as JSON. setData and addData supply the
 * entities. updateData then copies icons and introductions from Team objects onto the matching
 * entities in place and redraws, so details fetched separately appear on rows that are already
 * listed.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.netease.nimlib.sdk.team.model.Team;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.module_im.view.LabelList;
import com.galtelor.onlinecourse.module_partner.activity.GroupDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the same GroupEntity objects that updateData changes, so later binds and taps see the
     * merged icon and introduction.
     */
    private List<GroupEntity> dataList = new ArrayList<>();

    public RecommendGroupAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_recommend_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GroupEntity groupEntity = dataList.get(position);
        // A null entry is skipped entirely, so a recycled row keeps its old texts, icon and click
        // listener.
        if (groupEntity != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.id_tv_group_name.setText(groupEntity.getGroupName());
            String introduce = groupEntity.getIntroduce();
            // A null or empty introduction shows a fixed placeholder sentence instead of a blank
            // line.
            if (introduce == null || TextUtils.isEmpty(introduce)) {
                viewHolder.id_tv_group_content.setText("这个群主很懒，什么都没有写！");
            } else {
                viewHolder.id_tv_group_content.setText(introduce);
            }
            // The label list always has exactly one element, the exam label name, and is added
            // even when that name is null.
            List<String> labels = new ArrayList<>();
            labels.add(groupEntity.getExamLabelName());
            viewHolder.id_tv_id.setText("id:" + groupEntity.getImGroupId());
            viewHolder.id_labels_list.setLabels(labels);
            // The icon is decoded as a bitmap and cropped to a circle. The app logo shows while it
            // loads and if loading fails.
            Glide.with(context)
                    .asBitmap()
                    .load(groupEntity.getIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.logo)
                    .placeholder(R.drawable.logo)
                    .into(viewHolder.id_iv_avatar);
            // The entity is serialized at tap time rather than bind time, so the JSON includes any
            // icon or introduction merged by updateData in the meantime.
            viewHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, GroupDetailActivity.class);
                Gson gson = new Gson();
                // The detail screen must read the extra under this same key.
                intent.putExtra("key_im_group", gson.toJson(groupEntity));
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the contents and redraws everything. Null swaps in an empty list, which clears the
     * rows.
     */
    public void setData(List<GroupEntity> data) {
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
    public void addData(List<GroupEntity> data) {
        if (data != null) {
            dataList.addAll(data);
            notifyItemRangeInserted(dataList.size() - data.size(), data.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Compares every team with every group, taking teams × groups steps. A team with no match
     * changes nothing, and several groups sharing one id are all updated. The full redraw runs
     * even when nothing matched.
     */
    public void updateData(List<Team> teamList) {
        if (teamList != null && dataList != null) {
            for (int i = 0; i < teamList.size(); i++) {
                for (int j = 0; j < dataList.size(); j++) {
                    // A team matches the group whose imGroupId is the team's id; its icon and
                    // introduction are copied to that group.
                    if (teamList.get(i).getId().equals(dataList.get(j).getImGroupId())) {
                        dataList.get(j).setIcon(teamList.get(i).getIcon());
                        dataList.get(j).setIntroduce(teamList.get(i).getIntroduce());
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * RecommendGroupAdapter$ViewHolder_ViewBinding, so the five ids must exist in the inflated row
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_group_name)
        TextView id_tv_group_name;
        @BindView(R.id.id_tv_group_content)
        TextView id_tv_group_content;
        @BindView(R.id.id_labels_list)
        LabelList id_labels_list;
        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;
        @BindView(R.id.id_tv_id)
        TextView id_tv_id;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
