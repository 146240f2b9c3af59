/*
 * Fills the picture, delete, upload-status card and upload-status text views of
 * DynamicAddBackImgAdapter.ViewHolder from an item cell, and nulls them on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by its name.
 * findRequiredViewAsType throws if an id is missing or its view has another type, so the cell
 * layout must contain all four.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class DynamicAddBackImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicAddBackImgAdapter.ViewHolder target;

  public DynamicAddBackImgAdapter$ViewHolder_ViewBinding(DynamicAddBackImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_iv_pic = Utils.findRequiredViewAsType(source, R.id.id_iv_pic, "field 'id_iv_pic'", ImageView.class);
    target.id_iv_del = Utils.findRequiredViewAsType(source, R.id.id_iv_del, "field 'id_iv_del'", ImageView.class);
    target.cv_upload_status = Utils.findRequiredViewAsType(source, R.id.cv_upload_status, "field 'cv_upload_status'", CardView.class);
    target.tv_upload_status = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tv_upload_status'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicAddBackImgAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_pic = null;
    target.id_iv_del = null;
    target.cv_upload_status = null;
    target.tv_upload_status = null;
  }
}
