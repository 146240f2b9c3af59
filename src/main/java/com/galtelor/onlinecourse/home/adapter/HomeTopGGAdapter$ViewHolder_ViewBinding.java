/*
 * Butter Knife view binding for HomeTopGGAdapter.ViewHolder. The constructor finds the image view
 * and the text view in the item layout and assigns them to the holder's fields, and it fails if
 * either id is missing or has the wrong view type. unbind sets both fields back to null.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class HomeTopGGAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTopGGAdapter.ViewHolder target;

  @UiThread
  public HomeTopGGAdapter$ViewHolder_ViewBinding(HomeTopGGAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or of
    // another type.
    target.iv_tab_image = Utils.findRequiredViewAsType(source, R.id.iv_tab_image, "field 'iv_tab_image'", ImageView.class);
    target.tv_tab_text = Utils.findRequiredViewAsType(source, R.id.tv_tab_text, "field 'tv_tab_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopGGAdapter.ViewHolder target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tab_image = null;
    target.tv_tab_text = null;
  }
}
