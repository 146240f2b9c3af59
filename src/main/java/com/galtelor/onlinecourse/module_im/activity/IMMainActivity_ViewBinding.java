/*
 * Binds an IMMainActivity's tab layout, view pager and unread-badge fields to views in its layout,
 * and sends clicks on the friend and add icons to its onViewClicked. The constructor does every
 * lookup and attaches the listeners. unbind undoes this once: it nulls the activity's fields and
 * removes both listeners, and it throws on a second call.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;

public class IMMainActivity_ViewBinding implements Unbinder {
  private IMMainActivity target;

  /**
   * Kept so unbind can remove the friend icon's click listener. The next field holds the add icon
   * for the same reason.
   */
  private View view7f0806e2;

  private View view7f0805b1;

  /**
   * The window's decor view is the search root, so the ids are found anywhere in the activity's
   * content.
   */
  public IMMainActivity_ViewBinding(IMMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMMainActivity_ViewBinding(final IMMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.id_tab_layout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'id_tab_layout'", TabLayout.class);
    target.id_view_pager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'id_view_pager'", ViewPager.class);
    target.id_iv_unread = Utils.findRequiredViewAsType(source, R.id.id_iv_unread, "field 'id_iv_unread'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_friend, "method 'onViewClicked'");
    view7f0806e2 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_add, "method 'onViewClicked'");
    view7f0805b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMMainActivity target = this.target;
    // The target is cleared next, so a repeat unbind stops at this check instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tab_layout = null;
    target.id_view_pager = null;
    target.id_iv_unread = null;

    view7f0806e2.setOnClickListener(null);
    view7f0806e2 = null;
    view7f0805b1.setOnClickListener(null);
    view7f0805b1 = null;
  }
}
