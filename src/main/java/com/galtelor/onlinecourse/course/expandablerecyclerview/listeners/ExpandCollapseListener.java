/*
 * Callback contract that reports the start position and item count of a group's rows when it
 * expands or collapses.
 */
package com.galtelor.onlinecourse.course.expandablerecyclerview.listeners;

public interface ExpandCollapseListener {
  void onGroupExpanded(int positionStart, int itemCount);

  void onGroupCollapsed(int positionStart, int itemCount);
}
