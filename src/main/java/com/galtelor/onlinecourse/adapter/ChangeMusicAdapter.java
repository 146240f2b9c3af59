/*
 * Shows each music option by name, with a check mark visible only on options whose choose flag is
 * set.
 */
package com.galtelor.onlinecourse.adapter;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ChangeMusicBean;

import java.util.List;

public class ChangeMusicAdapter extends BaseQuickAdapter<ChangeMusicBean, BaseViewHolder> {
    public ChangeMusicAdapter(Application application, List<ChangeMusicBean> beanList) {
        super(R.layout.item_change_music,beanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeMusicBean item) {
        TextView nameTv = (TextView) helper.getView(R.id.tv_title);
        ImageView choose = (ImageView) helper.getView(R.id.iv_choose);
        nameTv.setText(item.getName());
        // Both branches set visibility, so a recycled row never keeps the mark of the option it
        // showed before.
        if(item.isChoose()){
            choose.setVisibility(View.VISIBLE);
        }else{
            choose.setVisibility(View.GONE);
        }
    }
}
