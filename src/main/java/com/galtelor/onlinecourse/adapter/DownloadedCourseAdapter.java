/*
 * Lists downloaded courses, one row per DownloadedVideoBean, showing the course name, the number
 * of downloaded videos and their total size. setDataList replaces the adapter's list, and each
 * bind passes the bean to ViewHolder.init. Tapping a row opens DownloadedActivity and passes the
 * bean's full course name as the filePath extra.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DownloadedActivity;
import com.galtelor.onlinecourse.beans.DownloadedVideoBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadedCourseAdapter extends RecyclerView.Adapter<DownloadedCourseAdapter.ViewHolder>{
    private Context mContext;
    private List<DownloadedVideoBean> dataList = new ArrayList<>();

    public DownloadedCourseAdapter(Context context){
        this.mContext = context;
    }

    public void setDataList(List<DownloadedVideoBean> beanList){
        if (beanList!=null){
            this.dataList.clear();
            this.dataList.addAll(beanList);
            this.notifyDataSetChanged();
        }else{
            // A null list leaves the adapter empty.
            this.dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cache_manage_finish,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private DownloadedVideoBean bean;

        private TextView mCourseName,mVideoNum,mVideoSize;

        public ViewHolder(View itemView) {
            super(itemView);
            mCourseName = (TextView) itemView.findViewById(R.id.tv_courseName);
            mVideoNum = (TextView) itemView.findViewById(R.id.download_num);
            mVideoSize = (TextView) itemView.findViewById(R.id.download_size);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The full course name is sent, not the shortened text shown in the row.
                    intent.putExtra("filePath",bean.getCourseName());
                    intent.setClass(mContext, DownloadedActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
        public void init(DownloadedVideoBean videoBean){
            this.bean = videoBean;
            // Shows the text after the last underscore, so 12_Java_Basics becomes Basics; without
            // an underscore lastIndexOf gives -1 and the whole name is kept.
            mCourseName.setText(videoBean.getCourseName().substring(videoBean.getCourseName().lastIndexOf("_")+1));
            mVideoNum.setText("已下载" + videoBean.getDownloadNum() + " |  ");

            // The size is treated as megabytes: above 1024 it is divided into GB, so 1,536 shows
            // as 1.5GB; otherwise it is shown as MB with one decimal.
            if (videoBean.getVideoSize() > 1024) {
                mVideoSize.setText(String.format("%.1f", videoBean.getVideoSize() / 1024) + "GB");
            } else {
                mVideoSize.setText(String.format("%.1f", videoBean.getVideoSize()) + "MB");
            }
        }
    }
}
