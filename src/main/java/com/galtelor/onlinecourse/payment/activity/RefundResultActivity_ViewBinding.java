/*
 * Binds RefundResultActivity's three amount and time labels from its layout and routes back-arrow
 * clicks to onViewClicked. unbind clears the labels and detaches the click listener.
 */
package com.galtelor.onlinecourse.payment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class RefundResultActivity_ViewBinding implements Unbinder {
  private RefundResultActivity target;

  private View view7f0a0d66;

  public RefundResultActivity_ViewBinding(RefundResultActivity target) {
    // Without an explicit source, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RefundResultActivity_ViewBinding(final RefundResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView.
    target.id_tv_amount = Utils.findRequiredViewAsType(source, R.id.id_tv_amount, "field 'id_tv_amount'", TextView.class);
    target.id_tv_refund_end_time = Utils.findRequiredViewAsType(source, R.id.id_tv_refund_end_time, "field 'id_tv_refund_end_time'", TextView.class);
    target.id_tv_refund_start_time = Utils.findRequiredViewAsType(source, R.id.id_tv_refund_start_time, "field 'id_tv_refund_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0d66 = view;
    // The debounced listener drops a repeat tap that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundResultActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_amount = null;
    target.id_tv_refund_end_time = null;
    target.id_tv_refund_start_time = null;

    view7f0a0d66.setOnClickListener(null);
    view7f0a0d66 = null;
  }
}
