/*
 * Concrete binding for one radio cell. It maps three views and keeps a two-bit dirty mask. On each
 * pass it sets the box image from the item's drawable and the title text from its title. setItem
 * and invalidateAll record bits and request a rebind, and executeBindings takes and clears the
 * mask under the object lock before applying both values. With a null item, the image is cleared
 * and the title is set to null.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemReplayPeriodRadioCellBindingImpl extends ItemReplayPeriodRadioCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. All three views, including the root, are located through their
        // tags.
        sViewsWithIds = null;
    }

    public ItemReplayPeriodRadioCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root LinearLayout at 0, the box at 1, and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReplayPeriodRadioCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the root doubles as llRadio and no separate root-view
        // field exists.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBox.setTag(null);
        this.llRadio.setTag(null);
        // Tags that identified the views are removed once the views are captured. The root's tag
        // is then replaced by setRootTag.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues a first pass so that the drawable and the title are applied even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit replaces the mask, because either bit alone triggers the
                // same full update.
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
        // Id 6 is the item variable, matching the id notified in setItem. Any other id returns
        // false, and a value of the wrong type throws on the cast.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioCellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false and never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed together, so a concurrent setItem causes another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable itemBoxDrawable = null;
        com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioCellItem item = mItem;

        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 is 2, so the item is read if
        // present. With no item, the drawable and the title stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.boxDrawable
                    itemBoxDrawable = item.getBoxDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null drawable leaves ivBox with no image, so a stale box from a recycled cell is
            // cleared.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBox, itemBoxDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
