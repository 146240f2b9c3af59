/*
 * Connects an OrderListActivity to its layout: seven views are found by id, type-checked and
 * stored in the activity's fields. The back icon, address text and address container get debounced
 * click listeners that forward to onViewClicked. unbind nulls the fields and detaches the
 * listeners, and it can run only once.
 */
package com.galtelor.onlinecourse.payment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * The three clickable views have no fields on the activity; they are kept here only so unbind
   * can remove their listeners.
   */
  private View view1337;

  private View view1672;

  private View view542;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.id_tv_no_data = Utils.findRequiredViewAsType(source, R.id.id_tv_no_data, "field 'id_tv_no_data'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // Bound only for its click; the quoted text names the handler in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view1337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_address, "method 'onViewClicked'");
    view1672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_name = null;
    target.phone_number = null;
    target.detail_address = null;
    target.ll_address = null;
    target.id_recycler_view = null;
    target.id_tv_no_data = null;
    target.smart_refresh = null;

    // Removing the listeners keeps clicks from reaching the unbound activity.
    view1337.setOnClickListener(null);
    view1337 = null;
    view1672.setOnClickListener(null);
    view1672 = null;
    view542.setOnClickListener(null);
    view542 = null;
  }
}
