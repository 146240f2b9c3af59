/*
 * Backs a grid of course cover images. Each cell loads the course's first image through
 * ImageLoaderUtil, falling back to icon_default_course, and a tap opens CourseDetailV3Activity for
 * that course with a slide-in-from-right transition. The list is held by reference and swapped
 * through setData, which triggers a redraw.
 */
package com.galtelor.onlinecourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.view.RoundImageView;

import java.util.List;

public class StoreCourseGridViewAdapter extends BaseAdapter {
    private List<CourseInfoBean> list;
    private Context mContext;

    public StoreCourseGridViewAdapter(List<CourseInfoBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A cell is inflated only when no recycled view is offered, and its image view is cached
        // in a Holder stored as the tag. Recycled cells reuse that holder.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_course, null);
            holder.course_icon_img = convertView.findViewById(R.id.course_icon_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final CourseInfoBean courseInfoBean = list.get(position);
        ImageLoaderUtil.getInstance().loadCircleImageUrl(mContext, courseInfoBean.getFirstImage(), R.drawable.icon_default_course, holder.course_icon_img);

        // The listener is replaced on every bind so it captures this position's bean, not the bean
        // the recycled cell showed before.
        holder.course_icon_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailV3Activity.class);
                intent.putExtra("courseId", courseInfoBean.getCourseId());
                // The cast below requires mContext to be an Activity. The transition is applied
                // right after startActivity so it affects this launch.
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.in_from_right,
                        R.anim.out_to_left);
            }
        });
        return convertView;
    }

    /**
     * Stores the caller's list object itself, so getData returns that same object.
     */
    public void setData(List<CourseInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CourseInfoBean> getData() {
        return list;
    }

    class Holder {
        RoundImageView course_icon_img;
    }
}
