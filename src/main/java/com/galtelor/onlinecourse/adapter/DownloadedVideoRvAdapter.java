/*
 * Lists videos already stored on the device and switches between a play mode and a
 * delete-selection mode, chosen by the flag passed to setData. In play mode a tap opens
 * CourseVideoDetailActivity with the video's course id and local address, then finishes the
 * activities tracked by ActivityManager2. In selection mode each row shows a checkbox, and a tap
 * flips the bean's checked flag and recounts every checked bean to update the delete label
 * supplied by the caller. Checked state lives on the LocalVideoBean objects, so init restores it
 * on each bind.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.LocalVideoBean;
import com.galtelor.onlinecourse.course.ActivityManager2;
import com.galtelor.onlinecourse.course.CourseVideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载列表
 */
public class DownloadedVideoRvAdapter extends RecyclerView.Adapter<DownloadedVideoRvAdapter.ViewHolder> {

    private Context mContext;
    private List<LocalVideoBean> videoBeans = new ArrayList<>();
    private TextView delete_tv;
    /**
     * True while rows are in delete-selection mode; it is set only through setData and read by
     * both init and the tap handler.
     */
    private boolean isClick;

    public DownloadedVideoRvAdapter(Context context, TextView delete_tv) {
        this.delete_tv = delete_tv;
        this.mContext = context;
    }

    public void setData(List<LocalVideoBean> strings, boolean isVisibility) {
        // A null list changes nothing, not even the mode flag, because isClick is only updated
        // inside this branch.
        if (strings != null) {
            videoBeans.clear();
            videoBeans.addAll(strings);
            isClick = isVisibility;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_downloaded_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(videoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return videoBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LocalVideoBean bean;
        private TextView mVideoName;
        private TextView mVideoSize;
        private CheckBox downloaded_checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            mVideoName = (TextView) itemView.findViewById(R.id.video_name);
            mVideoSize = (TextView) itemView.findViewById(R.id.video_size);
            downloaded_checkbox = (CheckBox) itemView.findViewById(R.id.downloaded_checkbox);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClick) {
                        //进入详情播放界面
                        Intent intent = new Intent(mContext, CourseVideoDetailActivity.class);
                        intent.putExtra("courseId", bean.getcourseId());
                        intent.putExtra("fromcourse", "true");
                        intent.putExtra("localUrl", bean.getVideoAdderss());
                        mContext.startActivity(intent);
                        // Called after startActivity, so the detail screen is already launched
                        // before the tracked activities are closed.
                        ActivityManager2.finishAllActivity();
                    } else {
                        //选中要删除的本地视频
                        if (downloaded_checkbox.isChecked()) {
                            downloaded_checkbox.setChecked(false);
                            bean.setChecked(false);
                        } else {
                            downloaded_checkbox.setChecked(true);
                            bean.setChecked(true);
                        }
                        // The count is rebuilt over the whole list on each tap instead of kept as
                        // a running total, so with three checked beans the label reads 删除(3).
                        int i = 0;
                        for (LocalVideoBean b: videoBeans
                             ) {
                            if (b.isChecked() !=null && b.isChecked())i++;
                        }
                        // With nothing checked, the label falls back to the plain delete text
                        // without a count.
                        if (i>0)delete_tv.setText("删除("+i+")");
                        else if (i == 0 )delete_tv.setText("删除");
                    }

                }
            });
        }

        public void init(LocalVideoBean videoBean) {
            this.bean = videoBean;
            //判断是否可被选中
            if (isClick) {
                downloaded_checkbox.setVisibility(View.VISIBLE);
                if (videoBean.isChecked() != null && videoBean.isChecked() )
                    downloaded_checkbox.setChecked(true);
                else
                    downloaded_checkbox.setChecked(false);
            } else {
                // GONE rather than INVISIBLE, so outside selection mode the checkbox takes up no
                // space.
                downloaded_checkbox.setVisibility(View.GONE);
            }
            // Shows the name after its first underscore; a name with no underscore is shown whole.
            mVideoName.setText(videoBean.getVideoName().substring(videoBean.getVideoName().indexOf("_") + 1));
            mVideoSize.setText("已下载 | " + videoBean.getVideoSize());
        }
    }
}
