/*
 * Looks up each view of a contacts list row by its resource id and stores it in the matching
 * MobileContactsAdapter.ViewHolder field, then clears those fields again on unbind. The only state
 * is the holder reference. The constructor fills it, and unbind sets it to null, which marks the
 * binding as released.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;

public class MobileContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MobileContactsAdapter.ViewHolder target;

  @UiThread
  public MobileContactsAdapter$ViewHolder_ViewBinding(MobileContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field, given as the string argument, if the id is
    // absent from the row or the view has another type. A layout mismatch therefore shows up when
    // the binding is built.
    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_tv_nick_name = Utils.findRequiredViewAsType(source, R.id.id_tv_nick_name, "field 'id_tv_nick_name'", TextView.class);
    target.id_tv_user_id = Utils.findRequiredViewAsType(source, R.id.id_tv_user_id, "field 'id_tv_user_id'", TextView.class);
    target.id_tv_address = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'id_tv_address'", TextView.class);
    target.id_labels_hobby = Utils.findRequiredViewAsType(source, R.id.id_labels_hobby, "field 'id_labels_hobby'", LabelList.class);
    target.id_tv_add_friend = Utils.findRequiredViewAsType(source, R.id.id_tv_add_friend, "field 'id_tv_add_friend'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileContactsAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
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
