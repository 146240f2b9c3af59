/*
 * Binds a DropMenuExamAdapter row holder to its layout: the constructor finds the required name
 * text view and stores it on the holder, and unbind clears it.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class DropMenuExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropMenuExamAdapter.ViewHolder target;

  public DropMenuExamAdapter$ViewHolder_ViewBinding(DropMenuExamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DropMenuExamAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_name = null;
  }
}
