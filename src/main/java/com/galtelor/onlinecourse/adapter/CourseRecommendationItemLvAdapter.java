/*
 * Feeds the inner ListView of one recommendation group, with one row per CourseInfoBean, reusing
 * rows through a Holder kept in each view's tag. getView binds the icon, title, sign-up count and
 * price, plus a label chosen from the special type. It then makes the whole row open
 * CourseDetailV3Activity with that course's id. CourseRecommendationLvAdapter creates one of these
 * adapters for each group row.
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
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseRecommendationItemLvAdapter extends BaseAdapter {
    /**
     * The constructor overwrites this initial list with its argument, so the field can still be
     * null; getCount treats null as zero rows.
     */
    List<CourseInfoBean> list =new ArrayList<>();
    Context mContext;

    public CourseRecommendationItemLvAdapter(List<CourseInfoBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Child views are inflated and cached only for a fresh row; a reused row reads its Holder
        // back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_recommendation_item, null);


            holder.course_icon_img = (ImageView) convertView.findViewById(R.id.course_icon_img);
            holder.course_title_tv = (TextView) convertView.findViewById(R.id.course_title_tv);
            holder.person_count_tv = (TextView) convertView.findViewById(R.id.person_count_tv);
            holder.price_tv = (TextView) convertView.findViewById(R.id.price_tv);
            holder.isbroadcast_tv = (TextView) convertView.findViewById(R.id.liva_broadcast_tv);
            holder.specialName_tv = (TextView) convertView.findViewById(R.id.specialName);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Every shown field is rewritten here, so a reused row shows only this course.
        final CourseInfoBean courseInfoBean = list.get(position);
        ImageLoaderUtil.getInstance().loadCircleImageUrl(mContext,courseInfoBean.getFirstImage(), R.drawable.icon_default_course,holder.course_icon_img);

        holder.course_title_tv.setText(courseInfoBean.getCourseName());
        holder.person_count_tv.setText(courseInfoBean.getPersonCount());
        holder.price_tv.setText("¥"+courseInfoBean.getPrice());

        // A special type of "1" picks 热门课程; null or any other value picks 直播好课.
        if(courseInfoBean.getSpecialType() != null && "1".equals(courseInfoBean.getSpecialType())){
            holder.specialName_tv.setText("热门课程");
        }else{
            holder.specialName_tv.setText("直播好课");
        }

        // The listener sits on the whole row and is replaced on each bind. The context must be an
        // Activity that has a parent activity, since the slide transition is applied through
        // getParent().
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailV3Activity.class);
                intent.putExtra("courseId", courseInfoBean.getCourseId());
                mContext.startActivity(intent);
                ((Activity) mContext).getParent().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
        return convertView;
    }


    /**
     * Static, so holders keep no reference to the adapter; each one is stored in its row's tag.
     */
    static class Holder {
        ImageView course_icon_img;
        TextView course_title_tv;
        TextView person_count_tv;
        TextView price_tv;
        TextView isbroadcast_tv;
        TextView specialName_tv;
    }

}
