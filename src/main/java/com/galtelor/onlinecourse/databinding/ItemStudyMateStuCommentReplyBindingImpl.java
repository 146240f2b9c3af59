/*
 * Binds the description of one StudyMateCommentItem into a single TextView of a reply row. setItem
 * stores the item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the
 * flags under the lock and, if either bit was set, writes the description, or null when there is
 * no item.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemStudyMateStuCommentReplyBindingImpl extends ItemStudyMateStuCommentReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id: both slots, root and content, are bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStudyMateStuCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 is the root layout and index 1 is the content TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStudyMateStuCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the text is cleared until an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. This is harmless, because both bits lead to the same
                // full rewrite.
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
        // Id 6 is the only variable handled; other ids report false.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2. The flag is set before the rebind request so the scheduled
            // pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside the lock keeps a concurrent setItem from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem item = mItem;
        java.lang.String itemDescString = null;

        // Example: dirtyFlags 0x1 gives 0x1 & 0x3 = 1, so the description is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.desc
                    itemDescString = item.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item writes null, clearing the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemDescString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
