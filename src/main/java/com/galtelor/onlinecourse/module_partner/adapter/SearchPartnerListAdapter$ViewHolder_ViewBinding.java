/*
 * Binds the seven views of a search-result row into a SearchPartnerListAdapter.ViewHolder and
 * clears them again. The constructor looks up each view by id under the given root view and
 * assigns it to the matching holder field. The lookup fails when a view is missing or has the
 * wrong type. unbind nulls every one of those fields and can be called only once per binding.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.LabelList;

public class SearchPartnerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchPartnerListAdapter.ViewHolder target;

  public SearchPartnerListAdapter$ViewHolder_ViewBinding(SearchPartnerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id_iv_avatar = Utils.findRequiredViewAsType(source, R.id.id_iv_avatar, "field 'id_iv_avatar'", ImageView.class);
    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
    target.id_iv_gender = Utils.findRequiredViewAsType(source, R.id.id_iv_gender, "field 'id_iv_gender'", ImageView.class);
    target.id_tv_ID = Utils.findRequiredViewAsType(source, R.id.id_tv_ID, "field 'id_tv_ID'", TextView.class);
    target.id_labels_hobby = Utils.findRequiredViewAsType(source, R.id.id_labels_hobby, "field 'id_labels_hobby'", LabelList.class);
    target.id_view_friend = Utils.findRequiredViewAsType(source, R.id.id_view_friend, "field 'id_view_friend'", LinearLayout.class);
    target.id_tv_friend = Utils.findRequiredViewAsType(source, R.id.id_tv_friend, "field 'id_tv_friend'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPartnerListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than silently doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_iv_avatar = null;
    target.id_tv_name = null;
    target.id_iv_gender = null;
    target.id_tv_ID = null;
    target.id_labels_hobby = null;
    target.id_view_friend = null;
    target.id_tv_friend = null;
  }
}
