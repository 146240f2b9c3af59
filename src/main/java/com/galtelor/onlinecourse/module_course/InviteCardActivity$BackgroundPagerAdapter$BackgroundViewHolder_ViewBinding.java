/*
 * Binds the invite page holder's view fields to the views inside one inflated item layout, and
 * releases them again. The constructor looks up each id under the given root and assigns the
 * result to the matching holder field. unbind first clears the reference to the holder, then sets
 * every bound field back to null. Each instance binds one holder once and can be unbound only
 * once.
 */
package com.galtelor.onlinecourse.module_course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class InviteCardActivity$BackgroundPagerAdapter$BackgroundViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private InviteCardActivity.BackgroundPagerAdapter.BackgroundViewHolder target;

  @UiThread
  public InviteCardActivity$BackgroundPagerAdapter$BackgroundViewHolder_ViewBinding(
      InviteCardActivity.BackgroundPagerAdapter.BackgroundViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view found is not of the
    // given class, the call throws with the quoted field name in its message. The item layout must
    // therefore contain all thirteen ids.
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.ll_course_info = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'll_course_info'", LinearLayout.class);
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", ImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    // Declared as a plain View, so only the view's presence is checked here, not its type.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.cl_teacher = Utils.findRequiredViewAsType(source, R.id.cl_teacher, "field 'cl_teacher'", ConstraintLayout.class);
    target.iv_teacher_avatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'iv_teacher_avatar'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.iv_self_support = Utils.findRequiredViewAsType(source, R.id.iv_self_support, "field 'iv_self_support'", ImageView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.tv_teacher_desc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tv_teacher_desc'", TextView.class);
    target.iv_share_code = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'iv_share_code'", ImageView.class);
    target.iv_slogan = Utils.findRequiredViewAsType(source, R.id.iv_slogan, "field 'iv_slogan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCardActivity.BackgroundPagerAdapter.BackgroundViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls this.target, so any later call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_root = null;
    target.ll_course_info = null;
    target.iv_course_img = null;
    target.tv_course_name = null;
    target.view_line = null;
    target.cl_teacher = null;
    target.iv_teacher_avatar = null;
    target.tv_teacher_name = null;
    target.iv_self_support = null;
    target.tv_study = null;
    target.tv_teacher_desc = null;
    target.iv_share_code = null;
    target.iv_slogan = null;
  }
}
