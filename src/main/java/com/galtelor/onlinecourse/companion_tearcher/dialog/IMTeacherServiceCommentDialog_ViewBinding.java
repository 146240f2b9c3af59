/*
 * Binds the comment dialog's views: the constructor looks up each view in the given source view by
 * ID and stores it in the dialog's matching field, and unbind sets those same fields back to null.
 * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws if the ID is
 * missing or the view has a different type, naming the field in the message. Binding can be undone
 * only once.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class IMTeacherServiceCommentDialog_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; unbind sets it to null, which marks the bindings as cleared.
   */
  private IMTeacherServiceCommentDialog target;

  public IMTeacherServiceCommentDialog_ViewBinding(IMTeacherServiceCommentDialog target,
      View source) {
    this.target = target;

    // The quoted description is used only in the error message if the view is missing or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'flClose'", FrameLayout.class);
    target.ivStart1 = Utils.findRequiredViewAsType(source, R.id.iv_start_1, "field 'ivStart1'", ImageView.class);
    target.ivStart2 = Utils.findRequiredViewAsType(source, R.id.iv_start_2, "field 'ivStart2'", ImageView.class);
    target.ivStart3 = Utils.findRequiredViewAsType(source, R.id.iv_start_3, "field 'ivStart3'", ImageView.class);
    target.ivStart4 = Utils.findRequiredViewAsType(source, R.id.iv_start_4, "field 'ivStart4'", ImageView.class);
    target.ivStart5 = Utils.findRequiredViewAsType(source, R.id.iv_start_5, "field 'ivStart5'", ImageView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.idTvTip = Utils.findRequiredViewAsType(source, R.id.id_tv_tip, "field 'idTvTip'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMTeacherServiceCommentDialog target = this.target;
    // A second unbind call throws here rather than failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is taken into a local variable before this field is set to null, so the lines
    // below can still clear the dialog's fields.
    this.target = null;

    target.tvTitle = null;
    target.flClose = null;
    target.ivStart1 = null;
    target.ivStart2 = null;
    target.ivStart3 = null;
    target.ivStart4 = null;
    target.ivStart5 = null;
    target.llStart = null;
    target.idTvTip = null;
    target.etContent = null;
    target.tvNumber = null;
    target.tvConfirm = null;
  }
}
