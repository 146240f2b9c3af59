/*
 * Binds rows of studied courses: a round teacher image, study time, name and description, plus a
 * play/more button. A tap on that button reports the button view, the course id and the course
 * type to ItemMoreListener. Every row shows its own study time, unlike RecycleView2Adapter, which
 * shows it only on the first row.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ViewpagerBotton2Bean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecycleView1Adapter extends BaseQuickAdapter<ViewpagerBotton2Bean.MyStudyCourseInfoBean.HaveStudyTimeCourseInfoBean,
        BaseViewHolder> {
    public RecycleView1Adapter(Context context,
                               List<ViewpagerBotton2Bean.MyStudyCourseInfoBean.HaveStudyTimeCourseInfoBean> list) {
        super(R.layout.item_viewpager1, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ViewpagerBotton2Bean.MyStudyCourseInfoBean.HaveStudyTimeCourseInfoBean item) {
        CircleImageView circleImageView = holder.getView(R.id.civ);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_range = holder.getView(R.id.tv_range);
        ImageView mIvPlayFun = holder.getView(R.id.iv_play_fun);

        tv_time.setText(item.getStudyTime());
        tv_title.setText(item.getCourseName());
        String courseType = item.getCourseType();
        // Only the course type string "16" gets the 适用范围 prefix; calling equals on the literal
        // means a null type falls to the plain branch.
        if ("16".equals(courseType)) {
            tv_range.setText("适用范围:" + item.getCourseDesc());
        } else {
            tv_range.setText(item.getCourseDesc());
        }

        mIvPlayFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemMoreListener != null) {
                    // The tapped button itself is passed as the view argument, along with this
                    // row's id and type.
                    itemMoreListener.OnClick(mIvPlayFun, item.getCourseId(), item.getCourseType());
                }
            }
        });
        // With no teacher image URL, a built-in image is chosen instead: default_ziliao for type
        // "16" and default_course for any other type. skipMemoryCache(true) makes Glide bypass its
        // memory cache for every one of these loads.
        if (TextUtils.isEmpty(item.getTeacherImageUrl())) {
            if ("16".equals(courseType)) {
                Glide.with(mContext).load(R.drawable.default_ziliao).skipMemoryCache(true).into(circleImageView);
            } else {
                Glide.with(mContext).load(R.drawable.default_course).skipMemoryCache(true).into(circleImageView);
            }
        } else {
            Glide.with(mContext).load(item.getTeacherImageUrl()).skipMemoryCache(true).into(circleImageView);
        }
    }

    private ItemMoreListener itemMoreListener;

    public void setItemMoreListener(ItemMoreListener itemMoreListener) {
        this.itemMoreListener = itemMoreListener;
    }

    public interface ItemMoreListener {
        void OnClick(View view, String courseId, String courseType);
    }
}
