/*
 * Binds PartnerMainActivity's views. The constructor finds the views in the given root and assigns
 * them to the activity's package-visible fields, then routes the my-posts click through a
 * debouncing listener. unbind undoes all of this exactly once.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;

/**
 * Binds PartnerMainActivity's tab bar, pager and "my posts" click; unbind clears them.
 */
public class PartnerMainActivity_ViewBinding implements Unbinder {
  private PartnerMainActivity target;

  private View myPostView;

  public PartnerMainActivity_ViewBinding(PartnerMainActivity target) {
    // With no root given, the lookup uses the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerMainActivity_ViewBinding(final PartnerMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.id_tab_layout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'id_tab_layout'", TabLayout.class);
    target.id_view_pager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'id_view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_tv_my_post, "method 'onViewClicked'");
    myPostView = view;
    // Drops further clicks that arrive within the debounce window, so one tap opens one
    // MyPostActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerMainActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tab_layout = null;
    target.id_view_pager = null;

    // Removing the listener drops its reference to the activity.
    myPostView.setOnClickListener(null);
    myPostView = null;
  }
}
