/*
 * Binds live-course entries into rows of a BaseQuickAdapter list, showing the course name, a
 * status line, a teacher photo and a more button. For each item, convert chooses a "live now" or
 * "starting soon" look from the live status and loads the images with Glide. It also wires the
 * more button to the ItemMoreListener if one has been set.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MyCourseLiveBean;

import java.util.List;

public class ViewpagerBottom1Adapter extends BaseQuickAdapter<MyCourseLiveBean.LiveCourseListBean, BaseViewHolder> {
    private ItemMoreListener itemMoreListener;

    /**
     * The context argument is not stored. The Glide calls below use the base adapter's mContext.
     */
    public ViewpagerBottom1Adapter(Context context, List<MyCourseLiveBean.LiveCourseListBean> dataList) {
        super(R.layout.item_viewpager1_bottom, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCourseLiveBean.LiveCourseListBean item) {
        RoundedImageView riv = helper.getView(R.id.riv);
        TextView tvPlayTitle = helper.getView(R.id.tv_play_title);
        TextView tvPlayTime = helper.getView(R.id.tv_play_time);
        TextView tvPlayContent = helper.getView(R.id.tv_play_content);
        ImageView ivPlayStatus = helper.getView(R.id.iv_play_status);
        final ImageView mIvPlayFun = helper.getView(R.id.iv_play_fun);

        // With no listener set, taps on the more button do nothing. The tapped view is passed
        // along with the item's course id and type.
        mIvPlayFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemMoreListener != null) {
                    itemMoreListener.OnClick(mIvPlayFun, item.getCourseId(), item.getCourseType());
                }
            }
        });

        tvPlayTitle.setText(item.getCourseName());

        // Only the exact string "1" counts as live. Null or any other value takes the upcoming
        // branch, which also shows the start time.
        if ("1".equals(item.getLiveStatus())) {
            tvPlayTime.setVisibility(View.GONE);
            tvPlayContent.setText(item.getVideoName());
            // DiskCacheStrategy.RESOURCE keeps the decoded image on disk, so the status icon is
            // not decoded again for every row.
            Glide.with(mContext).load(R.drawable.playnow)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivPlayStatus);
        } else {
            tvPlayTime.setVisibility(View.VISIBLE);
            tvPlayTime.setText("开播时间: " + item.getLiveTime());
            tvPlayContent.setText("即将开播: " + item.getVideoName());
            Glide.with(mContext).load(R.drawable.weikaibo)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivPlayStatus);
        }

        // The placeholder shows while the photo loads. The memory cache is skipped, so each bind
        // reads from the disk cache or the network.
        Glide.with(mContext).load(item.getTeacherImage()).placeholder(R.drawable.icon_no_user).skipMemoryCache(true).into(riv);
    }

    public interface ItemMoreListener {
        void OnClick(View v, String courseId, String courseType);
    }

    public void setItemMoreListener(ItemMoreListener itemMoreListener) {
        this.itemMoreListener = itemMoreListener;
    }
}
