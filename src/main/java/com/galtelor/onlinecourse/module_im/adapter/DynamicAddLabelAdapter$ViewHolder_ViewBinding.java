/*
 * Finds a label row's name text and delete icon in the inflated view and stores them on the
 * holder's fields, and clears them on unbind. A missing id or a view of the wrong type throws,
 * naming the field.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class DynamicAddLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicAddLabelAdapter.ViewHolder target;

  public DynamicAddLabelAdapter$ViewHolder_ViewBinding(DynamicAddLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
    target.id_iv_del = Utils.findRequiredViewAsType(source, R.id.id_iv_del, "field 'id_iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicAddLabelAdapter.ViewHolder target = this.target;
    // Only the first unbind gets past this check, since the target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_name = null;
    target.id_iv_del = null;
  }
}
