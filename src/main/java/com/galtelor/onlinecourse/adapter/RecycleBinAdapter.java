/*
 * Lists courses in the recycle bin by name, with a selection box that shows only in restore mode,
 * which isHuiFu sets before rebinding every row. The box image follows each bean's isAdd flag. A
 * tap only reports the row's layout position to OnWorkManagerListener. The adapter never changes
 * isAdd itself, so the image changes only after the caller updates the bean and rebinds.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.RecycleBinBean;

import java.util.List;

public class RecycleBinAdapter extends BaseQuickAdapter<RecycleBinBean.RecycleCourseListBean, BaseViewHolder> {
    private boolean huifu = false;

    public RecycleBinAdapter(Context context, List<RecycleBinBean.RecycleCourseListBean> list) {
        super(R.layout.item_recycle_bin, list);
    }

    public void isHuiFu(boolean huifu) {
        this.huifu = huifu;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleBinBean.RecycleCourseListBean bean) {
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(bean.getCouresName());
        //恢复模式下显示选择框
        if (huifu) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        // The image is set even while the box is hidden, so it is ready when restore mode starts.
        if (bean.isAdd()) {
            ivChoose.setImageResource(R.drawable.xuanzhong);
        } else {
            ivChoose.setImageResource(R.drawable.weixuanzhong);
        }
        ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The layout position is read when the tap happens; with no listener set the
                    // tap does nothing.
                    mListener.onWorkManagerListener(helper.getLayoutPosition());
                }
            }
        });
    }

    private OnWorkManagerListener mListener;

    public interface OnWorkManagerListener {
        void onWorkManagerListener(int position);
    }

    public void setOnWorkManagerListener(OnWorkManagerListener mListener) {
        this.mListener = mListener;
    }
}
