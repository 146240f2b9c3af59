/*
 * Binds CreateHighGroupActivity's views. It looks up the tab layout, pager and back button by id
 * under the window's decor view or a given root, and assigns them to the activity's fields.
 * Back-button clicks go to onViewClicked through a debouncing listener. unbind reverses this once.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;

public class CreateHighGroupActivity_ViewBinding implements Unbinder {
  private CreateHighGroupActivity target;

  /**
   * Keeps the back button so unbind can detach its click listener.
   */
  private View view7f0a0b05;

  public CreateHighGroupActivity_ViewBinding(CreateHighGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateHighGroupActivity_ViewBinding(final CreateHighGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the string names the field in that error.
    target.id_tab_layout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'id_tab_layout'", TabLayout.class);
    target.id_view_pager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'id_view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_iv_back, "method 'onViewClicked'");
    view7f0a0b05 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateHighGroupActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tab_layout = null;
    target.id_view_pager = null;

    view7f0a0b05.setOnClickListener(null);
    view7f0a0b05 = null;
  }
}
