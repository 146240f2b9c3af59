/*
 * Builds tag chips for an AdapterView-style BaseAdapter from a list that can hold several bean
 * types. getView reuses row views through a ViewHolder stored as each view's tag, then chooses the
 * styling from the item's runtime type. Label beans take their text and background colors from
 * their own color strings and fall back to fixed colors when that fails. Comment tag beans show a
 * name with a count and are styled by their selected flag. Data arrives through addAll, addaddAll
 * or clearAndAddAll, and each ends in notifyDataSetChanged.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.addressbook.lveducation.base.util.ScreenUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoDetailBean;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.home.util.OnInitSelectedPosition;
import com.galtelor.onlinecourse.module_study.studytab.model.HomeColumnLiveBean;
import com.galtelor.onlinecourse.result.CommentTopTagResultBean;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    /**
     * The list is created once and is only appended to or cleared, never replaced. The type
     * parameter is not checked when items are added, so getView sorts items with instanceof.
     */
    private final List<T> mDataList;
    private final Context mContext;
    private LayoutInflater mInflater;

    public TagAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = new ArrayList<T>();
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
        // The id is just the position, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Because no parent is passed, layout parameters declared on the layout's root are not
            // applied to the inflated view.
            convertView = mInflater.inflate(R.layout.home_lesson_tag_grid_item_layout, null);
            viewHolder.tag_text = (TextView) convertView.findViewById(R.id.tag_text);
            viewHolder.tag_background = (RelativeLayout) convertView.findViewById(R.id.tag_background);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        T tag = mDataList.get(position);
        // The logo is hidden on every bind so that a recycled view which showed a BjyTagListBean
        // logo does not carry it over. Only the BjyTagListBean branches make it visible again. An
        // item matching none of the branches keeps the text, colors and padding the recycled view
        // already had.
        viewHolder.logo.setVisibility(View.GONE);


        // Each color is parsed inside its own try block, so a color string that Color.parseColor
        // rejects, or any other exception while setting it, falls back to a fixed default without
        // affecting the other color.
        if (tag instanceof LessonSetListBean.LessonLabelListBean) {
            viewHolder.tag_text.setText(((LessonSetListBean.LessonLabelListBean) tag).getLabelName());
            try {
                viewHolder.tag_text.setTextColor(Color.parseColor(((LessonSetListBean.LessonLabelListBean) tag).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                // The background drawable comes from LessonTagGridAdapter and is built from the
                // bean's label color. Any exception swaps in a fixed default color with the same
                // other arguments.
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((LessonSetListBean.LessonLabelListBean) tag).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }
        } else if (tag instanceof CourseInfoDetailBean.CourseTagListBean) {
            viewHolder.tag_text.setText(((CourseInfoDetailBean.CourseTagListBean) tag).getLabelName());
            try {
                viewHolder.tag_text.setTextColor(Color.parseColor(((CourseInfoDetailBean.CourseTagListBean) tag).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((CourseInfoDetailBean.CourseTagListBean) tag).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }
        } else if (tag instanceof LessonSetListBean.LessonLabelListBean) {
            viewHolder.tag_text.setText(((LessonSetListBean.LessonLabelListBean) tag).getLabelName());
            try {
                viewHolder.tag_text.setTextColor(Color.parseColor(((LessonSetListBean.LessonLabelListBean) tag).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((LessonSetListBean.LessonLabelListBean) tag).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }
        } else if (tag instanceof HomeColumnLiveBean.BjyTagListBean) {
            viewHolder.logo.setVisibility(View.VISIBLE);
            viewHolder.tag_text.setText(((HomeColumnLiveBean.BjyTagListBean) tag).getLabelName());
            try {
                viewHolder.tag_text.setTextColor(Color.parseColor(((HomeColumnLiveBean.BjyTagListBean) tag).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((HomeColumnLiveBean.BjyTagListBean) tag).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }
        } else if (tag instanceof HomeColumnLiveBean.BjyTagListBean) {
            viewHolder.logo.setVisibility(View.VISIBLE);
            viewHolder.tag_text.setText(((HomeColumnLiveBean.BjyTagListBean) tag).getLabelName());
            try {
                viewHolder.tag_text.setTextColor(Color.parseColor(((HomeColumnLiveBean.BjyTagListBean) tag).getFontColor()));
            } catch (Exception e) {
                viewHolder.tag_text.setTextColor(Color.parseColor("#497FFF"));
            }
            try {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor(((HomeColumnLiveBean.BjyTagListBean) tag).getLabelColor()), true, 1));
            } catch (Exception e) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(4, Color.parseColor("#42A5F3"), true, 1));
            }
        } else if (tag instanceof CommentTopTagResultBean) {
            viewHolder.tag_text.setTextSize(14);
            // The text is the tag name followed by its count in parentheses, for example a name
            // "Helpful" with count 12 shows "Helpful(12)".
            viewHolder.tag_text.setText(((CommentTopTagResultBean) tag).getTagName() + "(" + ((CommentTopTagResultBean) tag).getTagNum() + ")");
            viewHolder.tag_background.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(5), ScreenUtil.dip2px(10), ScreenUtil.dip2px(5));
            // The selected state uses one fixed color for both the drawable and the text, and the
            // unselected state uses two other fixed colors.
            if (((CommentTopTagResultBean) tag).isSelect()) {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(360, Color.parseColor("#2D8FF0"), false, 1));
                viewHolder.tag_text.setTextColor(Color.parseColor("#2D8FF0"));
            } else {
                viewHolder.tag_background.setBackground(LessonTagGridAdapter.getRoundRectDrawable(360, Color.parseColor("#eeeeee"), false, 1));
                viewHolder.tag_text.setTextColor(Color.parseColor("#999999"));
            }
        }

        return convertView;
    }


    /**
     * Appends to the current tags rather than replacing them.
     */
    public void addAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like addAll: it appends and refreshes.
     */
    public void addaddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared first and then filled through addAll, so only one notifyDataSetChanged
     * is issued after both steps.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        addAll(datas);
    }

    class ViewHolder {
        TextView tag_text;
        RelativeLayout tag_background;
        ImageView logo;
    }

    /**
     * Answers the OnInitSelectedPosition query by parity: positions 0, 2 and 4 return true, while
     * 1 and 3 return false.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0;
    }
}
