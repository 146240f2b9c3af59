/*
 * Fills the view fields of OrderListAdapter.ViewHolder from one inflated order row, and clears
 * them again on unbind. The constructor looks up each id inside the source view, checks it against
 * the expected widget class and stores the result in the matching holder field. A missing view or
 * a view of the wrong class makes the lookup throw, with an error that names the field. unbind may
 * run only once for each binding, and after it every bound field of the holder is null.
 */
package com.galtelor.onlinecourse.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is set to null on unbind, which is how a second unbind is
   * detected.
   */
  private OrderListAdapter.ViewHolder target;

  /**
   * Each lookup searches the view hierarchy under source. The quoted field description is used
   * only in the error message when a lookup fails.
   */
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // There is one line here and one line in unbind for each of the 28 @BindView fields in the
    // holder. A newly bound view needs both lines, or its field stays null, or keeps its view
    // after unbind.
    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_iv_course = Utils.findRequiredViewAsType(source, R.id.id_iv_course, "field 'id_iv_course'", ImageView.class);
    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
    target.id_tv_status = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'id_tv_status'", TextView.class);
    target.id_tv_course_name = Utils.findRequiredViewAsType(source, R.id.id_tv_course_name, "field 'id_tv_course_name'", TextView.class);
    target.id_tv_price = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'id_tv_price'", TextView.class);
    target.id_tv_cycle_time = Utils.findRequiredViewAsType(source, R.id.id_tv_cycle_time, "field 'id_tv_cycle_time'", TextView.class);
    target.id_tv_order_no = Utils.findRequiredViewAsType(source, R.id.id_tv_order_no, "field 'id_tv_order_no'", TextView.class);
    target.id_tv_material = Utils.findRequiredViewAsType(source, R.id.id_tv_material, "field 'id_tv_material'", TextView.class);
    target.id_tv_order_status = Utils.findRequiredViewAsType(source, R.id.id_tv_order_status, "field 'id_tv_order_status'", TextView.class);
    target.id_tv_buy_time = Utils.findRequiredViewAsType(source, R.id.id_tv_buy_time, "field 'id_tv_buy_time'", TextView.class);
    target.id_tv_right_status = Utils.findRequiredViewAsType(source, R.id.id_tv_right_status, "field 'id_tv_right_status'", TextView.class);
    target.id_tv_teach_name = Utils.findRequiredViewAsType(source, R.id.id_tv_teach_name, "field 'id_tv_teach_name'", TextView.class);
    // These ids must be RelativeLayout instances in the row layout, because the class argument is
    // checked at lookup.
    target.rl_other_require = Utils.findRequiredViewAsType(source, R.id.rl_other_require, "field 'rl_other_require'", RelativeLayout.class);
    target.rl_require = Utils.findRequiredViewAsType(source, R.id.rl_require, "field 'rl_require'", RelativeLayout.class);
    target.id_tv_rl_require = Utils.findRequiredViewAsType(source, R.id.id_tv_rl_require, "field 'id_tv_rl_require'", TextView.class);
    target.id_tv_rl_other_require = Utils.findRequiredViewAsType(source, R.id.id_tv_rl_other_require, "field 'id_tv_rl_other_require'", TextView.class);
    // These two containers are the course blocks that onBindViewHolder shows or hides for the
    // first and second course.
    target.cl_course_info = Utils.findRequiredViewAsType(source, R.id.cl_course_info, "field 'cl_course_info'", ConstraintLayout.class);
    target.cl_course_info2 = Utils.findRequiredViewAsType(source, R.id.cl_course_info2, "field 'cl_course_info2'", ConstraintLayout.class);
    target.id_iv_course2 = Utils.findRequiredViewAsType(source, R.id.id_iv_course2, "field 'id_iv_course2'", ImageView.class);
    target.id_tv_course_name2 = Utils.findRequiredViewAsType(source, R.id.id_tv_course_name2, "field 'id_tv_course_name2'", TextView.class);
    target.id_tv_price2 = Utils.findRequiredViewAsType(source, R.id.id_tv_price2, "field 'id_tv_price2'", TextView.class);
    target.id_tv_teach_name2 = Utils.findRequiredViewAsType(source, R.id.id_tv_teach_name2, "field 'id_tv_teach_name2'", TextView.class);
    target.id_tv_cycle_time2 = Utils.findRequiredViewAsType(source, R.id.id_tv_cycle_time2, "field 'id_tv_cycle_time2'", TextView.class);
    target.id_tv_order_discount_price = Utils.findRequiredViewAsType(source, R.id.id_tv_order_discount_price, "field 'id_tv_order_discount_price'", TextView.class);
    target.id_tv_order_pay_price = Utils.findRequiredViewAsType(source, R.id.id_tv_order_pay_price, "field 'id_tv_order_pay_price'", TextView.class);
    target.id_tv_old_price = Utils.findRequiredViewAsType(source, R.id.id_tv_old_price, "field 'id_tv_old_price'", TextView.class);
    target.id_tv_old_price2 = Utils.findRequiredViewAsType(source, R.id.id_tv_old_price2, "field 'id_tv_old_price2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields are. A repeated call therefore finds null
    // and throws, instead of clearing the fields a second time.
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.id_iv_avatar = null;
    target.id_iv_course = null;
    target.id_tv_name = null;
    target.id_tv_status = null;
    target.id_tv_course_name = null;
    target.id_tv_price = null;
    target.id_tv_cycle_time = null;
    target.id_tv_order_no = null;
    target.id_tv_material = null;
    target.id_tv_order_status = null;
    target.id_tv_buy_time = null;
    target.id_tv_right_status = null;
    target.id_tv_teach_name = null;
    target.rl_other_require = null;
    target.rl_require = null;
    target.id_tv_rl_require = null;
    target.id_tv_rl_other_require = null;
    target.cl_course_info = null;
    target.cl_course_info2 = null;
    target.id_iv_course2 = null;
    target.id_tv_course_name2 = null;
    target.id_tv_price2 = null;
    target.id_tv_teach_name2 = null;
    target.id_tv_cycle_time2 = null;
    target.id_tv_order_discount_price = null;
    target.id_tv_order_pay_price = null;
    target.id_tv_old_price = null;
    target.id_tv_old_price2 = null;
  }
}
