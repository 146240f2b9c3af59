/*
 * Looks up tv_name, tv_time and cl_root in a highlight item view and assigns them to
 * HighlightAdapter.ViewHolder, throwing if a view is missing or has another type. unbind clears
 * the three fields again.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class HighlightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HighlightAdapter.ViewHolder target;

  @UiThread
  public HighlightAdapter$ViewHolder_ViewBinding(HighlightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighlightAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.cl_root = null;
  }
}
