/*
 * Renders organization entries into layout_item_org rows and reports a tap anywhere on a row as
 * that row's OrgInfoEntity. The adapter owns dataList: setData replaces its contents and addData
 * appends to it, and both redraw with a full notifyDataSetChanged. Row views are looked up through
 * ButterKnife in ViewHolder.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.org;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.bean.OrgInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class OrgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrgInfoEntity> dataList = new ArrayList<>();

    private ItemClickListener clickListener;

    public OrgListAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_org, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OrgInfoEntity entity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // The avatar is loaded as a bitmap cropped to a circle, skipping the memory cache, with
        // icon_no_user shown when loading fails.
        Glide.with(context)
                .asBitmap()
                .load(entity.getImageUrl())
                .skipMemoryCache(true)
                .error(R.drawable.icon_no_user)
                .circleCrop()
                .into(viewHolder.iv_avatar);

        viewHolder.tv_name.setText(entity.getOrgName());
        // officialFlag 1 selects the self-operated badge, and any other value shows the auth
        // badge.
        viewHolder.iv_teacher_auth.setImageResource(entity.getOfficialFlag() == 1 ? R.mipmap.ic_smate_self_operated : R.mipmap.ic_smate_auth);
        // For example, courseCount 3 and studyCount 120 produce "3门课程 120人学习".
        viewHolder.tv_study.setText(String.format("%d门课程 %d人学习", entity.getCourseCount(), entity.getStudyCount()));
        viewHolder.ratingBar.setRating(entity.getAvgScore());
        // The same avgScore drives both the stars and the text, which %s prints in its default
        // string form.
        viewHolder.tv_rating_star.setText(String.format("%s", entity.getAvgScore()));
        viewHolder.tv_introduce.setText(entity.getIntroduce());
        // entity is captured on each bind, so a click reports the entry the row is showing at that
        // moment.
        viewHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void setData(List<OrgInfoEntity> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows, so pages appear in the order they arrive.
     */
    public void addData(List<OrgInfoEntity> data) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener{
        void onItemClick(OrgInfoEntity orgInfoEntity);
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_teacher_auth)
        ImageView iv_teacher_auth;
        @BindView(R.id.tv_study)
        TextView tv_study;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.tv_rating_star)
        TextView tv_rating_star;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
