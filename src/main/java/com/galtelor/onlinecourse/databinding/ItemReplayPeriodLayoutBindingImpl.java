/*
 * Fills one item_replay_period_layout row from a ReplayPeriodItem, putting its title and creation
 * time into two TextViews. mapBindings collects the root LinearLayout and both views into slots 0
 * to 2, and the constructor hands the TextViews to the base class in its parameter order. Changes
 * travel only through the dirty bits: setItem marks 0x1, invalidateAll marks 0x2, and
 * executeBindings consumes them and rewrites both texts.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binding of the item_replay_period_layout layout: shows the fields of item.
 */
public class ItemReplayPeriodLayoutBindingImpl extends ItemReplayPeriodLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_title lands in slot 1 and tv_create_time in slot 2 of the three-slot array built by
        // the public constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_create_time, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReplayPeriodLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReplayPeriodLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes tvCreateTime before tvTitle, which is why slot 2 is passed
        // ahead of slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass writes both texts, as null until an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x2 still rebinds everything, since executeBindings
                // tests 0x3.
                mDirtyFlags = 0x2L;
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
        // Id 6 is the item variable; any other id leaves state untouched and reports false.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so a set right after construction gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemCreateTime = null;
        com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem item = mItem;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen together under the lock, so an update that lands
            // mid-pass is rebound next time instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, title and creation time stay null, and both views are emptied.
            if (item != null) {
                // read item.getTitle()
                itemTitle = item.getTitle();
                // read item.getCreateTime()
                itemCreateTime = item.getCreateTime();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are always written together; TextViewBindingAdapter.setText skips the
            // call when the text shown is already equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, itemCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
