/*
 * Finds the five views of a planner price row by id and assigns them to the holder: tag container,
 * tag text, cycle text, amount text and the clickable card. unbind then drops all five references.
 */
package com.galtelor.onlinecourse.payment.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class PlannerPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlannerPriceAdapter.ViewHolder target;

  @UiThread
  public PlannerPriceAdapter$ViewHolder_ViewBinding(PlannerPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type, so the row layout must define all five ids.
    target.id_rl_tag = Utils.findRequiredViewAsType(source, R.id.id_rl_tag, "field 'id_rl_tag'", RelativeLayout.class);
    target.id_tv_tag_value = Utils.findRequiredViewAsType(source, R.id.id_tv_tag_value, "field 'id_tv_tag_value'", TextView.class);
    target.id_tv_day = Utils.findRequiredViewAsType(source, R.id.id_tv_day, "field 'id_tv_day'", TextView.class);
    target.id_tv_amount = Utils.findRequiredViewAsType(source, R.id.id_tv_amount, "field 'id_tv_amount'", TextView.class);
    target.id_cl_view = Utils.findRequiredViewAsType(source, R.id.id_cl_view, "field 'id_cl_view'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlannerPriceAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any further call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_rl_tag = null;
    target.id_tv_tag_value = null;
    target.id_tv_day = null;
    target.id_tv_amount = null;
    target.id_cl_view = null;
  }
}
