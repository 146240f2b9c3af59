/*
 * Looks up the share screen's views under one root view, stores them in fields of the activity,
 * and sends clicks on three of them to the activity's single onViewClicked method. The constructor
 * finds each view by id and fails at once if a required one is absent or of the wrong type. It
 * also keeps the three clickable views so that unbind can detach their listeners later. unbind may
 * run only once: it clears the activity fields and the kept views, and a second call throws.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.yunxin.kit.contactkit.ui.view.ContactListView;
import com.galtelor.onlinecourse.R;

public class ShareToActivity_ViewBinding implements Unbinder {
  private ShareToActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity never reads it.
   */
  private View layoutGroupView;

  private View btnSendView;

  private View backLlView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup fails.
   */
  public ShareToActivity_ViewBinding(ShareToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareToActivity_ViewBinding(final ShareToActivity target, View source) {
    this.target = target;

    View view;
    target.contact_listView = Utils.findRequiredViewAsType(source, R.id.contact_listView, "field 'contact_listView'", ContactListView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    target.id_layout_bottom = Utils.findRequiredViewAsType(source, R.id.id_layout_bottom, "field 'id_layout_bottom'", ConstraintLayout.class);
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.id_et_search = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'id_et_search'", EditText.class);
    // The quoted text is only the description used in the error when the id is not found.
    view = Utils.findRequiredView(source, R.id.id_layout_group, "method 'onViewClicked'");
    layoutGroupView = view;
    // All three listeners call the same method, so onViewClicked must tell the group row, send
    // button and back row apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_send, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareToActivity target = this.target;
    // The target is read and then set to null before anything else, so a repeated unbind fails
    // here rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_listView = null;
    target.empty_layout = null;
    target.id_layout_bottom = null;
    target.id_recycler_view = null;
    target.id_et_search = null;

    // Removing each listener drops the anonymous class's reference to the target, so these views
    // no longer point back to the activity.
    layoutGroupView.setOnClickListener(null);
    layoutGroupView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
