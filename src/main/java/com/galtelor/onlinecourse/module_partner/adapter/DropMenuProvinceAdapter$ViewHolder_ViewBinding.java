/*
 * Binds a DropMenuProvinceAdapter row holder to its layout: the constructor finds the required
 * name text view and stores it on the holder, and unbind clears it.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class DropMenuProvinceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropMenuProvinceAdapter.ViewHolder target;

  public DropMenuProvinceAdapter$ViewHolder_ViewBinding(DropMenuProvinceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DropMenuProvinceAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_name = null;
  }
}
