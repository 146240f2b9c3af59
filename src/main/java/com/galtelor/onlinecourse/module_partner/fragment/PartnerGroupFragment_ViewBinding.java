/*
 * ButterKnife binding for PartnerGroupFragment. The constructor looks up three required views by
 * id and assigns them to the fragment's fields, and it routes clicks on the search and create
 * views to onViewClicked. unbind reverses all of this.
 */
package com.galtelor.onlinecourse.module_partner.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class PartnerGroupFragment_ViewBinding implements Unbinder {
  private PartnerGroupFragment target;

  private View viewSearchView;

  private View createView;

  /**
   * Each findRequired call throws when its id is absent from the inflated layout, so the layout
   * must contain all five ids.
   */
  public PartnerGroupFragment_ViewBinding(final PartnerGroupFragment target, View source) {
    this.target = target;

    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.id_iv_no_data = Utils.findRequiredViewAsType(source, R.id.id_iv_no_data, "field 'id_iv_no_data'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_view_search, "method 'onViewClicked'");
    viewSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_create, "method 'onViewClicked'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerGroupFragment target = this.target;
    // unbind may run only once, because a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.smart_refresh = null;
    target.id_iv_no_data = null;

    // Clearing the listeners and dropping the view references leaves the binding holding no views.
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
