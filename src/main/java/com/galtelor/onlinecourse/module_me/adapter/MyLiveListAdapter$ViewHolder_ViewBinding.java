/*
 * Connects a MyLiveListAdapter row holder to the ten views of a live-class row. The constructor
 * finds each view by id in the given row, checks its widget type and stores it on the holder field
 * of the same name. unbind nulls all ten fields again.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class MyLiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLiveListAdapter.ViewHolder target;

  public MyLiveListAdapter$ViewHolder_ViewBinding(MyLiveListAdapter.ViewHolder target, View source) {
    this.target = target;

    // An id that is absent from the row layout, or bound to a different widget type, makes
    // construction throw with the field name in the message.
    target.cv_bg = Utils.findRequiredViewAsType(source, R.id.cv_bg, "field 'cv_bg'", CardView.class);
    target.fl_tag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'fl_tag'", FrameLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.cv_status = Utils.findRequiredViewAsType(source, R.id.cv_status, "field 'cv_status'", CardView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.cv_live = Utils.findRequiredViewAsType(source, R.id.cv_live, "field 'cv_live'", CardView.class);
    target.iv_timer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'iv_timer'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyLiveListAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind hits this null check and throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_bg = null;
    target.fl_tag = null;
    target.tv_time = null;
    target.tv_course_title = null;
    target.tv_course_name = null;
    target.ll_course = null;
    target.cv_status = null;
    target.tv_status = null;
    target.cv_live = null;
    target.iv_timer = null;
  }
}
