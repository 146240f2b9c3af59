/*
 * Maps activity_my_exchange_code's eight id'd views and its FrameLayout root into the abstract
 * binding, and tracks a single pending-rebind flag. The public constructor asks mapBindings for a
 * nine-slot array; the private one casts each slot to the superclass field type, tags the root and
 * invalidates. The layout declares no variables or observed fields, so the later methods only
 * report or clear mDirtyFlags, each under the binding's own lock.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galtelor.onlinecourse.R;

/**
 * Binding for activity_my_exchange_code; with no variables, executeBindings has nothing to apply beyond clearing flags.
 */
public class ActivityMyExchangeCodeBindingImpl extends ActivityMyExchangeCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor's casts read these exact slots: cl_dialog in slot 7 is the first
        // superclass argument and tv_ruler in slot 2 the last.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_ruler, 2);
        sViewsWithIds.put(R.id.et_exchange_code, 3);
        sViewsWithIds.put(R.id.et_exchange_pwd, 4);
        sViewsWithIds.put(R.id.cv_exchange, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.cl_dialog, 7);
        sViewsWithIds.put(R.id.cv_know, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityMyExchangeCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one root slot plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyExchangeCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (CardView) bindings[5]
            , (CardView) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            );
        // Unlike the other screens here, this root is a FrameLayout, and the cast throws
        // ClassCastException if the layout's root changes type.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags are set with the single bit; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction onward and after every invalidateAll, until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because the layout has no variables.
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
            // Clearing the flag is the whole binding pass; no view properties are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
