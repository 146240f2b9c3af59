/*
 * Connects CustomerServiceActivity's "all read" and back views under a given root view to its
 * onViewClicked method, using debouncing click listeners. The two views are kept so that unbind
 * can detach their listeners. unbind works only once, because the cleared target marks that the
 * views are no longer bound.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View idTvAllReadView;

  private View backLlView;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // The decor view is used as the root, so both ids must be in the layout already set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.id_tv_all_read is missing; the text describes the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.id_tv_all_read, "method 'onViewClicked'");
    idTvAllReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    idTvAllReadView.setOnClickListener(null);
    idTvAllReadView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
