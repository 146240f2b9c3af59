/*
 * Binds ChooseGroupActivity's list, search field and empty view by id and attaches click listeners
 * for the back and confirm views, both of which call onViewClicked. The one-argument constructor
 * binds against the window's decor view. unbind reverses this: it clears the fields and removes
 * both listeners, and it keeps the two clickable views so they can be detached later.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.yunxin.kit.contactkit.ui.view.ContactListView;
import com.galtelor.onlinecourse.R;

public class ChooseGroupActivity_ViewBinding implements Unbinder {
  private ChooseGroupActivity target;
  private View backLlView;
  private View idBtnConfirmView;

  public ChooseGroupActivity_ViewBinding(ChooseGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGroupActivity_ViewBinding(ChooseGroupActivity target, View source) {
    this.target = target;

    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_listView, "field 'contactListView'", ContactListView.class);
    target.id_et_search = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'id_et_search'", EditText.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    backLlView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back or confirm runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_confirm, "method 'onViewClicked'");
    idBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGroupActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactListView = null;
    target.id_et_search = null;
    target.empty_layout = null;

    // Removing the listeners ensures that clicks arriving after unbind no longer reach the cleared
    // activity.
    backLlView.setOnClickListener(null);
    backLlView = null;
    idBtnConfirmView.setOnClickListener(null);
    idBtnConfirmView = null;
  }
}
