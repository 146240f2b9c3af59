/*
 * Finds the check icon, avatar and name views in a classmate row's inflated view and stores them
 * on MyHolder's fields, and clears those fields on unbind. Each lookup throws if the id is missing
 * or the view has another type, and the message names the field.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ChooseStudentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChooseStudentAdapter.MyHolder target;

  public ChooseStudentAdapter$MyHolder_ViewBinding(ChooseStudentAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.id_iv_check = Utils.findRequiredViewAsType(source, R.id.id_iv_check, "field 'id_iv_check'", ImageView.class);
    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseStudentAdapter.MyHolder target = this.target;
    // A second unbind call stops here, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_check = null;
    target.id_iv_avatar = null;
    target.id_tv_name = null;
  }
}
