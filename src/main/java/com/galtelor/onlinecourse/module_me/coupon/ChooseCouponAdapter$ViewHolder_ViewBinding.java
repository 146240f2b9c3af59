/*
 * Connects the ViewHolder of ChooseCouponAdapter to its row views and releases them again. The
 * constructor looks up six views by resource id in the row and writes them into the holder's
 * fields; unbind clears those fields and may run only once per binding.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ChooseCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCouponAdapter.ViewHolder target;

  @UiThread
  public ChooseCouponAdapter$ViewHolder_ViewBinding(ChooseCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row or the view is not of the given class, so the layout and the holder fields must stay
    // in step.
    target.id_iv_choose = Utils.findRequiredViewAsType(source, R.id.id_iv_choose, "field 'id_iv_choose'", ImageView.class);
    target.id_tv_coupon = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon, "field 'id_tv_coupon'", TextView.class);
    target.id_tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.id_tv_coupon_name, "field 'id_tv_coupon_name'", TextView.class);
    target.id_card_receive = Utils.findRequiredViewAsType(source, R.id.id_card_receive, "field 'id_card_receive'", CardView.class);
    target.id_tv_receive = Utils.findRequiredViewAsType(source, R.id.id_tv_receive, "field 'id_tv_receive'", TextView.class);
    target.id_tv_time = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'id_tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCouponAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_choose = null;
    target.id_tv_coupon = null;
    target.id_tv_coupon_name = null;
    target.id_card_receive = null;
    target.id_tv_receive = null;
    target.id_tv_time = null;
  }
}
