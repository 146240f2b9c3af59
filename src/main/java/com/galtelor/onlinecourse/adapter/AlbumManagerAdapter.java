/*
 * Shows the creator's courses as rows with a cover image, the course name and the creation time.
 * Taps on a row's manage button go to a host listener together with the row position and the
 * course id.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CreatorAlbumListBean;

import java.util.List;

public class AlbumManagerAdapter extends BaseQuickAdapter<CreatorAlbumListBean.CourseListBean, BaseViewHolder> {
    private Context context;

    public AlbumManagerAdapter(Context context, List<CreatorAlbumListBean.CourseListBean> datas) {
        super(R.layout.item_album_manager, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CreatorAlbumListBean.CourseListBean item) {
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.riv);
        TextView titleTv = (TextView) helper.getView(R.id.tv_title);
        TextView timeTv = (TextView) helper.getView(R.id.tv_time);
        TextView managerTv = (TextView) helper.getView(R.id.tv_manager);
        titleTv.setText(item.getCourseName());
        timeTv.setText("创建时间: " + item.getCreateTime());
        // Glide skips its memory cache here, so the cover is neither served from nor kept in
        // memory between binds.
        Glide.with(mContext).load(item.getCourseImage()).skipMemoryCache(true).into(imageView);
        managerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getLayoutPosition is read when the button is tapped, not when the row is
                    // bound, so the position matches the row's place at that moment.
                    listener.onManagerListener(helper.getLayoutPosition(), item.getCourseId());
                }
            }
        });
    }

    public interface OnManagerListener {
        void onManagerListener(int position, String id);
    }

    /**
     * Stays null until setOnManagerListener is called, and manage taps are ignored while it is
     * null.
     */
    private OnManagerListener listener;

    public void setOnManagerListener(OnManagerListener listener) {
        this.listener = listener;
    }
}
