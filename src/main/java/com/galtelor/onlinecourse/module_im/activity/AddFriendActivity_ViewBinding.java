/*
 * Binds the three clickable views of AddFriendActivity to its onViewClick method and undoes that
 * on unbind. The constructor looks each view up in the source tree, failing if one is missing, and
 * keeps a reference so unbind can remove the listener later. Every listener is a debouncing one,
 * so a second tap arriving before the first has been handled is ignored and cannot start the same
 * screen twice.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

/**
 * @Description:  添加朋友
 */
public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * Views kept only so unbind can clear their listeners.
   */
  private View idViewSearchView;
  private View idLayoutContactsView;
  private View backLlView;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // This form searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_view_search, "method 'onViewClick'");
    idViewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_contacts, "method 'onViewClick'");
    idLayoutContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClick'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing listeners and references stops these views from holding on to the activity after
    // unbind.
    idViewSearchView.setOnClickListener(null);
    idViewSearchView = null;
    idLayoutContactsView.setOnClickListener(null);
    idLayoutContactsView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
