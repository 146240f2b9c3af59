/*
 * Connects CouponDetailActivity's annotated fields and its back-button handler to the views of its
 * layout, then releases them on unbind. The constructor fills six fields by id, each required to
 * exist with the stated type, and attaches a click listener to iv_back that forwards to
 * onViewClicked. The back view is kept in a field so unbind can detach that listener after
 * clearing the activity's fields; unbind works once, and a second call throws.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  private View ivBackView;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    target.id_tv_discount = Utils.findRequiredViewAsType(source, R.id.id_tv_discount, "field 'id_tv_discount'", TextView.class);
    target.id_iv_receive_status = Utils.findRequiredViewAsType(source, R.id.id_iv_receive_status, "field 'id_iv_receive_status'", ImageView.class);
    target.id_card_status = Utils.findRequiredViewAsType(source, R.id.id_card_status, "field 'id_card_status'", CardView.class);
    target.id_tv_time = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'id_tv_time'", TextView.class);
    target.id_tv_coupon_time = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_time, "field 'id_tv_coupon_time'", TextView.class);
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    View view;
    // Required lookup without a type check; the description names the handler method and appears
    // in the error raised when iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, so a
    // rapid double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_discount = null;
    target.id_iv_receive_status = null;
    target.id_card_status = null;
    target.id_tv_time = null;
    target.id_tv_coupon_time = null;
    target.id_recycler_view = null;

    // Removing the listener drops the back view's reference to the anonymous listener, which holds
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
