/*
 * Binds the course fragment's list and empty view to its fields by id and type, and clears both on
 * unbind. A binding can be unbound only once, because the target is already null on a second call
 * and it throws.
 */
package com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CompanionTeacherCourseFragment_ViewBinding implements Unbinder {
  private CompanionTeacherCourseFragment target;

  @UiThread
  public CompanionTeacherCourseFragment_ViewBinding(CompanionTeacherCourseFragment target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another class, so iv_empty must
    // stay a TextView in this layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanionTeacherCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivEmpty = null;
  }
}
