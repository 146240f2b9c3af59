/*
 * ListView adapter for the user's study list. Each row shows a course icon, a product name, a
 * teacher name and a course length taken from a LessonInfo. Rows reuse their views through the
 * Holder stored in each view's tag. Tapping a row opens CourseDetailV3Activity with the course id
 * as a string and a "fromcourse" extra of "true".
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.LessonInfo;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyStudyLvAdapter extends BaseAdapter {
    /**
     * The two-argument constructor and setData both replace this by reference, so the adapter
     * shows the caller's list directly; a null list counts as zero rows.
     */
    private List<LessonInfo> list = new ArrayList<>();
    Context context;

    public MyStudyLvAdapter(Context context) {
        this.context = context;
    }

    public MyStudyLvAdapter(List<LessonInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<LessonInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, and getItemId returns 0; rows read their data straight
        // from list in getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // view is null only when no recycled row is available. The layout is then inflated and its
        // child views are cached in a Holder kept as the tag, so later calls skip findViewById.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.item_my_study, null);
            holder.course_ll = view.findViewById(R.id.course_ll);
            holder.icon_img = view.findViewById(R.id.icon_img);
            holder.course_title_tv = view.findViewById(R.id.course_title_tv);
            holder.teacher_name_tv = view.findViewById(R.id.teacher_name_tv);
            holder.study_progress_tv = view.findViewById(R.id.study_progress_tv);
            holder.liva_broadcast_tv = view.findViewById(R.id.liva_broadcast_tv);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final LessonInfo orderInfoBean = list.get(i);
        //loading course icon picture
        ImageLoaderUtil.getInstance().loadCircleImageUrl(context, orderInfoBean.getFirstImage(), R.drawable.icon_default_course, holder.icon_img);
        //set title
        holder.course_title_tv.setText(orderInfoBean.getProductName());
        holder.teacher_name_tv.setText(orderInfoBean.getTeacherName());
        //set course duration
        holder.study_progress_tv.setText(orderInfoBean.getCourseLongTime());

        // A new listener is set on every bind, so a recycled row opens the course it now shows.
        // String.valueOf makes the courseId extra a string whatever type getCourseId returns.
        holder.course_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CourseDetailV3Activity.class);
                intent.putExtra("courseId", String.valueOf(orderInfoBean.getCourseId()));
                intent.putExtra("fromcourse", "true");
                context.startActivity(intent);
            }
        });
        return view;
    }

    class Holder {
        private RoundImageView icon_img;
        private TextView course_title_tv, teacher_name_tv, study_progress_tv, liva_broadcast_tv;
        private LinearLayout course_ll;
    }
}
