/*
 * Connects each of the six view fields of a CouponListAdapter row holder to the view with the
 * matching id inside the row's root view, and disconnects them again on unbind. The constructor
 * does every lookup up front, so a row layout that lacks any of these ids fails as soon as a
 * holder is created, not later when a coupon is drawn.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the holder's fields. It is set to null on the first unbind,
   * which marks the binding as used up.
   */
  private CouponListAdapter.ViewHolder target;

  @UiThread
  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.id_tv_coupon = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon, "field 'id_tv_coupon'", TextView.class);
    target.id_tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_name, "field 'id_tv_coupon_name'", TextView.class);
    target.id_card_receive = Utils.findRequiredViewAsType(source, R.id.id_card_receive, "field 'id_card_receive'", CardView.class);
    target.id_tv_receive = Utils.findRequiredViewAsType(source, R.id.id_tv_receive, "field 'id_tv_receive'", TextView.class);
    target.id_tv_time = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'id_tv_time'", TextView.class);
    target.id_tv_desc = Utils.findRequiredViewAsType(source, R.id.id_tv_desc, "field 'id_tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here, before any field is touched, because the first
    // call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_coupon = null;
    target.id_tv_coupon_name = null;
    target.id_card_receive = null;
    target.id_tv_receive = null;
    target.id_tv_time = null;
    target.id_tv_desc = null;
  }
}
