/*
 * Finds the check icon, avatar and group name views in a group row's inflated view and stores them
 * on the ViewHolder's fields, and clears those fields again on unbind. Each lookup throws if the
 * id is missing or the view has another type, and the error message names the field.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ChooseGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseGroupListAdapter.ViewHolder target;

  public ChooseGroupListAdapter$ViewHolder_ViewBinding(ChooseGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_iv_check = Utils.findRequiredViewAsType(source, R.id.id_iv_check, "field 'id_iv_check'", ImageView.class);
    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_tv_group_name = Utils.findRequiredViewAsType(source, R.id.id_tv_group_name, "field 'id_tv_group_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseGroupListAdapter.ViewHolder target = this.target;
    // unbind may run only once. The target reference is dropped before the fields are cleared, so
    // a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_check = null;
    target.id_iv_avatar = null;
    target.id_tv_group_name = null;
  }
}
