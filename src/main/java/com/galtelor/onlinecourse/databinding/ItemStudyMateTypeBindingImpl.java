/*
 * Turns a StudyMateTypeItem into one chip: the title into the TextView, the text colour onto that
 * TextView, and the background colour onto the root view. mapBindings gives a two-slot array, with
 * slot 0 the root and slot 1 tv_type. setItem and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings then clears the bits and applies all three values together.
 * Checked state is not observed, so a recoloured item needs setItem again to show.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one chip to a StudyMateTypeItem: its title, and the text and background colours that
 * show whether it is checked.
 */
public class ItemStudyMateTypeBindingImpl extends ItemStudyMateTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_type goes to slot 1; slot 0 is always the root.
        sViewsWithIds.put(com.galtelor.onlinecourse.R.id.tv_type, 1);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemStudyMateTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and tv_type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStudyMateTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept as a plain View because only its background is bound.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate bit only; it passes the 0x3 test, so title and both colours are
                // reapplied.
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
        // Only id 6, the item variable, is accepted; other ids return false.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.studymate.entity.StudyMateTypeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galtelor.onlinecourse.studymate.entity.StudyMateTypeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Item bit; with a pending invalidate the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, as the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so a set during binding is caught by the next
            // pass.
            mDirtyFlags = 0;
        }
        com.galtelor.onlinecourse.studymate.entity.StudyMateTypeItem item = mItem;
        java.lang.String itemTitle = null;
        // These defaults of 0 stay in place when the item is null.
        int itemTextColor = 0;
        int itemBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item both colours are 0, an ARGB value with zero alpha. The background
            // becomes a transparent ColorDrawable and the text becomes invisible, rather than
            // keeping the old colours.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, itemTitle);
            // The value is applied as a colour int, not a resource id.
            this.tvType.setTextColor(itemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
