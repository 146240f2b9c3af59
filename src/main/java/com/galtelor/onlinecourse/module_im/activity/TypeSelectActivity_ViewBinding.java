/*
 * Connects TypeSelectActivity to four views of its layout: a BackTitleBar, a RadioGroup, the root
 * LinearLayout and a RoundFrameLayout. The constructors fill those fields, by default from the
 * window's decor view, and unbind resets them to null a single time.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;
import com.galtelor.onlinecourse.R;

public class TypeSelectActivity_ViewBinding implements Unbinder {
    private TypeSelectActivity target;

    public TypeSelectActivity_ViewBinding(TypeSelectActivity typeSelectActivity) {
        this(typeSelectActivity, typeSelectActivity.getWindow().getDecorView());
    }

    /**
     * BackTitleBar and RoundFrameLayout come from the UI kit, so the views under these ids must be
     * of those classes or subclasses for the type check to pass; a mismatch throws
     * IllegalStateException naming the field.
     */
    public TypeSelectActivity_ViewBinding(TypeSelectActivity typeSelectActivity, View view) {
        this.target = typeSelectActivity;
        typeSelectActivity.typeSelectTitleBar = Utils.findRequiredViewAsType(view, R.id.typeSelectTitleBar, "field 'typeSelectTitleBar'", BackTitleBar.class);
        typeSelectActivity.typeRadioGroup = Utils.findRequiredViewAsType(view, R.id.typeRadioGroup, "field 'typeRadioGroup'", RadioGroup.class);
        typeSelectActivity.llyRoot = Utils.findRequiredViewAsType(view, R.id.llyRoot, "field 'llyRoot'", LinearLayout.class);
        typeSelectActivity.rfLayout = Utils.findRequiredViewAsType(view, R.id.rfLayout, "field 'rfLayout'", RoundFrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TypeSelectActivity typeSelectActivity = this.target;
        if (typeSelectActivity != null) {
            this.target = null;
            typeSelectActivity.typeSelectTitleBar = null;
            typeSelectActivity.typeRadioGroup = null;
            typeSelectActivity.llyRoot = null;
            typeSelectActivity.rfLayout = null;
            return;
        }
        // Thrown on any unbind call after the first, because the first sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
