/*
 * Binds the sub-course rows nested inside a course-plan row, each showing a name and a top button.
 * The button's visibility follows one flag set through isChildTop for the whole list, and its
 * image follows the item's own top flag. A tap on a button whose flag is "1" is reported through
 * OnTopChildListener, which the parent adapter forwards to its own listener.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.AddCoursePlanBean;

import java.util.List;

public class CoursePlanChildAdapter extends BaseQuickAdapter<AddCoursePlanBean.AllCourseListBean.SubCourseInfoBean, BaseViewHolder> {
    private boolean childTop = false;
    private OnTopChildListener listener;

    public CoursePlanChildAdapter(Context context, List<AddCoursePlanBean.AllCourseListBean.SubCourseInfoBean> data) {
        super(R.layout.item_course_plan_child, data);
    }

    /**
     * Sets the flag for all rows and rebinds them; the parent calls it right after attaching this
     * adapter.
     */
    public void isChildTop(boolean isTop) {
        this.childTop = isTop;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddCoursePlanBean.AllCourseListBean.SubCourseInfoBean item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        ImageView mImgTop = helper.getView(R.id.img_top);

        mTvName.setText(item.getCourseName());

        // Visibility and image are both set on every bind, so a reused view never keeps another
        // item's state.
        if (childTop){
            mImgTop.setVisibility(View.VISIBLE);
        }else {
            mImgTop.setVisibility(View.GONE);
        }

        //置顶
        if (item.getTopFlag().equals("1")) {
            // getTopFlag must not be null; "1" selects weizhiding and anything else selects
            // yizhiding.
            mImgTop.setImageResource(R.drawable.weizhiding);
        } else {
            mImgTop.setImageResource(R.drawable.yizhiding);
        }
        mImgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only when a listener is set and the flag is "1", passing the
                // sub-course's own id, type and name.
                if (listener != null) {
                    if (item.getTopFlag().equals("1")) {
                        listener.onTopChildListener(item.getCourseId(), item.getProductType(), item.getCourseName());
                    }
                }
            }
        });
    }

    public void setOnTopChildListener(OnTopChildListener listener) {
        this.listener = listener;
    }

    public interface OnTopChildListener {
        void onTopChildListener(String courseId, String productType, String courseName);
    }
}
