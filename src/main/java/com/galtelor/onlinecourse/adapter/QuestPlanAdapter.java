/*
 * Binds each catalog row of a question plan list: its name, a pin icon, a select/delete button and
 * a nested list of exam papers drawn by QuestPlanChildAdapter. Three mode flags, set through
 * isDelete, isTop and isDel, are read on every bind. Each setter calls notifyDataSetChanged so all
 * rows rebind in the new mode. The adapter handles no clicks itself: pin requests from rows and
 * from their child papers go to one OnTopListener, and button taps go to OnDeleteListener with the
 * row's layout position.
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
import com.galtelor.onlinecourse.beans.QuestPlanBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.List;

public class QuestPlanAdapter extends BaseQuickAdapter<QuestPlanBean.ExamInfoBean,
        BaseViewHolder> {
    /**
     * Delete mode: when true, each bind sets the collapsed icon and hides the child list before
     * the top block runs.
     */
    private boolean delete = false;
    /**
     * Top mode: shows pin icons on rows and child papers, and it also decides whether the child
     * list is visible at the end of every bind.
     */
    private boolean top = false;
    /**
     * Del mode: when true, imgButton is visible on every row.
     */
    private boolean del = false;

    public QuestPlanAdapter(Context context, List<QuestPlanBean.ExamInfoBean> list) {
        super(R.layout.item_quest_plan, list);
    }

    public void isDelete(boolean delete) {
        this.delete = delete;
        notifyDataSetChanged();
    }

    public void isTop(boolean top) {
        this.top = top;
        notifyDataSetChanged();
    }

    public void isDel(boolean del) {
        this.del = del;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestPlanBean.ExamInfoBean item) {
        ImageView mImgType = helper.getView(R.id.img_type);
        ImageView imgButton = helper.getView(R.id.img_button);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView imgTop = helper.getView(R.id.img_top);
        MaxRecyclerView mItemRecycleView = helper.getView(R.id.item_recycleView);
        // topFlag must be non-null, since equals is called on it; any value other than "1" gets
        // the yizhiding image.
        if (item.getTopFlag().equals("1")) {
            imgTop.setImageResource(R.drawable.weizhiding);//未置顶
        } else {
            imgTop.setImageResource(R.drawable.yizhiding);//已置顶
        }
        tvName.setText(item.getCateLogName());
        List<QuestPlanBean.ExamInfoBean.ExamInfoByCateLogBean> examInfoByCateLog = item.getExamInfoByCateLog();
        if (examInfoByCateLog != null) {
            // An empty child list always gets the danguige icon; a null list falls through to the
            // same expand or collapse choice as a non-empty one.
            if (examInfoByCateLog.isEmpty()) {
                mImgType.setImageResource(R.drawable.danguige);
            } else {
                //是展开还是收起
                if (mItemRecycleView.getVisibility() == View.VISIBLE) {
                    mImgType.setImageResource(R.drawable.zhankai);//展开
                } else {
                    mImgType.setImageResource(R.drawable.shouqi);//收起
                }
            }
        } else {
            //是展开还是收起
            if (mItemRecycleView.getVisibility() == View.VISIBLE) {
                mImgType.setImageResource(R.drawable.zhankai);//展开
            } else {
                mImgType.setImageResource(R.drawable.shouqi);//收起
            }
        }
        //删除
        if (del) {
            imgButton.setVisibility(View.VISIBLE);
        } else {
            imgButton.setVisibility(View.GONE);
        }
        // The top block that follows sets the child list to VISIBLE or GONE in both branches, so
        // after a bind its visibility depends on top alone; delete only leaves the shouqi icon in
        // place.
        if (delete) {
            mImgType.setImageResource(R.drawable.shouqi);
            mItemRecycleView.setVisibility(View.GONE);
        }
        //置顶
        if (top) {
            imgTop.setVisibility(View.VISIBLE);
            mItemRecycleView.setVisibility(View.VISIBLE);
        } else {
            imgTop.setVisibility(View.GONE);
            mItemRecycleView.setVisibility(View.GONE);
        }
        // The checked or unchecked image is set even while del hides the button, so it is already
        // correct when del mode is turned on.
        if (item.isAdd()) {
            imgButton.setImageResource(R.drawable.xuanzhong);//已选中
        } else {
            imgButton.setImageResource(R.drawable.weixuanzhong);//未选中
        }
        //置顶
        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myListener != null) {
                    if (item.getTopFlag().equals("1")) {
                        myListener.onTopListener(item.getCateLogId(), "0");
                    }
                }
            }
        });
        //展开或收起子列表
        mImgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the child list between GONE with shouqi and VISIBLE with zhankai
                // directly on the view, without notifying the adapter. The next bind sets
                // visibility from top again. With a null or empty list the tap does nothing.
                if (examInfoByCateLog != null) {
                    if (!examInfoByCateLog.isEmpty()) {
                        if (mItemRecycleView.getVisibility() == View.VISIBLE) {
                            mImgType.setImageResource(R.drawable.shouqi);
                            mItemRecycleView.setVisibility(View.GONE);
                        } else {
                            mImgType.setImageResource(R.drawable.zhankai);
                            mItemRecycleView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        //删除
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemListener != null) {
                    // The position is read when the tap happens, so it matches the row's place at
                    // that moment and not at bind time.
                    myItemListener.onDeleteListener(helper.getLayoutPosition());
                }
            }
        });
        // A new child adapter and layout manager are created on every bind from this item's child
        // list.
        QuestPlanChildAdapter adapter = new QuestPlanChildAdapter(mContext, examInfoByCateLog);
        mItemRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mItemRecycleView.setAdapter(adapter);
        // Child pin icons follow the parent's top mode.
        adapter.isChildTop(top);
        // Child pin requests reach the same OnTopListener unchanged, so the second argument is an
        // exam paper id here and "0" for a row pin.
        adapter.setOnTopChildListener(new QuestPlanChildAdapter.OnTopChildListener() {
            @Override
            public void onTopChildListener(String courseId,String id) {
                if (myListener != null) {
                    myListener.onTopListener(courseId, id);
                }
            }
        });
    }

    private OnDeleteListener myItemListener;

    /**
     * Receives the layout position of a tapped imgButton; taps are ignored until a listener is
     * set.
     */
    public interface OnDeleteListener {
        void onDeleteListener(int layoutPosition);
    }

    public void setOnDeleteListener(OnDeleteListener myItemListener) {
        this.myItemListener = myItemListener;
    }

    private OnTopListener myListener;

    /**
     * Called with (catalog id, "0") for a row pin and (catalog id, exam paper id) for a child pin.
     */
    public interface OnTopListener {
        void onTopListener(String lessonPlanId,String id);
    }

    public void setOnTopListener(OnTopListener myListener) {
        this.myListener = myListener;
    }
}
