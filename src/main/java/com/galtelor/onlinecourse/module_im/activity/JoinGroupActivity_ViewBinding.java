/*
 * Binds JoinGroupActivity's recycler view and refresh layout fields and sends clicks on the
 * search, create and back views to its onViewClicked. The constructor looks up every view and
 * gives each clickable one a debouncing listener. It keeps those views so unbind can detach the
 * listeners later. unbind works once: it clears the target, nulls both fields and removes all
 * three listeners, and it throws IllegalStateException on a second call.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  private JoinGroupActivity target;

  /**
   * Holds the search view; the two fields after it hold the create and back views. Each is kept
   * only so unbind can clear its listener.
   */
  private View view7f080778;

  private View view7f080761;

  private View view7f0800f6;

  /**
   * The decor view is the root searched for every id below.
   */
  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupActivity_ViewBinding(final JoinGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so a layout without
    // any of these five views fails here.
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_view_search, "method 'onViewClicked'");
    view7f080778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_view_create, "method 'onViewClicked'");
    view7f080761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    view7f0800f6 = view;
    // The back view shares onViewClicked with the other two, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinGroupActivity target = this.target;
    // The target is cleared next, so a repeat unbind throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.smart_refresh = null;

    view7f080778.setOnClickListener(null);
    view7f080778 = null;
    view7f080761.setOnClickListener(null);
    view7f080761 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
  }
}
