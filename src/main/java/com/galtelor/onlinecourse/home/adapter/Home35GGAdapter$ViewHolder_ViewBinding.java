/*
 * Connects Home35GGAdapter.ViewHolder to its views. The constructor looks up the image and text
 * views by id and stores them in the holder's fields, and unbind clears them. ButterKnife.bind
 * finds this class by the holder's class name.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class Home35GGAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Home35GGAdapter.ViewHolder target;

  public Home35GGAdapter$ViewHolder_ViewBinding(Home35GGAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_tab_image = Utils.findRequiredViewAsType(source, R.id.iv_tab_image, "field 'iv_tab_image'", ImageView.class);
    target.tv_tab_text = Utils.findRequiredViewAsType(source, R.id.tv_tab_text, "field 'tv_tab_text'", TextView.class);
  }

  @Override
  public void unbind() {
    Home35GGAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tab_image = null;
    target.tv_tab_text = null;
  }
}
