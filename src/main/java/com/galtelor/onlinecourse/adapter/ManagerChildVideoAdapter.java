/*
 * Shows each course video by its name in item_manager_child_video. When the function icon is
 * tapped, it reports the row's layout position and the video id to the listener set through
 * setOnManagerListener. Without a listener the tap is ignored.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ManagerChildVideoBean;

import java.util.List;

public class ManagerChildVideoAdapter extends BaseQuickAdapter<ManagerChildVideoBean.CourseVideoListBean, BaseViewHolder> {
    private OnManagerListener listener;
    private Context context;

    public ManagerChildVideoAdapter(Context context, List<ManagerChildVideoBean.CourseVideoListBean> videoList) {
        super(R.layout.item_manager_child_video, videoList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerChildVideoBean.CourseVideoListBean item) {
        TextView name_tv = helper.getView(R.id.tv_name);
        ImageView func_iv = helper.getView(R.id.iv_func);

        name_tv.setText(item.getVideoName());
        // The listener field is read at tap time, so a listener registered after binding still
        // gets taps; the reported id comes from the item captured at this bind.
        func_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onManagerListener(helper.getLayoutPosition(), item.getVideoId());
                }
            }
        });
    }

    public void setOnManagerListener(OnManagerListener listener){
        this.listener = listener;
    }

    public interface OnManagerListener{
        void onManagerListener(int position, String videoId);
    }
}
