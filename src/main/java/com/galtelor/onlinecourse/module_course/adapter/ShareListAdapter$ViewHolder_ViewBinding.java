/*
 * Copies the three views that ShareListAdapter's holder marks with @BindView out of an inflated
 * row, and clears them again on unbind.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ShareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareListAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if the id is missing or the view has another type, and the quoted
   * field name goes into the message.
   */
  public ShareListAdapter$ViewHolder_ViewBinding(ShareListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShareListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled means a second unbind call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share = null;
    target.tv_share = null;
    target.cl_root = null;
  }
}
