/*
 * Binds the avatar image and root layout of a share-head row into ShareHeadAdapter.ViewHolder,
 * failing when either view is missing or of the wrong type. unbind clears both fields and throws
 * if it was already called.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ShareHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareHeadAdapter.ViewHolder target;

  public ShareHeadAdapter$ViewHolder_ViewBinding(ShareHeadAdapter.ViewHolder target, View source) {
    this.target = target;

    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_layout_root = Utils.findRequiredViewAsType(source, R.id.id_layout_root, "field 'id_layout_root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareHeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, so a repeat call reaches the throw above.
    this.target = null;

    target.id_iv_avatar = null;
    target.id_layout_root = null;
  }
}
