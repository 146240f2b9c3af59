/*
 * Concrete binding for the picture row. It maps the inflated tree into a three-slot array and
 * keeps a dirty mask with two bits. When the bindings run, it copies the item's delVisible value
 * onto the delete icon's visibility. setItem and invalidateAll set a bit and request a rebind.
 * executeBindings later reads and clears the mask under the object's lock, so a bit set from
 * another thread is not lost, and it touches the view only when either bit is set. With a null
 * item, the delete icon receives visibility 0, which is View.VISIBLE.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ItemReplayPeriodPicBindingImpl extends ItemReplayPeriodPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_pic is found by id, and it goes into slot 2. The root (slot 0) and the delete
        // icon (slot 1) are located by mapBindings through view tags.
        sViewsWithIds.put(R.id.iv_pic, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReplayPeriodPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: root, delete icon and picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemReplayPeriodPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The tags that mapBindings used to locate views are cleared once the views are captured.
        this.ivDel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the delete icon's visibility is set even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. Assigning it instead of OR-ing drops the
                // item bit, which is harmless because executeBindings tests both bits together.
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
        // The item variable is id 6, the same id that setItem passes to notifyPropertyChanged.
        // Other ids return false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailPicItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailPicItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared inside one lock. A setItem that arrives later sets a
            // fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        int itemDelVisible = 0;
        com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailPicItem item = mItem;

        // 0x3 covers both flags. After construction the mask is 0x2, and 0x2 & 0x3 is 2, so the
        // item is read. If it is null, itemDelVisible stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.delVisible
                    itemDelVisible = item.getDelVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivDel.setVisibility(itemDelVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
