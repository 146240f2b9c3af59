/*
 * Connects ChatActivity's view fields to the views in its layout. The two-argument constructor
 * looks up each view by id under source, checks its type and assigns it to the matching field. It
 * fails if a view is missing or has another class. The one-argument constructor searches the
 * activity window's decor view. unbind drops the target and then nulls every field, so the
 * activity no longer holds these views.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.IMBackTitleView;
import com.galtelor.onlinecourse.module_im.view.IMPlannerCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // This constructor must run after the activity's content view is set, because every lookup
    // searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception thrown when the id is absent under source or
    // the view is not of the requested class.
    target.imBackTitleView = Utils.findRequiredViewAsType(source, R.id.imBackTitleView, "field 'imBackTitleView'", IMBackTitleView.class);
    target.imPlannerCardView = Utils.findRequiredViewAsType(source, R.id.imPlannerCardView, "field 'imPlannerCardView'", IMPlannerCardView.class);
    target.id_layout_bottom = Utils.findRequiredViewAsType(source, R.id.id_layout_bottom, "field 'id_layout_bottom'", RelativeLayout.class);
    target.id_tv_bottom = Utils.findRequiredViewAsType(source, R.id.id_tv_bottom, "field 'id_tv_bottom'", TextView.class);
    target.course_tip_ll = Utils.findRequiredViewAsType(source, R.id.course_tip_ll, "field 'course_tip_ll'", RelativeLayout.class);
    target.course_tip_num = Utils.findRequiredViewAsType(source, R.id.course_tip_num, "field 'course_tip_num'", TextView.class);
    target.llCompanionTeacher = Utils.findRequiredViewAsType(source, R.id.ll_companion_teacher, "field 'llCompanionTeacher'", LinearLayout.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherScore = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tvTeacherScore'", TextView.class);
    target.tvTeacherHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_help_num, "field 'tvTeacherHelpNum'", TextView.class);
    target.tvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tvTeacherDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there must also be
    // cleared here.
    target.imBackTitleView = null;
    target.imPlannerCardView = null;
    target.id_layout_bottom = null;
    target.id_tv_bottom = null;
    target.course_tip_ll = null;
    target.course_tip_num = null;
    target.llCompanionTeacher = null;
    target.ivTeacherAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherScore = null;
    target.tvTeacherHelpNum = null;
    target.tvTeacherDesc = null;
  }
}
