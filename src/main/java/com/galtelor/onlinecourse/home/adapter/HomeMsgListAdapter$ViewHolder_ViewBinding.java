/*
 * Binds the four views of HomeMsgListAdapter.ViewHolder by id. The constructor finds each view in
 * source and assigns it to the target's field, failing if a view is missing or of the wrong type.
 * unbind nulls those fields and clears the target, so it can run only once.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class HomeMsgListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private HomeMsgListAdapter.ViewHolder target;

    @UiThread
    public HomeMsgListAdapter$ViewHolder_ViewBinding(HomeMsgListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMsgListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.tv_type_name = null;
        target.tv_content = null;
        target.tv_time = null;
    }
}
