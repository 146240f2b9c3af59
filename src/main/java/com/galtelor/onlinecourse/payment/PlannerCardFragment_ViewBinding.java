/*
 * Binds PlannerCardFragment's seven view fields to views found under a given root, and clears them
 * again in unbind. Each lookup fails if its id is missing or has another type. unbind throws when
 * called twice. No click listeners are bound, so unbind only clears fields.
 */
package com.galtelor.onlinecourse.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class PlannerCardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private PlannerCardFragment target;

  @UiThread
  public PlannerCardFragment_ViewBinding(PlannerCardFragment target, View source) {
    this.target = target;

    // source must contain every id below, or the constructor throws IllegalStateException naming
    // the missing field.
    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_tv_nick_name = Utils.findRequiredViewAsType(source, R.id.id_tv_nick_name, "field 'id_tv_nick_name'", TextView.class);
    target.id_iv_self_support = Utils.findRequiredViewAsType(source, R.id.id_iv_self_support, "field 'id_iv_self_support'", ImageView.class);
    target.id_tv_label = Utils.findRequiredViewAsType(source, R.id.id_tv_label, "field 'id_tv_label'", TextView.class);
    target.id_tv_score_value = Utils.findRequiredViewAsType(source, R.id.id_tv_score_value, "field 'id_tv_score_value'", TextView.class);
    target.id_tv_help_count = Utils.findRequiredViewAsType(source, R.id.id_tv_help_count, "field 'id_tv_help_count'", TextView.class);
    target.id_tv_content = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'id_tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlannerCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even partway through.
    this.target = null;

    target.id_iv_avatar = null;
    target.id_tv_nick_name = null;
    target.id_iv_self_support = null;
    target.id_tv_label = null;
    target.id_tv_score_value = null;
    target.id_tv_help_count = null;
    target.id_tv_content = null;
  }
}
