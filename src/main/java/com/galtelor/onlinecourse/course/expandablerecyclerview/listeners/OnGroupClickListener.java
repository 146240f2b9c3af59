/*
 * Single callback that receives a flat adapter position and returns a boolean.
 */
package com.galtelor.onlinecourse.course.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
  boolean onGroupClick(int flatPos);
}
