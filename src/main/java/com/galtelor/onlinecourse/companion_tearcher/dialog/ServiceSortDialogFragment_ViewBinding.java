/*
 * Binds the eleven views of ServiceSortDialogFragment's layout into the fragment's fields and
 * nulls them on unbind: three text, image and row triples plus tv_top and tv_bottom. Each lookup
 * uses ButterKnife's findRequiredViewAsType, which throws an exception naming the field if the id
 * is absent from the source view or has another type. The field lists in the constructor and in
 * unbind must stay in step with the fragment's @BindView fields.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ServiceSortDialogFragment_ViewBinding implements Unbinder {
  private ServiceSortDialogFragment target;

  @UiThread
  public ServiceSortDialogFragment_ViewBinding(ServiceSortDialogFragment target, View source) {
    this.target = target;

    // If an id is missing, binding stops at that field with an exception, and the later fields
    // stay unassigned.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvSortZh = Utils.findRequiredViewAsType(source, R.id.tv_sort_zh, "field 'tvSortZh'", TextView.class);
    target.ivSortZh = Utils.findRequiredViewAsType(source, R.id.iv_sort_zh, "field 'ivSortZh'", ImageView.class);
    target.llSortZh = Utils.findRequiredViewAsType(source, R.id.ll_sort_zh, "field 'llSortZh'", LinearLayout.class);
    target.tvSortBz = Utils.findRequiredViewAsType(source, R.id.tv_sort_bz, "field 'tvSortBz'", TextView.class);
    target.ivSortBz = Utils.findRequiredViewAsType(source, R.id.iv_sort_bz, "field 'ivSortBz'", ImageView.class);
    target.llSortBz = Utils.findRequiredViewAsType(source, R.id.ll_sort_bz, "field 'llSortBz'", LinearLayout.class);
    target.tvSortHp = Utils.findRequiredViewAsType(source, R.id.tv_sort_hp, "field 'tvSortHp'", TextView.class);
    target.ivSortHp = Utils.findRequiredViewAsType(source, R.id.iv_sort_hp, "field 'ivSortHp'", ImageView.class);
    target.llSortHp = Utils.findRequiredViewAsType(source, R.id.ll_sort_hp, "field 'llSortHp'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSortDialogFragment target = this.target;
    // Guards against a double unbind: target is cleared first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.tvSortZh = null;
    target.ivSortZh = null;
    target.llSortZh = null;
    target.tvSortBz = null;
    target.ivSortBz = null;
    target.llSortBz = null;
    target.tvSortHp = null;
    target.ivSortHp = null;
    target.llSortHp = null;
    target.tvBottom = null;
  }
}
