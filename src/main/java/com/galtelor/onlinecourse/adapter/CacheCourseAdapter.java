/*
 * Lists videos cached on the device with a name, a duration and a size. Delete and play taps go
 * back to the host together with the row position and the video's stored address. The host loads
 * data through setData, which copies it into the adapter's own list. Each holder keeps the address
 * of the row it last bound in url, and the click handlers read it when they fire.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.LocalVideoBean;

import java.util.ArrayList;
import java.util.List;

public class CacheCourseAdapter extends RecyclerView.Adapter<CacheCourseAdapter.MyHolder> {

    private Context mContext;
    private List<LocalVideoBean> videoBeans = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private OnDeleteClickLister mDeleteClickListener;
    private OnPlayClickListener mPlayClickListener;

    public CacheCourseAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_cache_course, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Delete and play listeners are attached only once per holder, so the position lives in a
        // tag that is updated on each bind and read at click time.
        holder.deleteRv.setTag(position);
        if (!holder.deleteRv.hasOnClickListeners()) {
            holder.deleteRv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag(),holder.url);
                    }
                }
            });
        }
        holder.cacheCoursePlay.setTag(position);
        if (!holder.cacheCoursePlay.hasOnClickListeners()) {
            holder.cacheCoursePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPlayClickListener != null) {
                        mPlayClickListener.onPlayClick(view, (Integer) view.getTag(),holder.url);
                    }
                }
            });
        }
        // The name's listener is replaced on every bind instead of being guarded, and it fires the
        // same play callback as the play icon.
        holder.cacheCourseName.setTag(position);
        holder.cacheCourseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlayClickListener != null) {
                    mPlayClickListener.onPlayClick(view, (Integer) view.getTag(),holder.url);
                }
            }
        });
        holder.cacheCourseTime.setText(videoBeans.get(position).getVideoTime());
        String videoName = videoBeans.get(position).getVideoName();
        // The shown name drops everything from the second-to-last underscore on; for example,
        // "intro_part1_720p.mp4" becomes "intro_part1" and then "intro". Names must contain at
        // least two underscores, otherwise lastIndexOf returns -1 and substring throws.
        String subString = videoName.substring(0, videoName.lastIndexOf("_"));
        String subString2 = subString.substring(0, subString.lastIndexOf("_"));
        holder.cacheCourseName.setText(subString2);
        holder.cacheCourseSize.setText(videoBeans.get(position).getVideoSize());
        // The address is stored for the click handlers above, which read it when tapped rather
        // than when bound.
        holder.url = videoBeans.get(position).getVideoAdderss();
    }

    /**
     * A null list is ignored and keeps the current rows. Otherwise the contents are copied, so
     * later changes to the caller's list do not reach the adapter until setData is called again.
     */
    public void setData(List<LocalVideoBean> datas) {
        if (datas != null) {
            videoBeans.clear();
            videoBeans.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return videoBeans.size();
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public void setOnPlayClickListener(OnPlayClickListener mPlayClickListener) {
        this.mPlayClickListener = mPlayClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        RelativeLayout deleteRv;
        TextView cacheCourseTime;
        TextView cacheCourseName;
        TextView cacheCourseSize;
        ImageView cacheCoursePlay;
        String url;

        public MyHolder(View itemView) {
            super(itemView);
            cacheCourseTime = (TextView) itemView.findViewById(R.id.cache_course_time);
            cacheCourseName = (TextView) itemView.findViewById(R.id.cache_course_name);
            cacheCourseSize = (TextView) itemView.findViewById(R.id.cache_course_size);
            cacheCoursePlay = (ImageView) itemView.findViewById(R.id.cache_course_play);
            deleteRv = (RelativeLayout) itemView.findViewById(R.id.delete_rv);

        }
    }
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position, String url);
    }
    public interface OnPlayClickListener {
        void onPlayClick(View view,int position,String url);
    }
}
