/*
 * Feeds a ListView of courses, with one row per CourseInfoBean in the list. Each row's child views
 * are cached in a Holder stored in the row's tag, so findViewById runs only when a row is first
 * inflated. getView binds the icon, title, price and sign-up count, and makes the row container
 * open CourseDetailV3Activity with that course's id. setData swaps the whole list and asks the
 * ListView to redraw, and a null list is shown as empty.
 */
package com.galtelor.onlinecourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import java.util.List;

public class CourseLvAdapter extends BaseAdapter {

    /**
     * The constructor and setData replace this reference rather than copying it, so it may be
     * null, and getCount treats null as zero rows.
     */
    private List<CourseInfoBean> list;
    Context mContext;
    public CourseLvAdapter(List<CourseInfoBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // This null guard lets a null constructor argument or setData(null) clear the list instead
        // of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // child views are stored in a new Holder; otherwise the stored Holder is read back from
        // the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);

            holder.course_icon_img = (ImageView) convertView.findViewById(R.id.course_icon_img);
            holder.course_title_tv = (TextView) convertView.findViewById(R.id.course_title_tv);
            holder.price_tv = (TextView) convertView.findViewById(R.id.price_tv);
            holder.person_count_tv = (TextView) convertView.findViewById(R.id.person_count_tv);
            holder.container_ll = (LinearLayout) convertView.findViewById(R.id.container_ll);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Every shown field is rewritten on each call, so a reused row never keeps the previous
        // course's data.
        final CourseInfoBean courseInfoBean = list.get(position);
        ImageLoaderUtil.getInstance().loadCircleImageUrl(mContext,courseInfoBean.getFirstImage(), R.drawable.icon_default_course,holder.course_icon_img);
        holder.course_title_tv.setText(courseInfoBean.getCourseName());
        // For example, a price of 99 shows as "¥99", and the count line appends the fixed suffix
        // to the number.
        holder.price_tv.setText("¥"+courseInfoBean.getPrice());
        holder.person_count_tv.setText(courseInfoBean.getPersonCount()+"人最近报名");
        // The listener is replaced on each bind, so a recycled row opens the course it now shows.
        // The context must be an Activity, because the slide transition is applied by casting it
        // to one.
        holder.container_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailV3Activity.class);
                intent.putExtra("courseId",courseInfoBean.getCourseId()  );
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

            }
        });
        return convertView;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, so getCount and getView read the
     * new data.
     */
    public void setData(List<CourseInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Per-row cache of child views, kept in the row's tag.
     */
    class Holder {
        ImageView course_icon_img;
        TextView course_title_tv;
        TextView price_tv;
        TextView person_count_tv;
        LinearLayout container_ll;

    }

}
