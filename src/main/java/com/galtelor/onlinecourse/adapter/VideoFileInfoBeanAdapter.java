/*
 * Feeds a list widget with one text row per video file of a course, reusing row views through a
 * Holder stored in each view's tag. Tapping a name starts playback in the hosting
 * CourseVideoDetailActivity, so the context passed in must be that activity. setData replaces the
 * backing list and redraws.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.course.CourseVideoDetailActivity;

import java.util.List;

public class VideoFileInfoBeanAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, not copied. It may be null, which getCount treats as empty.
     */
    private List<CourseInfoBean.VideoFileInfoBean> list;
    Context mContext;
    private String videoId="";

    public VideoFileInfoBeanAdapter(List<CourseInfoBean.VideoFileInfoBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CourseInfoBean.VideoFileInfoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The first use of a row view builds the holder and stores it in the tag. Later reuses
        // read the holder back instead of searching the layout again.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_catalog, null);
            holder.line_view = convertView.findViewById(R.id.line_view);
            holder.video_name_tv= convertView.findViewById(R.id.video_name_tv);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        // The original file name is preferred. The new file name is used when the original is null
        // or empty.
        if (list.get(position).getOrgFileName()!=null&&list.get(position).getOrgFileName().length()>0){
            holder.video_name_tv.setText(list.get(position).getOrgFileName());
        }else{
            holder.video_name_tv.setText(list.get(position).getNewFileName());
        }

        holder.video_name_tv.setTextColor(mContext.getResources().getColor(R.color.tc_333333));

        // A new listener is set on every bind, so a reused row always acts on its current
        // position.
        holder.video_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null URL shows a toast instead of playing. The cast throws ClassCastException
                // if mContext is any other kind of context.
                if (list.get(position).getFileUrl()!=null){

                    CourseInfoBean.VideoFileInfoBean bean = list.get(position);

                    ((CourseVideoDetailActivity)mContext).playVideo(bean.getFileUrl(),bean.getNewFileName(),bean.getVideoId());
                }else{
                    Toast.makeText(mContext,"暂无视频可播放",Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }

    public void setData(List<CourseInfoBean.VideoFileInfoBean> data){
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Stores the id and redraws every row.
     */
    public void setPlayVideo(String videoId){
        this.videoId = videoId;
        notifyDataSetChanged();
    }


    class Holder {
        View line_view;
        TextView video_name_tv;
    }
}
