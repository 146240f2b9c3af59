/*
 * Binds a DropMenuCityAdapter row holder to its layout: the constructor finds the required name
 * text view and stores it on the holder, and unbind clears that field.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class DropMenuCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropMenuCityAdapter.ViewHolder target;

  public DropMenuCityAdapter$ViewHolder_ViewBinding(DropMenuCityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DropMenuCityAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_name = null;
  }
}
