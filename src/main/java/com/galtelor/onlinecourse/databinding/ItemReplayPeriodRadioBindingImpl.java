/*
 * Concrete binding for the radio row. It maps a six-slot view array and keeps a two-bit dirty
 * mask. When the bindings run, it copies the item's title and three visibility values onto the
 * title, the edit field and the two lists. setItem and invalidateAll mark bits and request a
 * rebind, and executeBindings consumes them under the object lock. frameIntercept is captured but
 * never written by the binding pass, and its tag is not cleared here. With a null item, the title
 * is set to null and all three views receive visibility 0, which is View.VISIBLE.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ItemReplayPeriodRadioBindingImpl extends ItemReplayPeriodRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only frame_intercept is found by id, at slot 5. Slots 0 to 4 (root, title, radio list,
        // edit field, picture list) are resolved through view tags.
        sViewsWithIds.put(R.id.frame_intercept, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReplayPeriodRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, one slot for each view listed in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReplayPeriodRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots map to the parameters out of order. For example, slot 3 goes to etEdit
        // and slot 1 goes to tvTitle. The casts must match the layout's view types.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.galtelor.onlinecourse.view.InterceptFrame) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that identified the views to mapBindings. frameIntercept, found by id,
        // is left untouched.
        this.etEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPic.setTag(null);
        this.rvRadio.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the title and the visibilities are applied even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; a pending item bit is dropped because both
                // bits lead to the same update.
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
        // 6 is the variable id, and setItem reports it back through notifyPropertyChanged. Unknown
        // ids return false. A value of the wrong class throws on the cast.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is taken and reset in one lock. A concurrent setItem raises a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemRadioVisible = 0;
        int itemEditVisible = 0;
        int itemPicVisible = 0;
        com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioItem item = mItem;

        // Example: after setItem the mask holds 0x1, and 0x1 & 0x3 is nonzero, so all four getters
        // run once. With a null item, the defaults of null and 0 stay in place.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.radioVisible
                    itemRadioVisible = item.getRadioVisible();
                    // read item.editVisible
                    itemEditVisible = item.getEditVisible();
                    // read item.picVisible
                    itemPicVisible = item.getPicVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.etEdit.setVisibility(itemEditVisible);
            this.rvPic.setVisibility(itemPicVisible);
            this.rvRadio.setVisibility(itemRadioVisible);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids redundant relayouts.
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
