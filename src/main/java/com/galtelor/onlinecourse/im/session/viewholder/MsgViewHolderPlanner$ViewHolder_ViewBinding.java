/*
 * Connects a planner message row's three views to the fields of a MsgViewHolderPlanner.ViewHolder
 * by looking each one up by id in the source view, and clears them again on unbind. The binding
 * can be undone only once, because unbind nulls its target and a second call throws.
 */
package com.galtelor.onlinecourse.im.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class MsgViewHolderPlanner$ViewHolder_ViewBinding implements Unbinder {
  private MsgViewHolderPlanner.ViewHolder target;

  public MsgViewHolderPlanner$ViewHolder_ViewBinding(MsgViewHolderPlanner.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field text is used in that error message.
    target.id_iv_type = Utils.findRequiredViewAsType(source, R.id.id_iv_type, "field 'id_iv_type'", ImageView.class);
    target.id_tv_content = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'id_tv_content'", TextView.class);
    target.id_tv_title = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'id_tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgViewHolderPlanner.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind hit the exception
    // above.
    this.target = null;

    target.id_iv_type = null;
    target.id_tv_content = null;
    target.id_tv_title = null;
  }
}
