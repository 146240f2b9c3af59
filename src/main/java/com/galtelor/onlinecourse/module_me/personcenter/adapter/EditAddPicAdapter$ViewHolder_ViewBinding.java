/*
 * Connects the three view fields of EditAddPicAdapter.ViewHolder to the views with ids id_iv_pic,
 * cv_upload_status and tv_upload_status inside one item view, and releases them again. The
 * constructor looks up each view and fails if it is missing or has the wrong type, and unbind
 * clears the fields.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class EditAddPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditAddPicAdapter.ViewHolder target;

  @UiThread
  public EditAddPicAdapter$ViewHolder_ViewBinding(EditAddPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_iv_pic = Utils.findRequiredViewAsType(source, R.id.id_iv_pic, "field 'id_iv_pic'", ImageView.class);
    target.cv_upload_status = Utils.findRequiredViewAsType(source, R.id.cv_upload_status, "field 'cv_upload_status'", CardView.class);
    target.tv_upload_status = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tv_upload_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddPicAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_pic = null;
    target.cv_upload_status = null;
    target.tv_upload_status = null;
  }
}
