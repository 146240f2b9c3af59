/*
 * Looks up the three views of a pay-info row by id, stores them in the holder's fields, and clears
 * those fields again on unbind.
 */
package com.galtelor.onlinecourse.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class PayInfoAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayInfoAreaAdapter.ViewHolder target;

  @UiThread
  public PayInfoAreaAdapter$ViewHolder_ViewBinding(PayInfoAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // row layout must define all three ids.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInfoAreaAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.arrow_img = null;
  }
}
