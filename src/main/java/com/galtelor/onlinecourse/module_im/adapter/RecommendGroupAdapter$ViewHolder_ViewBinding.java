/*
 * Connects the five views of a RecommendGroupAdapter.ViewHolder to its fields by resource id.
 * unbind clears them again.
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

public class RecommendGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendGroupAdapter.ViewHolder target;

  @UiThread
  public RecommendGroupAdapter$ViewHolder_ViewBinding(RecommendGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // a different type, so the layout must contain all five ids.
    target.id_tv_group_name = Utils.findRequiredViewAsType(source, R.id.id_tv_group_name, "field 'id_tv_group_name'", TextView.class);
    target.id_tv_group_content = Utils.findRequiredViewAsType(source, R.id.id_tv_group_content, "field 'id_tv_group_content'", TextView.class);
    target.id_labels_list = Utils.findRequiredViewAsType(source, R.id.id_labels_list, "field 'id_labels_list'", LabelList.class);
    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_tv_id = Utils.findRequiredViewAsType(source, R.id.id_tv_id, "field 'id_tv_id'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is detached before its fields are cleared, so a second unbind finds a null target
    // and throws instead of clearing twice.
    RecommendGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_group_name = null;
    target.id_tv_group_content = null;
    target.id_labels_list = null;
    target.id_iv_avatar = null;
    target.id_tv_id = null;
  }
}
