/*
 * Binds the id_tv_name TextView of a CorrectionTeacherAdapter ViewHolder from its item view, and
 * clears that field again on unbind.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CorrectionTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorrectionTeacherAdapter.ViewHolder target;

  public CorrectionTeacherAdapter$ViewHolder_ViewBinding(CorrectionTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CorrectionTeacherAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because the target reference is nulled right after this check; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_name = null;
  }
}
