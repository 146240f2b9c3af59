/*
 * Fills PartnerFragment's recycler view and refresh layout fields from the inflated layout. It
 * routes clicks on the search view and the create button to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat taps. unbind reverses all of this and throws
 * if called twice.
 */
package com.galtelor.onlinecourse.module_partner.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class PartnerFragment_ViewBinding implements Unbinder {
  private PartnerFragment target;

  /**
   * Kept so that unbind can remove the search view's click listener.
   */
  private View view2131364861;

  private View view2131364737;

  public PartnerFragment_ViewBinding(final PartnerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type. The quoted text names the field in that
    // error.
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_view_search, "method 'onViewClicked'");
    view2131364861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_create, "method 'onViewClicked'");
    view2131364737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerFragment target = this.target;
    // target is cleared just below, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbinding.
    target.id_recycler_view = null;
    target.smart_refresh = null;

    view2131364861.setOnClickListener(null);
    view2131364861 = null;
    view2131364737.setOnClickListener(null);
    view2131364737 = null;
  }
}
