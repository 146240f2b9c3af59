/*
 * Fills the two TextView fields of a MsgViewHolderComment.ViewHolder from a view tree, which
 * ButterKnife.bind in that holder's constructor triggers. unbind clears those fields again.
 */
package com.galtelor.onlinecourse.im.session.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class MsgViewHolderComment$ViewHolder_ViewBinding implements Unbinder {
    private MsgViewHolderComment.ViewHolder target;

    public MsgViewHolderComment$ViewHolder_ViewBinding(MsgViewHolderComment.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or not a TextView, and the quoted
        // field name appears in that error.
        target.id_tv_go_comment = Utils.findRequiredViewAsType(source, R.id.id_tv_go_comment, "field 'id_tv_go_comment'", TextView.class);
        target.id_tv_content = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'id_tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgViewHolderComment.ViewHolder target = this.target;
        // A second unbind call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_tv_go_comment = null;
        target.id_tv_content = null;
    }
}
