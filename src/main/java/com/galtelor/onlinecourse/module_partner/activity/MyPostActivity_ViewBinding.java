/*
 * Connects MyPostActivity's annotated fields and its back_ll click to views found under a source
 * view, which by default is the window's decor view. Each lookup is required, so a layout missing
 * one of these ids fails here. The back_ll listener is debounced and forwards to onViewClicked.
 * unbind clears the fields and the listener, and a second unbind throws because target is already
 * null.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backLlView;

  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.id_iv_no_data = Utils.findRequiredViewAsType(source, R.id.id_iv_no_data, "field 'id_iv_no_data'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.smart_refresh = null;
    target.id_iv_no_data = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
