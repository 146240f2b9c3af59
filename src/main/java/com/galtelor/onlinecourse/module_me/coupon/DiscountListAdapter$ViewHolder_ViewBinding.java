/*
 * Connects the check icon and the text view of a DiscountListAdapter row holder to the views with
 * those ids in the row, and clears both on unbind. A row layout without either id fails when the
 * holder is created.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class DiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which makes any later unbind throw.
   */
  private DiscountListAdapter.ViewHolder target;

  @UiThread
  public DiscountListAdapter$ViewHolder_ViewBinding(DiscountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_iv_choose = Utils.findRequiredViewAsType(source, R.id.id_iv_choose, "field 'id_iv_choose'", ImageView.class);
    target.id_tv_discount = Utils.findRequiredViewAsType(source, R.id.id_tv_discount, "field 'id_tv_discount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so an exception at a later point cannot leave
    // the binding looking reusable.
    this.target = null;

    target.id_iv_choose = null;
    target.id_tv_discount = null;
  }
}
