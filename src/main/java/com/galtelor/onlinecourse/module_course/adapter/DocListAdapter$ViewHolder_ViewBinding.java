/*
 * Fills the five view fields of a DocListAdapter row holder and clears them again.
 * ButterKnife.bind in DocListAdapter.ViewHolder finds this class by its name and runs the
 * constructor. unbind then nulls the same five fields.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class DocListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocListAdapter.ViewHolder target;

  @UiThread
  public DocListAdapter$ViewHolder_ViewBinding(DocListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type;
    // the quoted field name goes into that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.cv_study = Utils.findRequiredViewAsType(source, R.id.cv_study, "field 'cv_study'", CardView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.iv_lock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'iv_lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_desc = null;
    target.cv_study = null;
    target.tv_study = null;
    target.iv_lock = null;
  }
}
