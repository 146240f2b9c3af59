/*
 * Wires the row views of a course-collection list item into the holder's fields, and clears them
 * again on unbind. The constructor looks up nine child views of the inflated item by resource id,
 * casts each to its declared widget type and assigns it to the matching holder field. unbind()
 * then nulls those same fields. Each binding instance can be unbound once.
 */
package com.galtelor.onlinecourse.module_me.collection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;

public class CourseCollectionAdapter$CourseHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the looked-up views; it is set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private CourseCollectionAdapter.CourseHolder target;

  public CourseCollectionAdapter$CourseHolder_ViewBinding(CourseCollectionAdapter.CourseHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one: if the layout lacks the id, or the view has another type,
    // binding fails at once instead of leaving a null field.
    target.iv_pick = Utils.findRequiredViewAsType(source, R.id.iv_pick, "field 'iv_pick'", AppCompatImageView.class);
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", ImageView.class);
    target.ttv_course_name = Utils.findRequiredViewAsType(source, R.id.ttv_course_name, "field 'ttv_course_name'", TagTextView.class);
    target.tv_upload_name = Utils.findRequiredViewAsType(source, R.id.tv_upload_name, "field 'tv_upload_name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_activity_type = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tv_activity_type'", TextView.class);
    target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", TextView.class);
    target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    CourseCollectionAdapter.CourseHolder target = this.target;
    // A second call finds target already null and throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the binding drops its reference to the
    // holder.
    this.target = null;

    target.iv_pick = null;
    target.iv_course_img = null;
    target.ttv_course_name = null;
    target.tv_upload_name = null;
    target.price = null;
    target.tv_activity_type = null;
    target.old_price = null;
    target.tv_buy_count = null;
    target.flowTagLayout = null;
  }
}
