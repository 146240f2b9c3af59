/*
 * Callback contract that receives the ExpandableGroup object itself when that group expands or
 * collapses.
 */
package com.galtelor.onlinecourse.course.expandablerecyclerview.listeners;

import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {
  void onGroupExpanded(ExpandableGroup group);

  void onGroupCollapsed(ExpandableGroup group);
}
