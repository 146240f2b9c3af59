/*
 * Finds the team-info screen's views under a root view and assigns them to the activity's fields;
 * no click listeners are set here. Typed lookups check each view's class, and the divider lines
 * are bound as plain View with no cast. Because only field assignment happens, unbind needs no
 * kept view references. It nulls the same sixteen fields, and it may run once: the stored target
 * is cleared first, so a second call throws.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.galtelor.onlinecourse.R;

public class TeamInfoActivity_ViewBinding implements Unbinder {
  private TeamInfoActivity target;

  /**
   * The decor view is the root here, so this constructor must run after the activity's layout has
   * been set.
   */
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamInfoActivity_ViewBinding(TeamInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or when the view found is not the given
    // class, for example if ivIcon were a plain ImageView in the layout.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ContactAvatarView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tvIcon, "field 'tvIcon'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    // A plain lookup with no class check, because the activity field is only a View.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tvChooseType, "field 'tvChooseType'", TextView.class);
    target.tvChooseLabel = Utils.findRequiredViewAsType(source, R.id.tvChooseLabel, "field 'tvChooseLabel'", TextView.class);
    // The switch is bound like any other field; its listeners, if any, must be set by the activity
    // itself.
    target.id_sc_open = Utils.findRequiredViewAsType(source, R.id.id_sc_open, "field 'id_sc_open'", SwitchCompat.class);
    target.id_layout_type = Utils.findRequiredViewAsType(source, R.id.id_layout_type, "field 'id_layout_type'", RelativeLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.id_layout_label = Utils.findRequiredViewAsType(source, R.id.id_layout_label, "field 'id_layout_label'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.id_layout_open = Utils.findRequiredViewAsType(source, R.id.id_layout_open, "field 'id_layout_open'", RelativeLayout.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
  }

  @Override
  public void unbind() {
    TeamInfoActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a view added above needs a
    // matching line below.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvIcon = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.line2 = null;
    target.ivBack = null;
    target.tvChooseType = null;
    target.tvChooseLabel = null;
    target.id_sc_open = null;
    target.id_layout_type = null;
    target.line3 = null;
    target.id_layout_label = null;
    target.line4 = null;
    target.id_layout_open = null;
    target.line5 = null;
  }
}
