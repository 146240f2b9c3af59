/*
 * Binds the same studied-course rows as RecycleView1Adapter: a round teacher image, name,
 * description and a play/more button whose tap reports the button, course id and course type to
 * ItemMoreListener. The difference is that only the row at layout position 0 shows a study time,
 * and every other row has that text cleared.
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

public class RecycleView2Adapter extends BaseQuickAdapter<ViewpagerBotton2Bean.MyStudyCourseInfoBean.HaveStudyTimeCourseInfoBean,
        BaseViewHolder> {

    public RecycleView2Adapter(Context context, List<ViewpagerBotton2Bean.MyStudyCourseInfoBean.HaveStudyTimeCourseInfoBean> list) {
        super(R.layout.item_viewpager1, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ViewpagerBotton2Bean.MyStudyCourseInfoBean.HaveStudyTimeCourseInfoBean item) {
        CircleImageView circleImageView = holder.getView(R.id.civ);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_range = holder.getView(R.id.tv_range);
        ImageView mIvPlayFun = holder.getView(R.id.iv_play_fun);

        tv_title.setText(item.getCourseName());
        String courseType = item.getCourseType();
        // Type "16" adds the 适用范围 prefix to the description; a null type takes the plain branch.
        if ("16".equals(courseType)) {
            tv_range.setText("适用范围:" + item.getCourseDesc());
        } else {
            tv_range.setText(item.getCourseDesc());
        }
        // Other rows clear the text explicitly, because a recycled holder last bound at position 0
        // would otherwise still show that time.
        if (holder.getLayoutPosition() == 0) {
            tv_time.setText(item.getStudyTime());
        } else {
            tv_time.setText("");
        }
        mIvPlayFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemMoreListener != null) {
                    // Sends the tapped button, the row's course id and its course type; nothing
                    // happens until a listener is set.
                    itemMoreListener.OnClick(mIvPlayFun, item.getCourseId(), item.getCourseType());
                }
            }
        });
        // An empty or null URL picks default_ziliao for type "16" and default_course otherwise;
        // Glide skips its memory cache on all three loads.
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
