/*
 * Binds route entries to item_study_jingang cells through BaseQuickAdapter. Each cell shows the
 * route name and loads the route image with Glide.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.StudyJinGangBean;

import java.util.List;

public class StudyJinGangAdapter extends BaseQuickAdapter<StudyJinGangBean.FirstRouteBean, BaseViewHolder> {


    public StudyJinGangAdapter(Context context, @Nullable List<StudyJinGangBean.FirstRouteBean> data) {
        super(R.layout.item_study_jingang, data);

    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, StudyJinGangBean.FirstRouteBean summaryBean) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_word = helper.getView(R.id.tv_word);
        tv_word.setText(summaryBean.getRoutename());
        // skipMemoryCache(true) makes Glide bypass its memory cache, so each bind reloads the
        // image from the disk cache or network instead of reusing an in-memory copy.
        Glide.with(mContext).load(summaryBean.getImageurl()).skipMemoryCache(true).into(iv_icon);

    }


}
