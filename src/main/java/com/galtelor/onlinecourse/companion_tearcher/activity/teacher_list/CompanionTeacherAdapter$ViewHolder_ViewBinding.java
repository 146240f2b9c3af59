/*
 * Looks up each view of a teacher row by id and assigns it to the matching
 * CompanionTeacherAdapter.ViewHolder field, then sets those fields back to null on unbind. The
 * constructor runs when the holder binds its view. A missing or wrongly typed view makes the
 * lookup fail at that point, not later during binding.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.teacher_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CompanionTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanionTeacherAdapter.ViewHolder target;

  public CompanionTeacherAdapter$ViewHolder_ViewBinding(CompanionTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so an error points straight to the row
    // view id that did not resolve.
    target.civTeacherHeader = Utils.findRequiredViewAsType(source, R.id.civ_teacher_header, "field 'civTeacherHeader'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_teacher_specialty, "field 'tvTeacherSpecialty'", TextView.class);
    target.tvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tvTeacherDesc'", TextView.class);
    target.tvTeacherScore = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tvTeacherScore'", TextView.class);
    target.tvTeacherSpeed = Utils.findRequiredViewAsType(source, R.id.tv_teacher_speed, "field 'tvTeacherSpeed'", TextView.class);
    target.tvTeacherHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_help_num, "field 'tvTeacherHelpNum'", TextView.class);
    target.tvTeacherPrice = Utils.findRequiredViewAsType(source, R.id.tv_teacher_price, "field 'tvTeacherPrice'", TextView.class);
    target.tvTeacherFlag = Utils.findRequiredViewAsType(source, R.id.tv_teacher_flag, "field 'tvTeacherFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanionTeacherAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected: target is cleared before the fields are, so a second call
    // throws instead of touching them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civTeacherHeader = null;
    target.tvTeacherName = null;
    target.tvTeacherSpecialty = null;
    target.tvTeacherDesc = null;
    target.tvTeacherScore = null;
    target.tvTeacherSpeed = null;
    target.tvTeacherHelpNum = null;
    target.tvTeacherPrice = null;
    target.tvTeacherFlag = null;
  }
}
