/*
 * Binds an ExamInfoListAdapter row holder to its layout: the constructor finds the required avatar
 * image view and the name and time text views and stores them on the holder. unbind sets all three
 * fields to null.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ExamInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamInfoListAdapter.ViewHolder target;

  public ExamInfoListAdapter$ViewHolder_ViewBinding(ExamInfoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has another type, so a layout change
    // fails when the holder is built.
    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
    target.id_tv_time = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'id_tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamInfoListAdapter.ViewHolder target = this.target;
    // unbind may be called only once; a repeat throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_avatar = null;
    target.id_tv_name = null;
    target.id_tv_time = null;
  }
}
