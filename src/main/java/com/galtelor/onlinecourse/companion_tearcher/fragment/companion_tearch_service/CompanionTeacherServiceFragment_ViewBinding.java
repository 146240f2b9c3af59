/*
 * Binds the service fragment's name and price text views and its two containers to fields by id,
 * and releases them on unbind. Each lookup throws if the id is missing or the view is of another
 * class, so the layout must keep these ids with these types. unbind clears the target first, so a
 * second call throws.
 */
package com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CompanionTeacherServiceFragment_ViewBinding implements Unbinder {
  private CompanionTeacherServiceFragment target;

  @UiThread
  public CompanionTeacherServiceFragment_ViewBinding(CompanionTeacherServiceFragment target,
      View source) {
    this.target = target;

    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // The description string uses the field's own underscore name, so an error message names it
    // exactly as it is declared.
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanionTeacherServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.llService = null;
    target.ll_no_data = null;
  }
}
