/*
 * Fills SubjectListAdapter.ViewHolder's fields from the row view. The constructor looks up four
 * views by id and casts each to its field type; ButterKnife's findRequiredViewAsType throws if a
 * view is missing or of the wrong type. unbind clears the fields and the stored target.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.widget.webview.WebWrapper;

public class SubjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectListAdapter.ViewHolder target;

  @UiThread
  public SubjectListAdapter$ViewHolder_ViewBinding(SubjectListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field in the error message if the view cannot be found or
    // cast.
    target.id_tv_id = Utils.findRequiredViewAsType(source, R.id.id_tv_id, "field 'id_tv_id'", TextView.class);
    target.web_wrapper = Utils.findRequiredViewAsType(source, R.id.web_wrapper, "field 'web_wrapper'", WebWrapper.class);
    target.id_tv_type = Utils.findRequiredViewAsType(source, R.id.id_tv_type, "field 'id_tv_type'", TextView.class);
    target.id_tv_knowledge = Utils.findRequiredViewAsType(source, R.id.id_tv_knowledge, "field 'id_tv_knowledge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectListAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran. A second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_id = null;
    target.web_wrapper = null;
    target.id_tv_type = null;
    target.id_tv_knowledge = null;
  }
}
