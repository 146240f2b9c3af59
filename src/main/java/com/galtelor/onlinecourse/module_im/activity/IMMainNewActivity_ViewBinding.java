/*
 * Binds IMMainNewActivity's unread-badge field and sends clicks on the friend and add icons to its
 * onViewClicked. unbind works only once: it clears the target, nulls the field and removes both
 * listeners, and it throws IllegalStateException on a repeat call.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class IMMainNewActivity_ViewBinding implements Unbinder {
  private IMMainNewActivity target;

  /**
   * Holds the friend icon so unbind can detach its listener; the next field does the same for the
   * add icon.
   */
  private View view7f0806e2;

  private View view7f0805b1;

  public IMMainNewActivity_ViewBinding(IMMainNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMMainNewActivity_ViewBinding(final IMMainNewActivity target, View source) {
    this.target = target;

    View view;
    target.id_iv_unread = Utils.findRequiredViewAsType(source, R.id.id_iv_unread, "field 'id_iv_unread'", ImageView.class);
    // findRequiredView throws if the layout has no view with this id, so both icons must be
    // present when the activity binds.
    view = Utils.findRequiredView(source, R.id.id_iv_friend, "method 'onViewClicked'");
    view7f0806e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_add, "method 'onViewClicked'");
    view7f0805b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMMainNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_unread = null;

    // Listeners are removed before the references are dropped, so the icons stop calling into the
    // released activity.
    view7f0806e2.setOnClickListener(null);
    view7f0806e2 = null;
    view7f0805b1.setOnClickListener(null);
    view7f0805b1 = null;
  }
}
