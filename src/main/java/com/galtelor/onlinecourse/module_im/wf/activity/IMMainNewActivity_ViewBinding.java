/*
 * Connects an IMMainNewActivity to its layout. The constructor stores the unread-badge ImageView
 * in the activity's id_iv_unread field and sends clicks on the friend and add views to the
 * activity's single onViewClicked method. The two clickable views are kept in fields so that
 * unbind can detach their listeners and clear every reference. Call unbind only once; a second
 * call throws.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class IMMainNewActivity_ViewBinding implements Unbinder {
  private IMMainNewActivity target;

  private View idIvFriendView;

  private View idIvAddView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public IMMainNewActivity_ViewBinding(IMMainNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception if the id is missing from the layout; the quoted
   * description names the field or method in that error.
   */
  public IMMainNewActivity_ViewBinding(IMMainNewActivity target, View source) {
    this.target = target;

    target.id_iv_unread = Utils.findRequiredViewAsType(source, R.id.id_iv_unread, "field 'id_iv_unread'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_iv_friend, "method 'onViewClicked'");
    idIvFriendView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_add, "method 'onViewClicked'");
    idIvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMMainNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the views are released, so a repeated unbind hits the check
    // above rather than failing on a null view.
    this.target = null;

    target.id_iv_unread = null;

    idIvFriendView.setOnClickListener(null);
    idIvFriendView = null;
    idIvAddView.setOnClickListener(null);
    idIvAddView = null;
  }
}
