/*
 * Binds a NewAddLabelAdapter add-card holder to its layout: the constructor finds the required
 * CardView root and stores it on the holder, and unbind clears it.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class NewAddLabelAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private NewAddLabelAdapter.DefaultViewHolder target;

  public NewAddLabelAdapter$DefaultViewHolder_ViewBinding(
      NewAddLabelAdapter.DefaultViewHolder target, View source) {
    this.target = target;

    target.cv_root = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cv_root'", CardView.class);
  }

  @Override
  public void unbind() {
    NewAddLabelAdapter.DefaultViewHolder target = this.target;
    // Guards against a repeated unbind by throwing once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_root = null;
  }
}
