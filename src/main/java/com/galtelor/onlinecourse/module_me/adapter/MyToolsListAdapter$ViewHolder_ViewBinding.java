/*
 * Binds the two views of a MyToolsListAdapter.ViewHolder: the constructor looks up iv_img and
 * tv_name in the inflated row by id, failing if either is missing or of the wrong type, and unbind
 * nulls them again.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class MyToolsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyToolsListAdapter.ViewHolder target;

    public MyToolsListAdapter$ViewHolder_ViewBinding(MyToolsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        MyToolsListAdapter.ViewHolder target = this.target;
        // Clearing target makes unbind one-shot, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_img = null;
        target.tv_name = null;
    }
}
