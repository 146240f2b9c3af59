/*
 * Binds PlanCoursePagerFragment's tab layout and pager fields from a root view; Utils throws if
 * either required view is missing or has the wrong type. unbind nulls both fields and clears
 * target first, so calling it a second time throws IllegalStateException.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;

public class PlanCoursePagerFragment_ViewBinding implements Unbinder {
  private PlanCoursePagerFragment target;

  public PlanCoursePagerFragment_ViewBinding(PlanCoursePagerFragment target, View source) {
    this.target = target;

    target.id_tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout_course, "field 'id_tab_layout'", TabLayout.class);
    target.id_view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager_course, "field 'id_view_pager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PlanCoursePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tab_layout = null;
    target.id_view_pager = null;
  }
}
