/*
 * Shows selectable pictures, each row drawing its bean's picture and showing a check mark only
 * when that bean is marked as chosen.
 */
package com.galtelor.onlinecourse.adapter;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ChangePicBean;

import java.util.List;

public class ChangePicAdapter extends BaseQuickAdapter<ChangePicBean,BaseViewHolder> {
    public ChangePicAdapter(Application application,List<ChangePicBean> list) {
        super(R.layout.item_change_pic, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ChangePicBean bean) {
        ImageView ivBg = helper.getView(R.id.iv_bg);
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        // The picture value is passed to Glide as an Integer, which Glide loads as a drawable
        // resource id.
        Glide.with(mContext).load(Integer.valueOf(bean.getPic())).into(ivBg);
        // Both branches set visibility because rows are recycled, and a reused row would otherwise
        // keep the previous bean's check mark.
        if (bean.isChoose()) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
    }
}
