/*
 * Shows the create time of a LearnPlanOverviewItem in the overview row. setItem and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock and writes a single text. The frame and the WebWrapper are found and exposed as fields
 * but are never written here.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binding of the item_learn_plan_overview layout: shows the fields of item.
 */
public class ItemLearnPlanOverviewBindingImpl extends ItemLearnPlanOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 hold these views and slot 0 the root, which gives the count of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_create_time, 1);
        sViewsWithIds.put(R.id.fl_content_touch, 2);
        sViewsWithIds.put(R.id.web_wrapper, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLearnPlanOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLearnPlanOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base constructor's order: the frame from slot 2 comes before the text from
        // slot 1, so the map and these casts must change together.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.galtelor.onlinecourse.view.widget.webview.WebWrapper) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2, which is enough to pass the 0x3
                // check on the next bind.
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
        // This is the only variable id this class accepts; it returns false for any other id.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.module_im.learnplan.LearnPlanOverviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galtelor.onlinecourse.module_im.learnplan.LearnPlanOverviewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing in 0x1 keeps any pending 0x2, so one bind covers both causes.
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
        java.lang.String itemCreateTimeShow = null;
        com.galtelor.onlinecourse.module_im.learnplan.LearnPlanOverviewItem item = mItem;
        synchronized(this) {
            // The flags are cleared inside the lock, so bits set by a concurrent setItem are not
            // lost and trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemCreateTimeShow null, which clears tvCreateTime.
            if (item != null) {
                // read item.getCreateTimeShow()
                itemCreateTimeShow = item.getCreateTimeShow();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, itemCreateTimeShow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
