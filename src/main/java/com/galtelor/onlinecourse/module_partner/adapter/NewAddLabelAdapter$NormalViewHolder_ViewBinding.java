/*
 * Binds a NewAddLabelAdapter label-chip holder to its layout: the constructor finds the required
 * name text view and the delete container and stores them on the holder. unbind clears both
 * fields.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class NewAddLabelAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private NewAddLabelAdapter.NormalViewHolder target;

  public NewAddLabelAdapter$NormalViewHolder_ViewBinding(NewAddLabelAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Throws if rl_delete is missing or is not a RelativeLayout, which matches the type the holder
    // field declares.
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewAddLabelAdapter.NormalViewHolder target = this.target;
    // A second call throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rl_delete = null;
  }
}
