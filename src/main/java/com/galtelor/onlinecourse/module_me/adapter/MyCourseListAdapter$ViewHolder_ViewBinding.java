/*
 * Connects a MyCourseListAdapter row holder to the twelve views of a course row. The constructor
 * finds each one by id inside the given view, casts it to its expected widget type and assigns it
 * to the holder field of the same name. unbind sets every one of those fields back to null.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class MyCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseListAdapter.ViewHolder target;

  public MyCourseListAdapter$ViewHolder_ViewBinding(MyCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when an id is missing from
    // the row or points at a different widget type, so the layout must provide all twelve ids with
    // these types.
    target.cv_img = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cv_img'", CardView.class);
    target.cv_bg = Utils.findRequiredViewAsType(source, R.id.cv_bg, "field 'cv_bg'", CardView.class);
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", ImageView.class);
    target.fl_status = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'fl_status'", FrameLayout.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_course_desc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tv_course_desc'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.iv_course_tag = Utils.findRequiredViewAsType(source, R.id.iv_course_tag, "field 'iv_course_tag'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this check and
    // throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row views be released even while the holder object itself
    // is still reachable.
    target.cv_img = null;
    target.cv_bg = null;
    target.iv_course_img = null;
    target.fl_status = null;
    target.tv_course_name = null;
    target.tv_course_desc = null;
    target.iv_more = null;
    target.ll_progress = null;
    target.progressBar = null;
    target.tv_progress = null;
    target.iv_course_tag = null;
    target.tv_status = null;
  }
}
