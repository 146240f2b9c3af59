/*
 * Binds the activity_test_router layout to its generated base. The public constructor has
 * mapBindings collect the root and seven views with ids into an array, and the private one passes
 * the image view and six text views up to the base. It then tags the root and queues a first pass.
 * mDirtyFlags is the only state: invalidateAll raises it, hasPendingBindings reads it, and each
 * pass lowers it, always under the instance lock.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binding for the activity_test_router layout. No variables are declared, so executeBindings only resets the
 * dirty flag.
 */
public class ActivityTestRouterBindingImpl extends ActivityTestRouterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, so the ids take slots 1 to 7, and the private constructor
        // reads the views back from those same indexes.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_unit1, 2);
        sViewsWithIds.put(R.id.tv_unit2, 3);
        sViewsWithIds.put(R.id.tv_unit3, 4);
        sViewsWithIds.put(R.id.tv_unit4, 5);
        sViewsWithIds.put(R.id.tv_unit5, 6);
        sViewsWithIds.put(R.id.tv_unit6, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityTestRouterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root plus the seven mapped ids, so adding an id means raising
        // this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTestRouterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding recorded on the
        // root view. invalidateAll comes last so the queued pass sees every field already set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit, and setting it here replaces the all-ones start
                // value that the field initializer gave.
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
            // Every variable id is reported as set, though nothing is stored.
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
