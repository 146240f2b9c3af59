/*
 * Fills the seven view fields of OrgListAdapter.ViewHolder from a row view and clears them again.
 * The constructor looks up each id under the source view and casts the result to the field's type.
 * unbind sets the fields to null and drops the target, so it works once per binding.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.org;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

/**
 * ButterKnife.bind(this, view) in OrgListAdapter.ViewHolder finds this class by the target's class
 * name.
 */
public class OrgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgListAdapter.ViewHolder target;

  public OrgListAdapter$ViewHolder_ViewBinding(OrgListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from the row layout
    // or the view has a different type.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_teacher_auth = Utils.findRequiredViewAsType(source, R.id.iv_teacher_auth, "field 'iv_teacher_auth'", ImageView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tv_rating_star = Utils.findRequiredViewAsType(source, R.id.tv_rating_star, "field 'tv_rating_star'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.iv_teacher_auth = null;
    target.tv_study = null;
    target.ratingBar = null;
    target.tv_rating_star = null;
    target.tv_introduce = null;
  }
}
