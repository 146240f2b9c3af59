/*
 * Fills each member video card in a BaseQuickAdapter list with its course image, title, member
 * name and play count. The base class inflates item_person_center_info for every item and calls
 * convert once per bound row.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.MyScaleImageView;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberVideoBean;

import java.util.List;

public class PersonVideoAdapter extends BaseQuickAdapter<MemberVideoBean, BaseViewHolder> {

    private Context context;

    public PersonVideoAdapter(Context mContext,@Nullable List<MemberVideoBean> data) {
        super(R.layout.item_person_center_info, data);
        this.context = mContext;
    }


    @Override
    protected void convert(BaseViewHolder holder,final MemberVideoBean item) {
        MyScaleImageView riv = holder.getView(R.id.riv);
        TextView tv_play_num = holder.getView(R.id.tv_play_num);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_study = holder.getView(R.id.tv_study);
        // The play count is the watch count followed by 次播放, so 120 becomes 120次播放.
        tv_play_num.setText(item.getWatchCount() + "次播放");
        tv_title.setText(item.getCourseName());
        tv_name.setText(item.getMemberName());
        // The image loads through the Context given to the constructor, not through the holder's
        // view.
        Glide.with(context).load(item.getCourseImage()).into(riv);
    }
}
