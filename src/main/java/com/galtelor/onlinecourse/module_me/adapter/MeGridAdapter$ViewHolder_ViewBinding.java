/*
 * Connects a MeGridAdapter row holder to its views: the constructor finds the route label and
 * route image by id inside the given row view and stores them on the holder, and unbind clears
 * both fields so the holder stops referencing those views.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class MeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeGridAdapter.ViewHolder target;

  public MeGridAdapter$ViewHolder_ViewBinding(MeGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_route = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tv_route'", TextView.class);
    target.iv_route = Utils.findRequiredViewAsType(source, R.id.iv_route, "field 'iv_route'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeGridAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_route = null;
    target.iv_route = null;
  }
}
