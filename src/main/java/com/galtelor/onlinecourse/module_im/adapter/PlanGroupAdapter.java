/*
 * Shows course plans as a two-level expandable list. Each outer group is one
 * CoursePlanStatusEntity, and its row shows the plan status text. Each group has one child row: a
 * CustomExpandableListView that holds a PlanChildAdapter over that group's plan days. That nested
 * list opens with all of its groups expanded and ignores group taps. The click listener stored
 * through setOnClickListener is handed to each child adapter when a child view is built, so it
 * should be set before the list is first drawn.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanStatusEntity;
import com.galtelor.onlinecourse.module_im.view.CustomExpandableListView;

import java.util.List;

/**
 * 计划列表
 */
public class PlanGroupAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CoursePlanStatusEntity> expandFatherList;
    /**
     * Passed to every PlanChildAdapter created in getChildView. A listener set later reaches a
     * nested list only when that child row is bound again.
     */
    private PlanChildAdapter.OnClickListener onClickListener;

    public PlanGroupAdapter(Context context, List<CoursePlanStatusEntity> expandFatherList) {
        this.context = context;
        this.expandFatherList = expandFatherList;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups. The other methods index the list directly, so they
        // expect a non-null list once rows are shown.
        return expandFatherList == null ? 0 : expandFatherList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // each group shows a single nested list holding all of its plan days
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandFatherList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the plan-day list by childPosition. With one child per group, 0 is the only
        // position within the reported count.
        return expandFatherList.get(groupPosition).getPlanDayList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, so the same id can mean a different entity after the list
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions too, and every group's only child has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions rather than entity keys, so the list is told not to treat them as
        // stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // Inflates the status row once and keeps its TextView in the view's tag, so recycled views
        // skip the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_plan_status, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.id_tv_status = convertView.findViewById(R.id.id_tv_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        CoursePlanStatusEntity planStatusEntity = expandFatherList.get(groupPosition);
        // A null entry leaves the text unchanged, so a recycled row keeps the status it showed
        // last.
        if (planStatusEntity != null) {
            viewHolder.id_tv_status.setText(planStatusEntity.getPlanStatus());
        }

        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are only ever CustomExpandableListView instances, so the cast on the next
        // line is valid for a recycled view as well.
        if (convertView == null) {
            convertView = new CustomExpandableListView(context);
        }
        CustomExpandableListView customExpandableListView = (CustomExpandableListView) convertView;

        customExpandableListView.setGroupIndicator(null);
        // A fresh child adapter is built on every bind and replaces the one on a reused view, so
        // the nested list always reflects this group's current plan days.
        PlanChildAdapter childAdapter = new PlanChildAdapter(context, expandFatherList.get(groupPosition).getPlanDayList());
        childAdapter.setOnClickListener(onClickListener);
        customExpandableListView.setAdapter(childAdapter);
        // The group count is read once before the loop. Every nested group is expanded, because
        // collapsed groups would hide their days.
        for (int i = 0, curSize = childAdapter.getGroupCount(); i < curSize; i++) {
            customExpandableListView.expandGroup(i);
        }
        // keep the nested groups always expanded
        customExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the tap as handled, so the list's default expand or
                // collapse toggle never runs.
                return true;
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Outer child rows are not selectable. Taps inside the nested list go through the child
        // adapter's listener.
        return false;
    }

    public void setOnClickListener(PlanChildAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Cached in the group row's tag so getGroupView can reuse the TextView.
     */
    private class GroupViewHolder {
        TextView id_tv_status;
    }
}
