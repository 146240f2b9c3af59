/*
 * Renders label tabs in item_tab_list, giving the tab whose isChoose is true a blue text colour
 * and a selected background and greying the rest. The adapter only reads isChoose, so a new
 * selection shows only after the items' flags change and the rows are rebound.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.JiangYiCatelogeBean;

import java.util.List;

public class JiangYiTabListAdapter extends BaseQuickAdapter<JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean, BaseViewHolder> {
    private List<JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean> mainlabelList;

    public JiangYiTabListAdapter(Context context, List<JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean> mainlabelList) {
        super(R.layout.item_tab_list, mainlabelList);
        // This is the same list object handed to the base adapter, so edits through either
        // reference change the displayed rows.
        this.mainlabelList = mainlabelList;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiangYiCatelogeBean.LabelInfoBean.SonLabelInfoBean item) {
        TextView name_tv = helper.getView(R.id.name_tv);
        RelativeLayout mlayout = helper.getView(R.id.back_layout);
        name_tv.setText(item.getLabelName());
        // Both branches set the background and the colour, so a recycled row never keeps the
        // previous item's highlight.
        if (item.isChoose()) {
            mlayout.setBackgroundResource(R.drawable.select_jiangyi_bg);
            name_tv.setTextColor(Color.parseColor("#2D8FF0"));
        } else {
            mlayout.setBackgroundResource(R.drawable.unselect_province_bg);
            name_tv.setTextColor(Color.parseColor("#999999"));
        }
    }
}
