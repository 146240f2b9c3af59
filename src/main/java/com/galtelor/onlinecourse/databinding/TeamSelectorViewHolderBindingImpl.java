/*
 * Concrete binding for team_selector_view_holder. It maps the row's tree, hands the avatar, radio
 * button and name views to the base class and keeps the root ConstraintLayout privately. The
 * constructor ends with invalidateAll, which sets bit 0 of mDirtyFlags and schedules a rebind. No
 * variables are bound, so executeBindings only clears the flag, and hasPendingBindings is true
 * only between those two steps.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binding for the team_selector_view_holder layout. No variables are declared, so executeBindings only resets the
 * dirty flag.
 */
public class TeamSelectorViewHolderBindingImpl extends TeamSelectorViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These are slots 1 to 3 of the array built by mapBindings. The constructor casts
        // bindings[1] to ContactAvatarView, bindings[2] to AppCompatRadioButton and bindings[3] to
        // TextView, so this order and that one must agree. Index 0 is always the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.rb_selector, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TeamSelectorViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeamSelectorViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // If the layout's root were not a ConstraintLayout, this cast would throw
        // ClassCastException during construction.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
