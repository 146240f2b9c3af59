/*
 * Connects each view field of a QuestionAnswerListAdapter.ViewHolder to the view with the matching
 * id under the row's root, and releases those references later. The constructor does the lookups
 * once per holder. unbind nulls both the holder link and every field, so after it the holder's
 * views must not be touched again.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class QuestionAnswerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAnswerListAdapter.ViewHolder target;

  @UiThread
  public QuestionAnswerListAdapter$ViewHolder_ViewBinding(QuestionAnswerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view is not of the
    // stated class. The field names, ids and layout must therefore change together.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_ask_title = Utils.findRequiredViewAsType(source, R.id.tv_ask_title, "field 'tv_ask_title'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_answer_num = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tv_answer_num'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.cv_buy_status = Utils.findRequiredViewAsType(source, R.id.cv_buy_status, "field 'cv_buy_status'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerListAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_ask_title = null;
    target.tv_nickname = null;
    target.tv_answer = null;
    target.tv_answer_num = null;
    target.cl_root = null;
    target.cv_buy_status = null;
  }
}
