/*
 * Looks up each of the twelve child views of an answer row by resource id and stores them in the
 * matching fields of an AnswerListAdapter.ViewHolder, then sets those same fields back to null on
 * unbind. The constructor fills every field at once from the source view. unbind works only once,
 * because it drops the stored target and a second call throws.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class AnswerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerListAdapter.ViewHolder target;

  public AnswerListAdapter$ViewHolder_ViewBinding(AnswerListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: the butterknife helper reports an error that names the quoted field
    // if the id is not found under source. The typed variant also casts the view to the given
    // class.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.sub_recycler_view = Utils.findRequiredViewAsType(source, R.id.sub_recycler_view, "field 'sub_recycler_view'", RecyclerView.class);
    // view_line is looked up without a type because its field is declared as a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_sub_hide = Utils.findRequiredViewAsType(source, R.id.tv_sub_hide, "field 'tv_sub_hide'", TextView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnswerListAdapter.ViewHolder target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail loudly
    // instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps references to the row's views.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_like = null;
    target.iv_like = null;
    target.cl_root = null;
    target.tv_more = null;
    target.sub_recycler_view = null;
    target.view_line = null;
    target.tv_sub_hide = null;
    target.iv_del = null;
  }
}
