/*
 * Binds PlanCourseItemFragment's view fields to the views under a given root and routes clicks on
 * id_tv_send to its onViewClicked through a debouncing listener. The constructor looks up each
 * view by id, and Utils throws, naming the field, if a required view is missing or has the wrong
 * type. unbind clears every bound field and the click listener and may run only once per binding.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class PlanCourseItemFragment_ViewBinding implements Unbinder {
  private PlanCourseItemFragment target;

  /**
   * The send view is kept so unbind can detach the click listener it was given.
   */
  private View idTvSendView;

  public PlanCourseItemFragment_ViewBinding(final PlanCourseItemFragment target, View source) {
    this.target = target;

    View view;
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.id_rl_no_data = Utils.findRequiredViewAsType(source, R.id.id_rl_no_data, "field 'id_rl_no_data'", RelativeLayout.class);
    target.rl_choose_goods = Utils.findRequiredViewAsType(source, R.id.rl_choose_goods, "field 'rl_choose_goods'", RelativeLayout.class);
    target.id_tv_count = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'id_tv_count'", TextView.class);
    // One lookup serves both the id_tv_send field and its click handler.
    view = Utils.findRequiredView(source, R.id.id_tv_send, "field 'id_tv_send' and method 'onViewClicked'");
    target.id_tv_send = Utils.castView(view, R.id.id_tv_send, "field 'id_tv_send'", TextView.class);
    idTvSendView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlanCourseItemFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.id_rl_no_data = null;
    target.rl_choose_goods = null;
    target.id_tv_count = null;
    target.id_tv_send = null;
    target.smart_refresh = null;

    idTvSendView.setOnClickListener(null);
    idTvSendView = null;
  }
}
