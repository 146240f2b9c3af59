/*
 * Binds ChatSettingActivity's back button field. The constructor finds iv_back by id under the
 * given view, or under the window's decor view by default, and unbind nulls it again, throwing if
 * it was already cleared.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
    this.target = target;

    // Throws if iv_back is missing under source or is not an AppCompatImageView.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
  }
}
