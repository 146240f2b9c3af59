/*
 * Connects RefundDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id in the source view, stores it in the matching field of the
 * target, and attaches listeners to the back arrow and the status card that forward to
 * onViewClicked. unbind reverses all of this: it nulls the fields and removes the listeners.
 */
package com.galtelor.onlinecourse.payment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  private View view7f0a0d66;

  private View view7f0a0aea;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // With no explicit source, views are searched in the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type. The quoted description is used in that error message.
    target.id_tv_title = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'id_tv_title'", TextView.class);
    target.id_title_detail = Utils.findRequiredViewAsType(source, R.id.id_title_detail, "field 'id_title_detail'", TextView.class);
    target.id_tv_status = Utils.findRequiredViewAsType(source, R.id.id_tv_status, "field 'id_tv_status'", TextView.class);
    target.id_tv_apply_time_value = Utils.findRequiredViewAsType(source, R.id.id_tv_apply_time_value, "field 'id_tv_apply_time_value'", TextView.class);
    target.id_tv_apply_amount_value = Utils.findRequiredViewAsType(source, R.id.id_tv_apply_amount_value, "field 'id_tv_apply_amount_value'", TextView.class);
    target.id_tv_refund_reason_value = Utils.findRequiredViewAsType(source, R.id.id_tv_refund_reason_value, "field 'id_tv_refund_reason_value'", TextView.class);
    target.id_tv_order_no = Utils.findRequiredViewAsType(source, R.id.id_tv_order_no, "field 'id_tv_order_no'", TextView.class);
    target.id_tv_explain_value = Utils.findRequiredViewAsType(source, R.id.id_tv_explain_value, "field 'id_tv_explain_value'", TextView.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.rl_img1 = Utils.findRequiredViewAsType(source, R.id.rl_img1, "field 'rl_img1'", RelativeLayout.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.iv_image4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'iv_image4'", ImageView.class);
    target.iv_image5 = Utils.findRequiredViewAsType(source, R.id.iv_image5, "field 'iv_image5'", ImageView.class);
    target.iv_image6 = Utils.findRequiredViewAsType(source, R.id.iv_image6, "field 'iv_image6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The clickable views are kept in fields so that unbind can detach their listeners later.
    view7f0a0d66 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is still pending. This keeps rapid double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_status, "method 'onViewClicked'");
    view7f0a0aea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.id_tv_title = null;
    target.id_title_detail = null;
    target.id_tv_status = null;
    target.id_tv_apply_time_value = null;
    target.id_tv_apply_amount_value = null;
    target.id_tv_refund_reason_value = null;
    target.id_tv_order_no = null;
    target.id_tv_explain_value = null;
    target.rl_img = null;
    target.rl_img1 = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.iv_image4 = null;
    target.iv_image5 = null;
    target.iv_image6 = null;

    view7f0a0d66.setOnClickListener(null);
    view7f0a0d66 = null;
    view7f0a0aea.setOnClickListener(null);
    view7f0a0aea = null;
  }
}
