/*
 * Wires id_tv_title of an IMBaseActivity to its layout view, failing if that view is missing, and
 * clears it again on unbind.
 */
package com.galtelor.onlinecourse.module_im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class IMBaseActivity_ViewBinding implements Unbinder {
  private IMBaseActivity target;

  public IMBaseActivity_ViewBinding(IMBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMBaseActivity_ViewBinding(IMBaseActivity target, View source) {
    this.target = target;

    target.id_tv_title = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'id_tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    IMBaseActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_title = null;
  }
}
