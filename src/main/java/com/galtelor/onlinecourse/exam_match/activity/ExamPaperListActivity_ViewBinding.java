/*
 * Connects ExamPaperListActivity's annotated fields to the views with the matching ids and sends
 * back-button clicks to onViewClicked. unbind reverses this by nulling the fields and removing the
 * click listener. Each lookup goes through Utils' required-view helpers, which throw if an id is
 * missing from the layout.
 */
package com.galtelor.onlinecourse.exam_match.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class ExamPaperListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private ExamPaperListActivity target;

  /**
   * Back-button view kept so that unbind can detach its listener.
   */
  private View view7f0a0d66;

  @UiThread
  public ExamPaperListActivity_ViewBinding(ExamPaperListActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPaperListActivity_ViewBinding(final ExamPaperListActivity target, View source) {
    this.target = target;

    View view;
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    // One lookup serves both the iv_back field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    view7f0a0d66 = view;
    // DebouncingOnClickListener drops repeat clicks until its posted re-enable runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.id_iv_no_data = Utils.findRequiredViewAsType(source, R.id.id_iv_no_data, "field 'id_iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPaperListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.iv_back = null;
    target.smart_refresh = null;
    target.id_iv_no_data = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view7f0a0d66.setOnClickListener(null);
    view7f0a0d66 = null;
  }
}
