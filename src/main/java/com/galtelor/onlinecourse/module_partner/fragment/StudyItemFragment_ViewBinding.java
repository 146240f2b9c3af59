/*
 * ButterKnife binding for StudyItemFragment. It assigns the recycler view and the empty layout
 * from the inflated view when constructed and sets both to null on unbind. It binds no click
 * handlers.
 */
package com.galtelor.onlinecourse.module_partner.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class StudyItemFragment_ViewBinding implements Unbinder {
  private StudyItemFragment target;

  public StudyItemFragment_ViewBinding(StudyItemFragment target, View source) {
    this.target = target;

    // Both lookups throw when their id is missing from the layout, so fragment_study_item must
    // define both.
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyItemFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.empty_layout = null;
  }
}
