/*
 * Wires the six view fields of a student square row holder to views found by id in the row layout,
 * and sets them to null again on unbind. The constructor fills every field before the holder reads
 * any of them. unbind may run only once: it clears its own target reference first, so a second
 * call finds null and throws IllegalStateException.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;

public class StudentSquareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentSquareListAdapter.ViewHolder target;

  /**
   * Each lookup fails at once if the id is missing from source or the view has a different type;
   * the quoted field name only labels that failure.
   */
  public StudentSquareListAdapter$ViewHolder_ViewBinding(StudentSquareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_tv_nick_name = Utils.findRequiredViewAsType(source, R.id.id_tv_nick_name, "field 'id_tv_nick_name'", TextView.class);
    target.id_tv_user_id = Utils.findRequiredViewAsType(source, R.id.id_tv_user_id, "field 'id_tv_user_id'", TextView.class);
    target.id_tv_address = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'id_tv_address'", TextView.class);
    target.id_labels_hobby = Utils.findRequiredViewAsType(source, R.id.id_labels_hobby, "field 'id_labels_hobby'", LabelList.class);
    target.id_tv_add_friend = Utils.findRequiredViewAsType(source, R.id.id_tv_add_friend, "field 'id_tv_add_friend'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentSquareListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_avatar = null;
    target.id_tv_nick_name = null;
    target.id_tv_user_id = null;
    target.id_tv_address = null;
    target.id_labels_hobby = null;
    target.id_tv_add_friend = null;
  }
}
