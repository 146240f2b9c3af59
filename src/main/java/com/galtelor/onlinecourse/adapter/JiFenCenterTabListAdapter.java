/*
 * Shows each main label as a tab name in item_jifen_tab_list. The label turns blue when its
 * isChoose flag is set and grey otherwise, so the caller must update the flags and refresh the
 * adapter for a selection to show.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.TabListBean;

import java.util.List;

public class JiFenCenterTabListAdapter extends BaseQuickAdapter<TabListBean.DataBean.MainlabelListBean, BaseViewHolder> {
    private OnJiFenTabListener listener;

    public JiFenCenterTabListAdapter(Context context, List<TabListBean.DataBean.MainlabelListBean> data) {
        super(R.layout.item_jifen_tab_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TabListBean.DataBean.MainlabelListBean item) {
        TextView name_tv = helper.getView(R.id.name_tv);
        name_tv.setText(item.getLabelname());
        if(item.isChoose()){
            name_tv.setTextColor(Color.parseColor("#2D8FF0"));
        }else{
            name_tv.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setOnJiFenTabListener(OnJiFenTabListener listener) {
        this.listener = listener;
    }

    public interface OnJiFenTabListener {
        void onJiFenTabListener(int position, String id);
    }
}
