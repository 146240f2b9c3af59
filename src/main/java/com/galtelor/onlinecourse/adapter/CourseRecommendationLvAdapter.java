/*
 * Feeds a ListView of recommendation groups, where each row shows the group's name above an inner
 * ListView of its courses. getView caches the row's two views in a Holder on the row's tag. On
 * every bind it builds a new CourseRecommendationItemLvAdapter from the group's getSpecialList, so
 * a reused row shows only its current group's courses.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.SpecialCourseBean;

import java.util.ArrayList;
import java.util.List;

public class CourseRecommendationLvAdapter extends BaseAdapter {
    List<SpecialCourseBean> list = new ArrayList<>();
    Context mContext;

    public CourseRecommendationLvAdapter(List<SpecialCourseBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {

        // A null list, which the constructor may store, gives zero rows.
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
        // Only a fresh row is inflated; a reused one gets its Holder from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_recommendation, null);
            holder.course_recommendation_item_tv = (TextView) convertView.findViewById(R.id.course_recommendation_item_tv);
            holder.course_recommendation_item_lv = (ListView) convertView.findViewById(R.id.course_recommendation_item_lv);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        SpecialCourseBean specialCourseBean = list.get(position);
        holder.course_recommendation_item_tv.setText(specialCourseBean.getSpecialName());

        // The inner adapter is rebuilt on every bind instead of updated in place, and it treats a
        // null course list as empty.
        CourseRecommendationItemLvAdapter courseRecommendationItemLvAdapter = new CourseRecommendationItemLvAdapter(specialCourseBean.getSpecialList(), mContext);
        holder.course_recommendation_item_lv.setAdapter(courseRecommendationItemLvAdapter);


        return convertView;
    }

    class Holder {
        TextView course_recommendation_item_tv;
        ListView course_recommendation_item_lv;
    }

}
