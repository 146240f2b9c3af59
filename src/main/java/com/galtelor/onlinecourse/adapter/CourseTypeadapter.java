/*
 * Binds category chips in a RecyclerView, each showing the category name and switching between
 * selected and unselected styling according to the item's isChoose flag.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CateGoryInfoTypeBean;

import java.util.List;

public class CourseTypeadapter extends BaseQuickAdapter<CateGoryInfoTypeBean.CateGoryInfoBean, BaseViewHolder> {
    public CourseTypeadapter(Context context, List<CateGoryInfoTypeBean.CateGoryInfoBean> data) {
        super(R.layout.item_course_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CateGoryInfoTypeBean.CateGoryInfoBean item) {
        TextView mTvName = helper.getView(R.id.tv_course_type);
        mTvName.setText(item.getCateGoryName());
        // Both branches set the text colour and the background, so a reused view never keeps the
        // previous item's style: white on select_type_bg when chosen, and #666666 on
        // unselect_type_bg otherwise.
        if (item.isChoose()) {
            mTvName.setTextColor(Color.parseColor("#ffffff"));
            mTvName.setBackground(mContext.getResources().getDrawable(R.drawable.select_type_bg));
        } else {
            mTvName.setTextColor(Color.parseColor("#666666"));
            mTvName.setBackground(mContext.getResources().getDrawable(R.drawable.unselect_type_bg));
        }
    }
}
