/*
 * Shows a row of small avatars for the users in the list passed to the constructor, which is held
 * by reference and not copied. Each bind loads the user's image with a rounded, bordered
 * transform, with the no-user icon as placeholder and error image and no fade animation. The first
 * item also has its margins set to zero through setMargins.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperUserEntity;
import com.galtelor.onlinecourse.module_partner.view.GlideRoundTransform;

import java.util.List;

public class ShareHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<ExamPaperUserEntity> dataList;
    private Context context;

    public ShareHeadAdapter(Context context, List<ExamPaperUserEntity> userDatas) {
        this.context = context;
        this.dataList = userDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_share_head, parent, false);
        return new ShareHeadAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamPaperUserEntity shareUserEntity = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Position 0 gets all four margins set to zero so the first avatar sits at the very start
        // of the strip. Other positions are not touched here.
        if (position == 0) {
            setMargins(viewHolder.id_layout_root, 0, 0, 0, 0);
        }
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_no_user)
                .error(R.drawable.icon_no_user)
                .transform(new GlideRoundTransform(context, 20, "#ffffff", 1))
                .dontAnimate();
        Glide.with(context).load(shareUserEntity.getImageUrl()).apply(options).into(viewHolder.id_iv_avatar);
    }

    public void setMargins(View v, int l, int t, int r, int b) {
        // Only views whose layout params carry margins are changed, and others are left as they
        // are. requestLayout makes the new margins take effect on the next layout pass.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;

        @BindView(R.id.id_layout_root)
        RelativeLayout id_layout_root;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
