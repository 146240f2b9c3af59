/*
 * Connects the avatar ImageView of a ShareToHeadAdapter.ViewHolder by resource id and clears it on
 * unbind. A second unbind finds no target and throws.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ShareToHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareToHeadAdapter.ViewHolder target;

  @UiThread
  public ShareToHeadAdapter$ViewHolder_ViewBinding(ShareToHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareToHeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_avatar = null;
  }
}
