/*
 * Binds the exam papers under one catalog as a name and a pin icon. The icon is shown only in
 * child-top mode, which the parent adapter sets on every bind. Tapping the icon of an unpinned
 * paper reports the paper's catalog id and exam paper id to OnTopChildListener, and
 * QuestPlanAdapter passes that on to its own pin listener.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.QuestPlanBean;

import java.util.List;

class QuestPlanChildAdapter extends BaseQuickAdapter<QuestPlanBean.ExamInfoBean.ExamInfoByCateLogBean,
        BaseViewHolder> {
    /**
     * Set by the parent adapter through isChildTop each time a parent row is bound.
     */
    private boolean childTop = false;

    public QuestPlanChildAdapter(Context context, List<QuestPlanBean.ExamInfoBean.ExamInfoByCateLogBean> list) {
        super(R.layout.item_course_plan_child, list);
    }

    public void isChildTop(boolean childTop) {
        this.childTop = childTop;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestPlanBean.ExamInfoBean.ExamInfoByCateLogBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView imgTop = holder.getView(R.id.img_top);
        tvName.setText(item.getExampapername());
        if (childTop) {
            imgTop.setVisibility(View.VISIBLE);
        } else {
            imgTop.setVisibility(View.GONE);
        }
        // topFlag must be non-null; the image is chosen even while childTop hides the icon.
        if (item.getTopFlag().equals("1")) {
            imgTop.setImageResource(R.drawable.weizhiding);//未置顶
        } else {
            imgTop.setImageResource(R.drawable.yizhiding);//已置顶
        }
        //置顶
        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already pinned papers, and taps made before a listener is set, are ignored.
                if (mListener != null) {
                    if (item.getTopFlag().equals("1")) {
                        mListener.onTopChildListener(item.getCateLogId(), item.getExampaperid());
                    }
                }
            }
        });
    }

    private OnTopChildListener mListener;

    public interface OnTopChildListener {
        /**
         * courseId receives the catalog id from getCateLogId, and id receives the exam paper id.
         */
        void onTopChildListener(String courseId, String id);
    }

    public void setOnTopChildListener(OnTopChildListener mListener) {
        this.mListener = mListener;
    }
}
