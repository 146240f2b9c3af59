/*
 * Connects the search activity's layout to its fields and click handler. The constructor finds
 * each required view by ID under the given root, stores it in the matching activity field, and
 * routes clicks on the clear icon and the cancel text to onViewClicked. unbind reverses this by
 * nulling every field and detaching both listeners, and it may run only once.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View idIvClearView;

  private View idTvCancelView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required-view lookups fail.
   */
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    target.id_et_search = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'id_et_search'", EditText.class);
    View view;
    // The view is kept in a field so unbind can detach its click listener later; the debouncing
    // listener drops rapid repeat clicks before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_iv_clear, "field 'id_iv_clear' and method 'onViewClicked'");
    target.id_iv_clear = Utils.castView(view, R.id.id_iv_clear, "field 'id_iv_clear'", ImageView.class);
    idIvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_cancel, "field 'id_tv_cancel' and method 'onViewClicked'");
    target.id_tv_cancel = Utils.castView(view, R.id.id_tv_cancel, "field 'id_tv_cancel'", TextView.class);
    idTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_tab_layout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'id_tab_layout'", TabLayout.class);
    target.id_view_pager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'id_view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchUserActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_et_search = null;
    target.id_iv_clear = null;
    target.id_tv_cancel = null;
    target.id_tab_layout = null;
    target.id_view_pager = null;

    idIvClearView.setOnClickListener(null);
    idIvClearView = null;
    idTvCancelView.setOnClickListener(null);
    idTvCancelView = null;
  }
}
