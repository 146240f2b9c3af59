/*
 * Wires dialog_ask_everyone to its base binding. mapBindings collects the LinearLayout root and
 * the eight views with ids into nine slots. The private constructor casts them into the base's
 * alphabetical parameter order, then tags the root and calls invalidateAll. Later passes do no
 * view work: invalidateAll sets the dirty bit, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galtelor.onlinecourse.R;

/**
 * Binding for dialog_ask_everyone; with no variables, executeBindings has nothing to apply beyond clearing flags.
 */
public class DialogAskEveryoneBindingImpl extends DialogAskEveryoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow map order with 0 kept for the root, so iv_close is slot 1 even though its
        // field is the base's third view parameter.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ll_no_data, 7);
        sViewsWithIds.put(R.id.view_try_ask, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogAskEveryoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAskEveryoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, et_search sits in slot 3 but is the first argument, iv_clear in slot 4 is
        // second, and iv_close in slot 1 is third. Moving a line here without matching the base
        // hands fields the wrong views.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[8]
            );
        // The root goes in slot 0, and its cast must match the layout's root class.
        this.mboundView0 = (LinearLayout) bindings[0];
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
