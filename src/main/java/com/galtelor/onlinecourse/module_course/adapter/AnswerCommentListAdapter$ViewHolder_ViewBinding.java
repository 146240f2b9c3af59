/*
 * Binds the eight views of one comment row to the fields of AnswerCommentListAdapter.ViewHolder
 * and clears them again in unbind. The constructor looks up each id in source and casts the view
 * to the field's type. Butter Knife's findRequiredViewAsType throws if a view is missing or of
 * another type, and names the field in its message.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class AnswerCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerCommentListAdapter.ViewHolder target;

  public AnswerCommentListAdapter$ViewHolder_ViewBinding(AnswerCommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_sub_del = Utils.findRequiredViewAsType(source, R.id.iv_sub_del, "field 'iv_sub_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnswerCommentListAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_like = null;
    target.cl_root = null;
    target.iv_like = null;
    target.iv_sub_del = null;
  }
}
