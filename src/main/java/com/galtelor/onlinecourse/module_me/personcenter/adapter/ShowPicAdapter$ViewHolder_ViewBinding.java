/*
 * Binds the iv_img view of a picture item to ShowPicAdapter.ViewHolder, failing if it is missing
 * or not an ImageView, and nulls the field again on unbind.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ShowPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowPicAdapter.ViewHolder target;

  @UiThread
  public ShowPicAdapter$ViewHolder_ViewBinding(ShowPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPicAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
