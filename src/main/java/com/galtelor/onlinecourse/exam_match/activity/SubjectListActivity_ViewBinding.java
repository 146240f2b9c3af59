/*
 * Finds SubjectListActivity's annotated views by id, stores them in its fields, and sends
 * back-button clicks to onViewClicked. The back button is looked up only to attach the click
 * listener and is not stored in any activity field. unbind nulls the fields, detaches the
 * listener, and throws if it is called twice.
 */
package com.galtelor.onlinecourse.exam_match.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class SubjectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a repeated unbind is detected.
   */
  private SubjectListActivity target;

  private View view7f0a0d66;

  @UiThread
  public SubjectListActivity_ViewBinding(SubjectListActivity target) {
    // The activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectListActivity_ViewBinding(final SubjectListActivity target, View source) {
    this.target = target;

    View view;
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.id_iv_no_data = Utils.findRequiredViewAsType(source, R.id.id_iv_no_data, "field 'id_iv_no_data'", ImageView.class);
    // Missing iv_back makes the lookup throw, because the click binding requires the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0d66 = view;
    // Debouncing ignores a repeat tap until the listener re-enables itself, so finish is not
    // triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.smart_refresh = null;
    target.id_iv_no_data = null;

    // Detaching the listener releases the view's reference to the activity.
    view7f0a0d66.setOnClickListener(null);
    view7f0a0d66 = null;
  }
}
