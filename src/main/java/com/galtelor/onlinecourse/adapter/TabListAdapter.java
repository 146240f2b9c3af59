/*
 * Binds tab labels into item_tab_list rows through BaseQuickAdapter, which owns the list and calls
 * convert for each item. convert draws the chosen label with the selected background and orange
 * text and every other label in grey. Selection comes from each bean's isChoose flag, so callers
 * change those flags and refresh the adapter to move the highlight.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.TabListBean;

import java.util.List;

public class TabListAdapter extends BaseQuickAdapter<TabListBean.DataBean.MainlabelListBean,BaseViewHolder> {

    /**
     * Holds the same list reference that was given to the base adapter, without a copy.
     */
    private List<TabListBean.DataBean.MainlabelListBean> mainlabelList;


    public TabListAdapter(Context context, List<TabListBean.DataBean.MainlabelListBean> mainlabelList) {

        super(R.layout.item_tab_list, mainlabelList);
        this.mainlabelList = mainlabelList;

    }

    /**
     * Both branches set the background and the text color, so a recycled row never keeps the
     * styling of its previous item.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TabListBean.DataBean.MainlabelListBean mainlabelBean) {
        TextView tvName = baseViewHolder.getView(R.id.name_tv);
        RelativeLayout back_layout = baseViewHolder.getView(R.id.back_layout);
        tvName.setText(mainlabelBean.getLabelname());

        if(mainlabelBean.isChoose()){//选中
            back_layout.setBackgroundResource(R.drawable.select_province_bg);
            tvName.setTextColor(Color.parseColor("#FB6800"));
        }else{
            back_layout.setBackgroundResource(R.drawable.unselect_province_bg);
            tvName.setTextColor(Color.parseColor("#999999"));
        }
    }
}
