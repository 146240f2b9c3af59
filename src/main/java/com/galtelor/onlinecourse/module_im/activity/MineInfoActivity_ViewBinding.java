/*
 * Binds the views of a MineInfoActivity layout to the activity's fields, then releases them again.
 * The constructor looks each view up by id under a root view, checks its type and assigns it to
 * the matching field on the target. unbind() later sets every one of those fields to null. The
 * layout must already be inflated before construction, and unbind may run only once per binding.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.galtelor.onlinecourse.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can reach the fields it assigned; null means the bindings were already
   * cleared.
   */
  private MineInfoActivity target;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.cavAvatar = Utils.findRequiredViewAsType(source, R.id.cavAvatar, "field 'cavAvatar'", ContactAvatarView.class);
    target.flName = Utils.findRequiredViewAsType(source, R.id.flName, "field 'flName'", FrameLayout.class);
    target.flEmail = Utils.findRequiredViewAsType(source, R.id.flEmail, "field 'flEmail'", FrameLayout.class);
    target.flPhone = Utils.findRequiredViewAsType(source, R.id.flPhone, "field 'flPhone'", FrameLayout.class);
    target.flSign = Utils.findRequiredViewAsType(source, R.id.flSign, "field 'flSign'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.flBirthday = Utils.findRequiredViewAsType(source, R.id.flBirthday, "field 'flBirthday'", FrameLayout.class);
    target.ivAccountCopy = Utils.findRequiredViewAsType(source, R.id.ivAccountCopy, "field 'ivAccountCopy'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.flSexual = Utils.findRequiredViewAsType(source, R.id.flSexual, "field 'flSexual'", FrameLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    // The layout id is cl_root while the field is clRoot, so renaming either side means changing
    // this line.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSexual = Utils.findRequiredViewAsType(source, R.id.tvSexual, "field 'tvSexual'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second call throws, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to these views once it no longer needs
    // them.
    target.cavAvatar = null;
    target.flName = null;
    target.flEmail = null;
    target.flPhone = null;
    target.flSign = null;
    target.ivBack = null;
    target.flBirthday = null;
    target.ivAccountCopy = null;
    target.tvAccount = null;
    target.flSexual = null;
    target.llUserInfo = null;
    target.clRoot = null;
    target.tvName = null;
    target.tvSexual = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvSign = null;
  }
}
