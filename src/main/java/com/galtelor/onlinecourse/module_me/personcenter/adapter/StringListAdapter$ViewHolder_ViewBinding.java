/*
 * Binds and releases the two views of a StringListAdapter row holder. The constructor looks up
 * tv_content and cl_root in the row view by id and stores them in the holder. unbind clears them
 * again, so the holder stops referencing the views.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class StringListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StringListAdapter.ViewHolder target;

  public StringListAdapter$ViewHolder_ViewBinding(StringListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StringListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.cl_root = null;
  }
}
