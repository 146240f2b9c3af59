/*
 * Feeds an ExpandableListView with a course plan. Each group is a CoursePlanDayEntity showing its
 * day text, and its children are that day's CoursePlanItemEntity entries from getPlanDetailList.
 * The list given to the constructor is held by reference and read directly by every count and
 * lookup. Group and child rows are recycled through holder objects kept in each view's tag. Child
 * rows show a done or undone state, or a remind action for teachers on unfinished items. Taps on
 * the result text and the status icon go to an OnClickListener.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanDayEntity;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanItemEntity;
import com.galtelor.onlinecourse.util.LoginUtil;

import java.util.List;

public class PlanChildAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CoursePlanDayEntity> expandChildList;
    private OnClickListener onClickListener;

   public PlanChildAdapter(Context context, List<CoursePlanDayEntity> list){
        this.context = context;
        expandChildList = list;
    }

    @Override
    public int getGroupCount() {
        return expandChildList.size();
    }

    /**
     * Every day's getPlanDetailList must be non-null, or counting its children throws.
     */
    @Override
    public int getChildrenCount(int i) {
        return expandChildList.get(i).getPlanDetailList().size();
    }

    @Override
    public Object getGroup(int i) {
        return expandChildList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return expandChildList.get(i).getPlanDetailList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // A new view gets a holder stored as its tag, and a recycled view already carries one from
        // this branch, so the cast in the else branch relies on this method building every group
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_plan_day, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.id_tv_day = convertView.findViewById(R.id.id_tv_day);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        CoursePlanDayEntity coursePlanDayEntity = (CoursePlanDayEntity) getGroup(i);
        groupViewHolder.id_tv_day.setText(coursePlanDayEntity.getDayDesc());
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_plan_content, viewGroup, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.iv_plan_status =  view.findViewById(R.id.iv_plan_status);
            childViewHolder.tv_plan_content =  view.findViewById(R.id.tv_plan_content);
            childViewHolder.tv_study_time =  view.findViewById(R.id.tv_study_time);
            childViewHolder.tv_plan_result =  view.findViewById(R.id.tv_plan_result);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        CoursePlanItemEntity coursePlanItemEntity = (CoursePlanItemEntity) getChild(i, i1);
        // A planStatus of "1" means done and shows the done icon. Any other value shows a blue
        // remind text with no icon for teachers, and the undone icon for everyone else.
        if("1".equals(coursePlanItemEntity.getPlanStatus())){
            childViewHolder.iv_plan_status.setVisibility(View.VISIBLE);
            childViewHolder.iv_plan_status.setImageResource(R.mipmap.ic_plan_done);
            childViewHolder.tv_plan_result.setText("已完成");
            childViewHolder.tv_plan_result.setTextColor(Color.parseColor("#969FA7"));
        } else {
            if(LoginUtil.isTeacher()) {
                childViewHolder.iv_plan_status.setVisibility(View.GONE);
                childViewHolder.tv_plan_result.setText("提醒TA");
                childViewHolder.tv_plan_result.setTextColor(Color.parseColor("#226CFF"));
            } else {
                childViewHolder.iv_plan_status.setVisibility(View.VISIBLE);
                childViewHolder.iv_plan_status.setImageResource(R.mipmap.ic_plan_undone);
                childViewHolder.tv_plan_result.setText("未完成");
                childViewHolder.tv_plan_result.setTextColor(Color.parseColor("#969FA7"));
            }
        }
        // Both listeners are reset on every bind, so they always refer to the item currently
        // shown. The result text fires onRemind whatever the status. The status icon can fire
        // onComplete only while it is visible.
        childViewHolder.tv_plan_result.setOnClickListener(v -> {
            if(onClickListener != null){
                onClickListener.onRemind(coursePlanItemEntity);
            }
        });
        childViewHolder.iv_plan_status.setOnClickListener(v -> {
            if(onClickListener != null){
                onClickListener.onComplete(coursePlanItemEntity);
            }
        });
        childViewHolder.tv_plan_content.setText(coursePlanItemEntity.getDetailDesc());
        // The study time is shown with a minutes suffix; for example, 30 becomes "建议学习30min".
        childViewHolder.tv_study_time.setText("建议学习" + coursePlanItemEntity.getStudyTime() + "min");
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false means the list reports no child clicks, so child taps reach the code
        // only through the two view listeners.
        return false;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onRemind(CoursePlanItemEntity entity);
        void onComplete(CoursePlanItemEntity entity);
    }

    private class GroupViewHolder {
        TextView id_tv_day;
    }

    private class ChildViewHolder {
        ImageView iv_plan_status;
        TextView tv_plan_content;
        TextView tv_study_time;
        TextView tv_plan_result;
    }
}
