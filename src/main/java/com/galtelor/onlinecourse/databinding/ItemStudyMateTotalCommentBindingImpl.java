/*
 * Fills one comment row from a StudyMateTotalCommentItem. The item's own count text and, through
 * its comment and that comment's mate, the comment text, time, mate name and duration go into five
 * TextViews. mapBindings builds an eight-slot array. Slots 1 to 5 are the bound TextViews, found
 * through their binding tags, and slots 6 and 7 are the avatar and divider, found by id. setItem
 * and invalidateAll mark dirty bits and request a rebind. executeBindings walks item, comment and
 * mate, stopping at the first null, and writes all five texts at once. No field is observed, so
 * edits to the item show only after setItem is called again.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binds one row of a teacher's comment list to a StudyMateTotalCommentItem: the texts of its
 * comment and the comment's mate, and the "all comments" count; nothing is observed.
 */
public class ItemStudyMateTotalCommentBindingImpl extends ItemStudyMateTotalCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without a binding expression need an id entry here; they get slots 6 and 7,
        // after the five bound views.
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.v_line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStudyMateTotalCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, bound text views 1 to 5, and the id-only views 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemStudyMateTotalCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must line up with the base constructor's parameters;
        // reordering it would put texts in the wrong views.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the five bound TextViews carried binding tags, so those tags are cleared.
        // The avatar and divider were found by id and keep their tags.
        this.tvContent.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        this.tvServiceDuration.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only the invalidate bit; it still satisfies the 0x3 test, so every text is
                // rewritten.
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
        // Any id other than 6 is ignored and reported as not set.
        if (6 == variableId) {
            setItem((com.galtelor.onlinecourse.studymate.entity.StudyMateTotalCommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galtelor.onlinecourse.studymate.entity.StudyMateTotalCommentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit; together with a pending invalidate bit the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setItem during this pass leaves a new bit and
            // triggers a fresh rebind.
            mDirtyFlags = 0;
        }
        com.galtelor.onlinecourse.studymate.entity.StudyMateTotalCommentItem item = mItem;
        com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem itemComment = null;
        com.galtelor.onlinecourse.studymate.entity.StudyMateStudentItem itemCommentMate = null;
        java.lang.String itemCountShow = null;
        java.lang.String itemCommentDesc = null;
        java.lang.String itemCommentTimeShow = null;
        java.lang.String itemCommentMateName = null;
        java.lang.String itemCommentMateDurationShow = null;

        // Both bits lead to the same work, so a new item and invalidateAll each reread every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.countShow
                    itemCountShow = item.getCountShow();
                }


                // Each level is read only when the one above is non-null. For example, a comment
                // whose mate is null still gives desc and timeShow, while name and durationShow
                // stay null and those two views are cleared.
                if (itemComment != null) {
                    // read item.comment.mate
                    itemCommentMate = itemComment.getMate();
                    // read item.comment.desc
                    itemCommentDesc = itemComment.getDesc();
                    // read item.comment.timeShow
                    itemCommentTimeShow = itemComment.getTimeShow();
                }


                if (itemCommentMate != null) {
                    // read item.comment.mate.name
                    itemCommentMateName = itemCommentMate.getName();
                    // read item.comment.mate.durationShow
                    itemCommentMateDurationShow = itemCommentMate.getDurationShow();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five texts are written whenever either bit is set, so a null item blanks the
            // whole row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemCommentDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, itemCountShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemCommentMateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceDuration, itemCommentMateDurationShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemCommentTimeShow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
