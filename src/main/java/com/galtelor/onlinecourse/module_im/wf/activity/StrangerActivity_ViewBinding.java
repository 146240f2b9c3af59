/*
 * Connects StrangerActivity's all-read and back views to its onViewClicked through debounced click
 * listeners. Both views are kept so unbind can detach them later. No view fields of the activity
 * are assigned, because the views are looked up only to attach listeners. Target is cleared on the
 * first unbind, so a second call throws.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class StrangerActivity_ViewBinding implements Unbinder {
  private StrangerActivity target;

  private View idTvAllRead;

  private View backLl;

  public StrangerActivity_ViewBinding(StrangerActivity target) {
    // Searches from the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StrangerActivity_ViewBinding(final StrangerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_tv_all_read, "method 'onViewClicked'");
    idTvAllRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onViewClicked'");
    backLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StrangerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Detaching the listeners releases the anonymous classes' references to the activity.
    idTvAllRead.setOnClickListener(null);
    idTvAllRead = null;
    backLl.setOnClickListener(null);
    backLl = null;
  }
}
