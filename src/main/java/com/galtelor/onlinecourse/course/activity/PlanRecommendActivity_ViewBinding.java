/*
 * Binds PlanRecommendActivity's views with Butter Knife. The constructor fills the activity's
 * fields and sends clicks on the choose text and the back icon to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners, and it may be called only once.
 */
package com.galtelor.onlinecourse.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;

public class PlanRecommendActivity_ViewBinding implements Unbinder {
  private PlanRecommendActivity target;

  private View idTvChooseView;

  private View ivBackView;

  @UiThread
  public PlanRecommendActivity_ViewBinding(PlanRecommendActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanRecommendActivity_ViewBinding(final PlanRecommendActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails when the id is absent from source, so layout and fields must stay
    // in step.
    target.id_tab_layout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'id_tab_layout'", TabLayout.class);
    target.id_view_pager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'id_view_pager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_tv_choose, "field 'id_tv_choose' and method 'onViewClicked'");
    target.id_tv_choose = Utils.castView(view, R.id.id_tv_choose, "field 'id_tv_choose'", TextView.class);
    // Kept so unbind can detach the listener later.
    idTvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanRecommendActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tab_layout = null;
    target.id_view_pager = null;
    target.id_tv_choose = null;

    idTvChooseView.setOnClickListener(null);
    idTvChooseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
