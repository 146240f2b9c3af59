/*
 * Binds Comment2ListAdapter.ViewHolder to its view. The constructor looks up tv_comment_hf under
 * source, requiring a TextView, and unbind later clears that field.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class Comment2ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Comment2ListAdapter.ViewHolder target;

  public Comment2ListAdapter$ViewHolder_ViewBinding(Comment2ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_comment_hf = Utils.findRequiredViewAsType(source, R.id.tv_comment_hf, "field 'tv_comment_hf'", TextView.class);
  }

  @Override
  public void unbind() {
    Comment2ListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment_hf = null;
  }
}
