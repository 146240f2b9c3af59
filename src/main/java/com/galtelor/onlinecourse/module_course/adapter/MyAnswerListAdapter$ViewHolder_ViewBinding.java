/*
 * Connects the ten view fields of an answer-row holder to the views with matching ids in a source
 * view, and disconnects them again. These fields are the asker's and answerer's avatars and names,
 * the course, question and answer texts, the arrow, and the root layout. The constructor stores
 * the holder and assigns each field. unbind clears the stored reference first and then nulls every
 * field.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class MyAnswerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAnswerListAdapter.ViewHolder target;

  @UiThread
  public MyAnswerListAdapter$ViewHolder_ViewBinding(MyAnswerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from source or the found
    // view has another class, so every one of the ten ids must be in the row layout.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.iv_my_avatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'iv_my_avatar'", ImageView.class);
    target.tv_my_nickname = Utils.findRequiredViewAsType(source, R.id.tv_my_nickname, "field 'tv_my_nickname'", TextView.class);
    target.tv_my_answer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tv_my_answer'", TextView.class);
    // The view with id cl_root must be a ConstraintLayout for this typed lookup to pass.
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing makes any later unbind throw IllegalStateException rather
    // than repeat.
    this.target = null;

    target.iv_avatar = null;
    target.tv_course = null;
    target.tv_nickname = null;
    target.tv_question = null;
    target.tv_answer = null;
    target.iv_arrow = null;
    target.iv_my_avatar = null;
    target.tv_my_nickname = null;
    target.tv_my_answer = null;
    target.cl_root = null;
  }
}
