/*
 * Finds the picture, the delete icon, the upload-status card and its text in a
 * NewDynamicAddPicAdapter cell by resource id, and assigns them to the holder's fields. unbind
 * clears those fields again. A missing or wrongly typed view throws an exception naming the field
 * while the binding is built. A second unbind throws, because the holder reference is already
 * null.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class NewDynamicAddPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewDynamicAddPicAdapter.ViewHolder target;

  @UiThread
  public NewDynamicAddPicAdapter$ViewHolder_ViewBinding(NewDynamicAddPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.id_iv_pic = Utils.findRequiredViewAsType(source, R.id.id_iv_pic, "field 'id_iv_pic'", ImageView.class);
    target.id_iv_del = Utils.findRequiredViewAsType(source, R.id.id_iv_del, "field 'id_iv_del'", ImageView.class);
    target.cv_upload_status = Utils.findRequiredViewAsType(source, R.id.cv_upload_status, "field 'cv_upload_status'", CardView.class);
    target.tv_upload_status = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tv_upload_status'", TextView.class);
  }

  @Override
  public void unbind() {
    NewDynamicAddPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_pic = null;
    target.id_iv_del = null;
    target.cv_upload_status = null;
    target.tv_upload_status = null;
  }
}
