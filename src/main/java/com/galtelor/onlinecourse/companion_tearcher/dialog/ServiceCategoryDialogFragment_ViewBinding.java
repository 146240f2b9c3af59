/*
 * Binds the three views of ServiceCategoryDialogFragment's layout into its fields and clears them
 * again on unbind. The constructor looks up each id in the inflated source view. ButterKnife's
 * findRequiredViewAsType throws an exception naming the field if an id is missing or has another
 * type.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ServiceCategoryDialogFragment_ViewBinding implements Unbinder {
  private ServiceCategoryDialogFragment target;

  @UiThread
  public ServiceCategoryDialogFragment_ViewBinding(ServiceCategoryDialogFragment target,
      View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCategoryDialogFragment target = this.target;
    // unbind may run only once: target is cleared on the first call, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.recyclerView = null;
    target.tvBottom = null;
  }
}
