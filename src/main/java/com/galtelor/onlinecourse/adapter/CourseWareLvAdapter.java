/*
 * Feeds a ListView of four courseware sections, each with a title bar, an arrow image and a nested
 * list backed by CourseWareDetailLvAdapter. Tapping the title bar folds or unfolds the nested list
 * and swaps the arrow, and tapping a nested row opens CourseDetailV3Activity. Row views are reused
 * through a Holder kept on the tag.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;

import java.util.List;

public class CourseWareLvAdapter extends BaseAdapter {

    private List<String> list;
    Context mContext;

    public CourseWareLvAdapter(List<String> list, Context mContext) {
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
        // A constant four rows, whatever list is passed.
        return 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_ware, null);
            holder.mCourseWareDetailLv = (ListView) convertView.findViewById(R.id.course_ware_detail_lv);
            holder.mCourseWareTitleLl = (LinearLayout) convertView.findViewById(R.id.course_ware_title_ll);
            holder.mDownUpImg = (ImageView) convertView.findViewById(R.id.down_up_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // A new detail adapter is attached on every bind; passing null works because that adapter
        // has a fixed count and never reads its list.
        holder.mCourseWareDetailLv.setAdapter(new CourseWareDetailLvAdapter(null, mContext));
        // This final copy lets the anonymous listener reach this row's views.
        final Holder finalHolder = holder;
        holder.mCourseWareTitleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fold state lives only in the nested list's visibility: VISIBLE turns to GONE
                // with icon_teacher_list_up, and anything else turns to VISIBLE with
                // icon_teacher_list_down. getView never resets it, so a reused row keeps the state
                // it had.
                if (finalHolder.mCourseWareDetailLv.getVisibility() == View.VISIBLE) {
                    finalHolder.mCourseWareDetailLv.setVisibility(View.GONE);
                    finalHolder.mDownUpImg.setBackgroundResource(R.drawable.icon_teacher_list_up);
                } else {
                    finalHolder.mCourseWareDetailLv.setVisibility(View.VISIBLE);
                    finalHolder.mDownUpImg.setBackgroundResource(R.drawable.icon_teacher_list_down);

                }
            }
        });

        // The nested position is not used, so any detail row opens the same activity.
        holder.mCourseWareDetailLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mContext.startActivity(new Intent(mContext, CourseDetailV3Activity.class).putExtra("",""));
            }
        });
        return convertView;
    }

    /**
     * Caches the row's nested list, title bar and arrow image.
     */
    class Holder {
        ListView mCourseWareDetailLv;
        LinearLayout mCourseWareTitleLl;
        ImageView mDownUpImg;


    }

}
