/*
 * Renders a list of tag objects of several unrelated bean types as colored chips, reusing each row
 * through a ViewHolder stored in the view's tag. getView picks a branch by the item's runtime type
 * and reads that type's label text and color strings. Those strings are parsed with
 * Color.parseColor, and fixed fallback colors are used whenever parsing throws. The data changes
 * only through the add methods, and each of them triggers a full refresh.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoDetailBean;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.evaluation.model.NewLabelListBean;
import com.galtelor.onlinecourse.evaluation.model.TeacherInfoBean;
import com.galtelor.onlinecourse.home.adapter.LessonTagGridAdapter;
import com.galtelor.onlinecourse.home.util.OnInitSelectedPosition;
import com.galtelor.onlinecourse.result.CourseServiceDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter is not tied to the supported bean types; rendering is decided per item by
 * instanceof, so one list may mix types.
 */
public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    /**
     * Owned list created empty in the constructor; it changes only through the add methods below,
     * and positions index straight into it.
     */
    private final List<T> mDataList;
    private LayoutInflater mInflater;
    private final Context mContext;

    public TagAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When the list view supplies convertView it is reused, so each branch must set every property
     * again. Items matching none of the branches leave the row's text, colors and background as
     * the recycled view last had them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rowView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            rowView = mInflater.inflate(R.layout.home_lesson_tag_grid_item_layout, null);
            viewHolder.tag_text = rowView.findViewById(R.id.tag_text);
            viewHolder.tag_background = rowView.findViewById(R.id.tag_background);
            // The holder with both child views is kept in the row's tag, so a recycled row skips
            // the findViewById lookups.
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) rowView.getTag();
        }
        final T t = mDataList.get(position);
        // Each branch sets the label text, then the text color, then the background, with each
        // color in its own try. A bad text color therefore still lets the background be set, and
        // any exception while parsing selects that branch's fixed fallback color.
        if (t instanceof LessonSetListBean.LessonLabelListBean) {
            viewHolder.tag_text.setText(((LessonSetListBean.LessonLabelListBean) t).getLabelName());
            try{
                viewHolder.tag_text.setTextColor(Color.parseColor(((LessonSetListBean.LessonLabelListBean) t).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((LessonSetListBean.LessonLabelListBean) t).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }
        }else if (t instanceof CourseInfoDetailBean.CourseTagListBean) {
            viewHolder.tag_text.setText(((CourseInfoDetailBean.CourseTagListBean) t).getLabelName());
            try{
                viewHolder.tag_text.setTextColor(Color.parseColor(((CourseInfoDetailBean.CourseTagListBean) t).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((CourseInfoDetailBean.CourseTagListBean) t).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }
        } else if (t instanceof RouteInfoList.LabelList) {
            viewHolder.tag_text.setText(((RouteInfoList.LabelList) t).getLabelName());
            try{
                viewHolder.tag_text.setTextColor(Color.parseColor(((RouteInfoList.LabelList) t).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((RouteInfoList.LabelList) t).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }

            // Label id "9999" replaces the colored background set just above with a drawable
            // resource and blanks the text, so for this id only the image shows; NewLabelListBean
            // applies the same rule below.
            if ("9999".equals(((RouteInfoList.LabelList)t).getLabelId())) {
                try {
                    viewHolder.tag_background.setBackgroundResource(R.drawable.course_big_vip_icon_1);
                    viewHolder.tag_text.setText("");
                } catch (Exception e) {
                    viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true,1));
                }
            }

        } else if (t instanceof TeacherInfoBean.TeacherTag) {
            viewHolder.tag_text.setText(((TeacherInfoBean.TeacherTag) t).getLabelName());
            // Teacher tags use their own fallback pair for text and background instead of the blue
            // defaults used by most branches.
            try{
                viewHolder.tag_text.setTextColor(Color.parseColor(((TeacherInfoBean.TeacherTag) t).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#997354"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((TeacherInfoBean.TeacherTag) t).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#FAE3D2"), true, 1));
            }
        } else if (t instanceof NewLabelListBean) {
            //加载标签
            viewHolder.tag_text.setText(((NewLabelListBean) t).getLabelName());
            // Unlike the other types, NewLabelListBean takes its text color from getLabelColor and
            // its background color from getBgColor.
            try{
                viewHolder.tag_text.setTextColor(Color.parseColor(((NewLabelListBean) t).getLabelColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((NewLabelListBean) t).getBgColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }

            if ("9999".equals(((NewLabelListBean)t).getLabelId())) {
                try {
                    viewHolder.tag_background.setBackgroundResource(R.drawable.course_big_vip_icon_1);
                    viewHolder.tag_text.setText("");
                } catch (Exception e) {
                    viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true,1));
                }
            }

        } else if (t instanceof CourseServiceDetailBean.ServiceCourseListBean.TagListBean) {
            // Service-course tags read their text from getTagName, and both text and background
            // fall back to the same red.
            viewHolder.tag_text.setText(((CourseServiceDetailBean.ServiceCourseListBean.TagListBean) t).getTagName());
            try{
                viewHolder.tag_text.setTextColor(Color.parseColor(((CourseServiceDetailBean.ServiceCourseListBean.TagListBean) t).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#ff4452"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((CourseServiceDetailBean.ServiceCourseListBean.TagListBean) t).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#ff4452"), true, 1));
            }
        }
        return rowView;
    }

    /**
     * Holds only the two views that every branch writes to, and no item data, so reusing it across
     * positions carries nothing stale beyond what getView overwrites.
     */
    class ViewHolder {
        RelativeLayout tag_background;
        TextView tag_text;
    }


    /**
     * Appends after the current items and refreshes; the list must not be null, since
     * ArrayList.addAll rejects null.
     */
    public void addAll(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like addAll: it appends and refreshes.
     */
    public void addaddAll(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents by clearing and then appending through addAll, so observers get a
     * single notification once the new items are in place.
     */
    public void clearAndAddAll(List<T> list){
        mDataList.clear();
        addAll(list);
    }

    /**
     * Reports every even position as selected and every odd one as not, whatever the data: with
     * four items, positions 0 and 2 return true, and 1 and 3 return false.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0;
    }

}
