/*
 * Binds the five views of a study-list row into StudyListAdapter.ViewHolder: the title text, the
 * avatar strip, the expand toggle text, the expandable section and the member list. The lookup
 * fails when any view is missing or of the wrong type. unbind nulls the same five fields and may
 * run only once, and a second call throws IllegalStateException.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class StudyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyListAdapter.ViewHolder target;

  public StudyListAdapter$ViewHolder_ViewBinding(StudyListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.id_tv_content = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'id_tv_content'", TextView.class);
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.id_tv_expand = Utils.findRequiredViewAsType(source, R.id.id_tv_expand, "field 'id_tv_expand'", TextView.class);
    target.id_layout_expand = Utils.findRequiredViewAsType(source, R.id.id_layout_expand, "field 'id_layout_expand'", ConstraintLayout.class);
    target.id_recycler_view_member = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_member, "field 'id_recycler_view_member'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyListAdapter.ViewHolder target = this.target;
    // target doubles as the used flag. It is read, checked and cleared before any field is
    // touched, so a repeat call throws without changing the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_content = null;
    target.id_recycler_view = null;
    target.id_tv_expand = null;
    target.id_layout_expand = null;
    target.id_recycler_view_member = null;
  }
}
