/*
 * Connects each of the seven view fields of a CourseListAdapter row holder to the view with the
 * matching id in the row view, and clears them again on unbind. Every lookup is a required one, so
 * a course row layout that lacks one of these ids fails when the holder is built.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills and later clears. Setting it to null in unbind
   * marks this binding as used.
   */
  private CourseListAdapter.ViewHolder target;

  @UiThread
  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the found view against the given class. The quoted field name is
    // what appears in the error message if the id is missing or the view has the wrong type.
    target.id_iv_img = Utils.findRequiredViewAsType(source, R.id.id_iv_img, "field 'id_iv_img'", ImageView.class);
    target.id_tv_course_name = Utils.findRequiredViewAsType(source, R.id.id_tv_course_name, "field 'id_tv_course_name'", TextView.class);
    target.id_card_resource = Utils.findRequiredViewAsType(source, R.id.id_card_resource, "field 'id_card_resource'", CardView.class);
    target.id_tv_resource = Utils.findRequiredViewAsType(source, R.id.id_tv_resource, "field 'id_tv_resource'", TextView.class);
    target.id_card_study = Utils.findRequiredViewAsType(source, R.id.id_card_study, "field 'id_card_study'", CardView.class);
    target.id_tv_study = Utils.findRequiredViewAsType(source, R.id.id_tv_study, "field 'id_tv_study'", TextView.class);
    target.id_tv_price = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'id_tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListAdapter.ViewHolder target = this.target;
    // A second unbind throws at this point, so the holder's fields are nulled at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_img = null;
    target.id_tv_course_name = null;
    target.id_card_resource = null;
    target.id_tv_resource = null;
    target.id_card_study = null;
    target.id_tv_study = null;
    target.id_tv_price = null;
  }
}
