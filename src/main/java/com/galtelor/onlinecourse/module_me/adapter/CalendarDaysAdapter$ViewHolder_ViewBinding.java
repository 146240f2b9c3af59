/*
 * Fills rl_day, tv_day and iv_marker of CalendarDaysAdapter.ViewHolder from a day cell and nulls
 * them on unbind; the holder's ButterKnife.bind call finds this class by name. Both the week and
 * month day layouts must hold all three ids with these types, because findRequiredViewAsType
 * throws otherwise.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CalendarDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDaysAdapter.ViewHolder target;

  public CalendarDaysAdapter$ViewHolder_ViewBinding(CalendarDaysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_day = Utils.findRequiredViewAsType(source, R.id.rl_day, "field 'rl_day'", RelativeLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.iv_marker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'iv_marker'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalendarDaysAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_day = null;
    target.tv_day = null;
    target.iv_marker = null;
  }
}
