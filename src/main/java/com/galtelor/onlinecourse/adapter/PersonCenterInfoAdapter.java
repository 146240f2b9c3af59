/*
 * Binds each related course of a person-centre entry into an item_person_center_info row through
 * BaseQuickAdapter, which inflates the layout and calls convert once per item with its holder and
 * course.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.MyScaleImageView;
import com.galtelor.onlinecourse.beans.PersonCenterInfoBean;

import java.util.List;

public class PersonCenterInfoAdapter extends BaseQuickAdapter<PersonCenterInfoBean.RelateCourseListBean, BaseViewHolder> {
    private Context context;

    public PersonCenterInfoAdapter(Context context, List<PersonCenterInfoBean.RelateCourseListBean> data) {
        super(R.layout.item_person_center_info, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonCenterInfoBean.RelateCourseListBean course) {
        MyScaleImageView riv = helper.getView(R.id.riv);
        TextView tv_play_num = helper.getView(R.id.tv_play_num);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_study = helper.getView(R.id.tv_study);

        // The watch count is followed by 次播放 (plays). The cover image is loaded by Glide with the
        // constructor's context, so the request follows that context's lifecycle.
        tv_play_num.setText(course.getWatchCount() + "次播放");
        tv_title.setText(course.getCourseName());
        tv_name.setText(course.getMemberName());
        Glide.with(context).load(course.getCourseImage()).into(riv);
    }
}
