/*
 * Binds a RecyclerView list of course-plan entries, each with a name, a type icon, a top button
 * and a nested list of sub-courses shown by CoursePlanChildAdapter. One adapter-wide flag, set
 * through isTop, drives every row at once. It shows or hides the top buttons and nested lists
 * here, and it is pushed into each child adapter. Taps on a top button, whether in a row or in its
 * nested list, reach one OnTopListener with the course id, product type and name. Rows whose
 * productType is "20" also let the user fold and unfold their nested list by tapping the type
 * icon.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.AddCoursePlanBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.List;

public class CoursePlanAdapter extends BaseQuickAdapter<AddCoursePlanBean.AllCourseListBean, BaseViewHolder> {
    /**
     * Shared by all rows and read on every convert, so a change only takes effect once isTop
     * triggers a rebind.
     */
    private boolean top = false;
    private OnTopListener listener;
    public CoursePlanAdapter(Context context, List<AddCoursePlanBean.AllCourseListBean> data) {

        super(R.layout.item_course_plan, data);
    }

    /**
     * Sets the flag and rebinds every row. For example, isTop(true) shows each top button and
     * nested list, and sets the zhankai arrow on productType "20" rows.
     */
    public void isTop(boolean isTop) {
        this.top = isTop;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddCoursePlanBean.AllCourseListBean item) {
        ImageView mImgType = helper.getView(R.id.img_type);
        ImageView img_bu = helper.getView(R.id.img_button);
        TextView mTvName = helper.getView(R.id.tv_name);
        ImageView mImgTop = helper.getView(R.id.img_top);

        MaxRecyclerView mItemRecycleView = helper.getView(R.id.item_recycleView);

        //显示置顶
        if (item.getTopFlag().equals("1")) {
            // getTopFlag must not be null, because equals is called on it; a flag of "1" selects
            // weizhiding and any other value selects yizhiding.
            mImgTop.setImageResource(R.drawable.weizhiding);
        } else {
            mImgTop.setImageResource(R.drawable.yizhiding);
        }

        mTvName.setText(item.getCourseName());

        // Captured by the type-icon listener below, so each tap tests this row's own type.
        final String productType = item.getProductType();

        //显示产品类型
        if (!"20".equals(productType)) {
            // Only productType "20" rows get the fold arrow; other rows show danguige and ignore
            // taps on the icon.
            mImgType.setImageResource(R.drawable.danguige);
        } else {
            // Follows the top flag, which decides the nested list's visibility below, so the arrow
            // matches the list's state after this bind.
            if (top) {
                mImgType.setImageResource(R.drawable.zhankai);
            } else {
                mImgType.setImageResource(R.drawable.shouqi);
            }
        }

        // Visibility comes from the shared flag alone, so any fold made through the type icon is
        // reset on the next bind.
        if (top){
            mImgTop.setVisibility(View.VISIBLE);
            mItemRecycleView.setVisibility(View.VISIBLE);
        }else{
            mImgTop.setVisibility(View.GONE);
            mItemRecycleView.setVisibility(View.GONE);
        }

        //置顶
        mImgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires only when a listener is set and the row's flag is "1"; taps
                // on a button showing yizhiding do nothing.
                if (listener != null) {
                    if (item.getTopFlag().equals("1")) {
                        listener.onTopListener(item.getCourseId(), item.getProductType(),item.getCourseName());
                    }
                }
            }
        });

        //点击展开
        mImgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("20".equals(productType)) {
                    // Toggles from the nested list's current visibility rather than from stored
                    // state, and keeps the arrow in step: VISIBLE becomes GONE with shouqi, and
                    // anything else becomes VISIBLE with zhankai.
                    if (mItemRecycleView.getVisibility() == View.VISIBLE) {
                        mImgType.setImageResource(R.drawable.shouqi);
                        mItemRecycleView.setVisibility(View.GONE);
                    } else {
                        mImgType.setImageResource(R.drawable.zhankai);
                        mItemRecycleView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        List<AddCoursePlanBean.AllCourseListBean.SubCourseInfoBean>
                subCourseInfo = item.getSubCourseInfo();
        // A new child adapter and layout manager are created on every bind, so a recycled row
        // never keeps another entry's sub-courses. The context passed here is the mContext
        // inherited from BaseQuickAdapter, not the one given to this adapter's constructor.
        CoursePlanChildAdapter childAdapter = new CoursePlanChildAdapter(mContext, subCourseInfo);
        mItemRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mItemRecycleView.setAdapter(childAdapter);
        // Must follow setAdapter: it copies the shared flag into the child and rebinds it, so the
        // child's top buttons match this row.
        childAdapter.isChildTop(top);

        // Forwards child taps to the same OnTopListener, so the caller handles top requests from
        // both levels in one place; nothing happens while no listener is set.
        childAdapter.setOnTopChildListener(new CoursePlanChildAdapter.OnTopChildListener() {
            @Override
            public void onTopChildListener(String courseId, String productType, String courseName) {
                if (listener!= null){
                    listener.onTopListener(courseId, productType, courseName);
                }
            }
        });
    }

    /**
     * Can be set at any time, because the click handlers read the field when tapped, not when
     * bound.
     */
    public void setOnTopListener(OnTopListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the course id, product type and name of the entry whose top button was tapped.
     */
    public interface OnTopListener {
        void onTopListener(String courseId, String productType, String courseName);
    }
}
