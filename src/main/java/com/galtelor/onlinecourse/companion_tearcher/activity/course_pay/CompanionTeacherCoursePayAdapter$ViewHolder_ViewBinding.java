/*
 * Connects each named view of a course-payment row holder to its view in the row layout, and
 * detaches them again later. The constructor looks up eight views by id in the given source view
 * and stores each in the matching field of the target holder. unbind then clears the stored holder
 * and nulls every one of those fields, so the holder no longer keeps the row's views. Each
 * instance can be unbound only once.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.course_pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CompanionTeacherCoursePayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanionTeacherCoursePayAdapter.ViewHolder target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType. It fails if the id is missing
   * from the layout or names a view of another class, and the quoted field text goes into that
   * error.
   */
  public CompanionTeacherCoursePayAdapter$ViewHolder_ViewBinding(
      CompanionTeacherCoursePayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseName1 = Utils.findRequiredViewAsType(source, R.id.tv_course_name1, "field 'tvCourseName1'", TextView.class);
    target.tvCoursePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_course_price1, "field 'tvCoursePrice1'", TextView.class);
    target.tvCourseDiscount = Utils.findRequiredViewAsType(source, R.id.tv_course_discount, "field 'tvCourseDiscount'", TextView.class);
    target.tvCourseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_course_coupon, "field 'tvCourseCoupon'", TextView.class);
    target.llCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'llCourseInfo'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanionTeacherCoursePayAdapter.ViewHolder target = this.target;
    // A second call throws here. Clearing target before nulling the fields is what makes any later
    // call land in this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeacherName = null;
    target.ivCoursePic = null;
    target.tvCourseName1 = null;
    target.tvCoursePrice1 = null;
    target.tvCourseDiscount = null;
    target.tvCourseCoupon = null;
    target.llCourseInfo = null;
    target.recyclerView = null;
  }
}
