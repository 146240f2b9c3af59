/*
 * Finds the six view fields of CourseListAdapter.ViewHolder by id in a row layout and assigns
 * them, then clears them again on unbind. The field name is passed into each lookup so that a
 * failure message says which field could not be bound.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolder target;

  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of the wrong class, throws instead of
    // leaving the field null.
    target.id_iv_img = Utils.findRequiredViewAsType(source, R.id.id_iv_img, "field 'id_iv_img'", ImageView.class);
    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
    target.id_tv_resource = Utils.findRequiredViewAsType(source, R.id.id_tv_resource, "field 'id_tv_resource'", TextView.class);
    target.id_tv_price = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'id_tv_price'", TextView.class);
    target.id_cb_choose = Utils.findRequiredViewAsType(source, R.id.id_cb_choose, "field 'id_cb_choose'", CheckBox.class);
    target.id_tv_send = Utils.findRequiredViewAsType(source, R.id.id_tv_send, "field 'id_tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseListAdapter.ViewHolder target = this.target;
    // unbind may run only once. The first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_img = null;
    target.id_tv_name = null;
    target.id_tv_resource = null;
    target.id_tv_price = null;
    target.id_cb_choose = null;
    target.id_tv_send = null;
  }
}
