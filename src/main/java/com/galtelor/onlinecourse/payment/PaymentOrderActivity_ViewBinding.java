/*
 * Binds PaymentOrderActivity's view fields to views from its layout and wires the pay card's click
 * to the activity's onViewClicked. The constructor looks each id up under a source view and casts
 * it to the field's type, failing if a required view is missing; the one-argument form uses the
 * window's decor view as source. unbind reverses the work, clearing every field and the click
 * listener, and refuses a second call. Construction must follow setting the activity's content
 * view, or the lookups fail.
 */
package com.galtelor.onlinecourse.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks a binding already released.
   */
  private PaymentOrderActivity target;

  /**
   * Kept so unbind can still detach the click listener after clearing the activity's fields.
   */
  private View idViewPayView;

  @UiThread
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has a different type.
    target.id_view_pager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'id_view_pager'", ViewPager.class);
    target.id_tab_layout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'id_tab_layout'", TabLayout.class);
    target.cl_planner = Utils.findRequiredViewAsType(source, R.id.cl_planner, "field 'cl_planner'", ConstraintLayout.class);
    target.id_recycler_goods_info = Utils.findRequiredViewAsType(source, R.id.id_recycler_goods_info, "field 'id_recycler_goods_info'", RecyclerView.class);
    target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    target.rl_payment_planner = Utils.findRequiredViewAsType(source, R.id.rl_payment_planner, "field 'rl_payment_planner'", RelativeLayout.class);
    target.rl_payment_amount = Utils.findRequiredViewAsType(source, R.id.rl_payment_amount, "field 'rl_payment_amount'", RelativeLayout.class);
    View view;
    // Fetched as a plain View first so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.id_view_pay, "field 'id_view_pay' and method 'onViewClicked'");
    target.id_view_pay = Utils.castView(view, R.id.id_view_pay, "field 'id_view_pay'", CardView.class);
    idViewPayView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_course_info = Utils.findRequiredViewAsType(source, R.id.cl_course_info, "field 'cl_course_info'", ConstraintLayout.class);
    target.id_iv_self_support = Utils.findRequiredViewAsType(source, R.id.id_iv_self_support, "field 'id_iv_self_support'", ImageView.class);
    target.id_tv_org_name = Utils.findRequiredViewAsType(source, R.id.id_tv_org_name, "field 'id_tv_org_name'", TextView.class);
    target.id_iv_img = Utils.findRequiredViewAsType(source, R.id.id_iv_img, "field 'id_iv_img'", ImageView.class);
    target.id_tv_course_name = Utils.findRequiredViewAsType(source, R.id.id_tv_course_name, "field 'id_tv_course_name'", TextView.class);
    target.id_tv_price = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'id_tv_price'", TextView.class);
    target.id_tv_old_price = Utils.findRequiredViewAsType(source, R.id.id_tv_old_price, "field 'id_tv_old_price'", TextView.class);
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
    target.tv_buy_tips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'tv_buy_tips'", TextView.class);
    target.cl_mark_teacher_info = Utils.findRequiredViewAsType(source, R.id.cl_mark_teacher_info, "field 'cl_mark_teacher_info'", ConstraintLayout.class);
    target.iv_teacher_img = Utils.findRequiredViewAsType(source, R.id.iv_teacher_img, "field 'iv_teacher_img'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacher_price = Utils.findRequiredViewAsType(source, R.id.tv_teacher_price, "field 'tv_teacher_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_view_pager = null;
    target.id_tab_layout = null;
    target.cl_planner = null;
    target.id_recycler_goods_info = null;
    target.ll_pay_way = null;
    target.rl_payment_planner = null;
    target.rl_payment_amount = null;
    target.id_view_pay = null;
    target.cl_course_info = null;
    target.id_iv_self_support = null;
    target.id_tv_org_name = null;
    target.id_iv_img = null;
    target.id_tv_course_name = null;
    target.id_tv_price = null;
    target.id_tv_old_price = null;
    target.address_layout = null;
    target.tv_buy_tips = null;
    target.cl_mark_teacher_info = null;
    target.iv_teacher_img = null;
    target.tv_teacher_name = null;
    target.tv_teacher_price = null;

    // The anonymous listener holds target, so removing it stops the view from keeping the activity
    // reachable.
    idViewPayView.setOnClickListener(null);
    idViewPayView = null;
  }
}
