/*
 * Shows a list of video file entries as rows, each labelled with a file name and coloured by
 * whether its id matches the currently playing video. Rows are inflated once and then recycled
 * through a Holder kept in the view's tag. setData swaps the backing list and setPlayVideo changes
 * the highlighted id, and each call redraws the list.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoBean;

import java.util.List;

public class VideoCatalogLvAdapter extends BaseAdapter {

    Context mContext;
    private List<CourseInfoBean.VideoFileInfoBean> list;
    /**
     * Id of the entry drawn in the highlight colour, changed only through setPlayVideo.
     */
    private String videoId = "";

    public VideoCatalogLvAdapter(List<CourseInfoBean.VideoFileInfoBean> list, Context mContext) {
        super();
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public CourseInfoBean.VideoFileInfoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;
        // A new row inflates the layout and stores its Holder as the tag, while a reused row reads
        // that Holder back instead of looking up its views again.
        if (convertView == null) {
            holder = new Holder();

            view = LayoutInflater.from(mContext).inflate(R.layout.item_video_catalog, null);
            holder.line_view = view.findViewById(R.id.line_view);
            holder.video_name_tv = (TextView) view.findViewById(R.id.video_name_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) convertView.getTag();
        }

        // Recycled rows keep their old visibility, so both branches set it, and only the first row
        // shows the line view.
        if (position == 0) {
            holder.line_view.setVisibility(View.VISIBLE);
        } else {
            holder.line_view.setVisibility(View.GONE);
        }

        // Uses the original file name and falls back to the new file name when the original is
        // null or empty.
        if (list.get(position).getOrgFileName() != null && list.get(position).getOrgFileName().length() > 0) {
            holder.video_name_tv.setText(list.get(position).getOrgFileName());
        } else {
            holder.video_name_tv.setText(list.get(position).getNewFileName());
        }

        // Both colours are set explicitly so a reused row does not keep the previous row's
        // highlight.
        if (list.get(position).getVideoId().equals(videoId)) {
            holder.video_name_tv.setTextColor(mContext.getResources().getColor(R.color.tc_5599FE));
        } else {
            holder.video_name_tv.setTextColor(mContext.getResources().getColor(R.color.tc_333333));
        }

        return view;
    }


    public void setData(List<CourseInfoBean.VideoFileInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setPlayVideo(String videoId) {
        this.videoId = videoId;
        notifyDataSetChanged();
    }


    class Holder {
        TextView video_name_tv;
        View line_view;
    }

}
