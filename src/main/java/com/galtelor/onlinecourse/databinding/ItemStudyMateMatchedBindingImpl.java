/*
 * Binds one StudyMateTeacherItem to a matched row. Its label icon goes into an ImageView, and its
 * name, description, score, help and study-type text go into five TextViews. setItem stores the
 * item and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags under
 * the lock and rewrites all six views whenever either bit was set. The avatar and talk views are
 * only located and passed up, never written here.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ItemStudyMateMatchedBindingImpl extends ItemStudyMateMatchedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 and 8 of the 9-slot bindings array come from these ids. Slots 0 to 6 hold the
        // root and the six bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_talk, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStudyMateMatchedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, matching the highest index read below (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStudyMateMatchedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must line up with the parent's parameter order. For example, tvName receives
        // bindings[1] and ivLabel receives bindings[2].
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Bound views have their tags cleared after mapping, before the root is tagged with this
        // binding.
        this.ivLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvHelp.setTag(null);
        this.tvName.setTag(null);
        this.tvScore.setTag(null);
        this.tvStudyType.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a row with no item shows empty text and no label drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is harmless because the bind pass tests 0x1
                // and 0x2 together.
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
        // Only id 6 is recognised; any other id returns false.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a pending 0x2. The flag is set before requestRebind so the scheduled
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
        // Flags are taken and reset atomically, so an item set during binding triggers its own
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem item = mItem;
        android.graphics.drawable.Drawable itemLabelIcon = null;
        java.lang.String itemNameString = null;
        java.lang.String itemDescString = null;
        java.lang.String itemScoreShow = null;
        java.lang.String itemHelpShow = null;
        java.lang.String itemStudyType = null;

        // Example: after invalidateAll, dirtyFlags is 0x2; 0x2 & 0x3 = 2, which is nonzero, so the
        // item is read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, all six values stay null and the views are cleared on write.
            if (item != null) {
                // read item.labelIcon
                itemLabelIcon = item.getLabelIcon();
                // read item.name
                itemNameString = item.getName();
                // read item.desc
                itemDescString = item.getDesc();
                // read item.scoreShow
                itemScoreShow = item.getScoreShow();
                // read item.studyType
                itemStudyType = item.getStudyType();
                // read item.helpShow
                itemHelpShow = item.getHelpShow();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views are written on every pass, whichever bit triggered it. A null drawable
            // is passed on as is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLabel, itemLabelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDescString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelp, itemHelpShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, itemScoreShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudyType, itemStudyType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
