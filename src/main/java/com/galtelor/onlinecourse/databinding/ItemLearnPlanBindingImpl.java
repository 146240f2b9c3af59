/*
 * Fills one learn-plan row from a LearnPlanItem. setItem and invalidateAll set bits in mDirtyFlags
 * and ask the base class for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads each getter of the item once and pushes the values into the views. The
 * constructor finds the views by slot in the inflated tree and ends with invalidateAll, so a first
 * bind is scheduled even before any item is set.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binding of the item_learn_plan layout: shows the fields of item.
 */
public class ItemLearnPlanBindingImpl extends ItemLearnPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the count of 7 used below is these six views plus the root.
        sViewsWithIds.put(R.id.iv_check, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.rv_exam, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLearnPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLearnPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for
        // example, rvExam comes from slot 6 before tvContent from slot 5. Changing a slot means
        // changing both the map above and the matching cast here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them, so it also replaces the all-ones start
                // value; bit 0x2 on its own still passes the 0x3 test in executeBindings.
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
        // Any other id is ignored and reported as false, so a caller can tell that the variable
        // does not belong to this layout.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.module_im.learnplan.LearnPlanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galtelor.onlinecourse.module_im.learnplan.LearnPlanItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item. Right after construction the flags are 0x2, and this call
            // makes them 0x3, which is still a single pending rebind.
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
        int itemCheckShow = 0;
        java.lang.String itemDateShow = null;
        int itemDateBackgroundColor = 0;
        int itemDateTextColor = 0;
        java.lang.String itemLabel = null;
        java.lang.String itemSuggestedDurationShow = null;
        java.lang.String itemContent = null;
        com.galtelor.onlinecourse.module_im.learnplan.LearnPlanItem item = mItem;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setItem that arrives during
            // the bind sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every local keeps its default: texts are null, the visibility is 0
            // (View.VISIBLE) and both date colours are 0, which is fully transparent.
            if (item != null) {
                // read item.getCheckShow()
                itemCheckShow = item.getCheckShow();
                // read item.getDateShow()
                itemDateShow = item.getDateShow();
                // read item.getDateBackgroundColor()
                itemDateBackgroundColor = item.getDateBackgroundColor();
                // read item.getDateTextColor()
                itemDateTextColor = item.getDateTextColor();
                // read item.getLabel()
                itemLabel = item.getLabel();
                // read item.getSuggestedDurationShow()
                itemSuggestedDurationShow = item.getSuggestedDurationShow();
                // read item.getContent()
                itemContent = item.getContent();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivCheck.setVisibility(itemCheckShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemDateShow);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDate, androidx.databinding.adapters.Converters.convertColorToDrawable(itemDateBackgroundColor));
            this.tvDate.setTextColor(itemDateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, itemSuggestedDurationShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
