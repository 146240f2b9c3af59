/*
 * Wires the exchange-way layout to its binding. The static table gives array slots to the three
 * views with ids, and mapBindings fills a four-slot array from the view tree. The private
 * constructor hands slots 1 to 3 to the base fields and keeps slot 0, the root LinearLayout. The
 * layout has no variables and no observed fields, so a rebind only clears mDirtyFlags.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galtelor.onlinecourse.R;

/**
 * Binding for activity_my_exchange_code_way; with no variables, executeBindings has nothing to apply beyond clearing flags.
 */
public class ActivityMyExchangeCodeWayBindingImpl extends ActivityMyExchangeCodeWayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 is the back image, and 2
        // and 3 are the two cards.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.cv_normal_exchange, 2);
        sViewsWithIds.put(R.id.cv_red_book_exchange, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyExchangeCodeWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root at slot 0 plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyExchangeCodeWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // lets this binding be looked up again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark the single, empty pass as pending, and requestRebind
                // asks the base class to schedule it.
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
