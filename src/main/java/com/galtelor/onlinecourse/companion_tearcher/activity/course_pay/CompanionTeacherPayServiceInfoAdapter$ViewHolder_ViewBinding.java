/*
 * Connects the two text views of a service-info row holder to their views by id, and nulls them
 * again on unbind. Lookups fail if an id is missing or names a view of another class.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.course_pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CompanionTeacherPayServiceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanionTeacherPayServiceInfoAdapter.ViewHolder target;

  public CompanionTeacherPayServiceInfoAdapter$ViewHolder_ViewBinding(
      CompanionTeacherPayServiceInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanionTeacherPayServiceInfoAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
  }
}
