/*
 * Attaches the four view fields of MedalListAdapter.ViewHolder (iv_medal, cl_root, cv_more and
 * tv_num) to the matching ids in a medal item view, and detaches them on unbind. Each lookup
 * throws if the id is absent or the view has a different type, so the item layout must contain all
 * four.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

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

public class MedalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedalListAdapter.ViewHolder target;

  @UiThread
  public MedalListAdapter$ViewHolder_ViewBinding(MedalListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_medal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'iv_medal'", ImageView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.cv_more = Utils.findRequiredViewAsType(source, R.id.cv_more, "field 'cv_more'", CardView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalListAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw, so a binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_medal = null;
    target.cl_root = null;
    target.cv_more = null;
    target.tv_num = null;
  }
}
