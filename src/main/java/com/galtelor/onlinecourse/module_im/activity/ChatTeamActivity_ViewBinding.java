/*
 * Binds ChatTeamActivity's course tip views: each constructor looks up both ids in the source
 * view, or in the window's decor view, and assigns them to the activity's fields, and unbind
 * clears them again.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ChatTeamActivity_ViewBinding implements Unbinder {
  private ChatTeamActivity target;

  public ChatTeamActivity_ViewBinding(ChatTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatTeamActivity_ViewBinding(ChatTeamActivity target, View source) {
    this.target = target;

    target.course_tip_ll = Utils.findRequiredViewAsType(source, R.id.course_tip_ll, "field 'course_tip_ll'", RelativeLayout.class);
    target.course_tip_num = Utils.findRequiredViewAsType(source, R.id.course_tip_num, "field 'course_tip_num'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatTeamActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_tip_ll = null;
    target.course_tip_num = null;
  }
}
