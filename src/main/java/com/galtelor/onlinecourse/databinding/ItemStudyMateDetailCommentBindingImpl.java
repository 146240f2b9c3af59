/*
 * Binds one StudyMateCommentItem to a comment row. The item's mate supplies the score, name and
 * duration text, and the item itself supplies the time and description text; these five strings go
 * into five TextViews. setItem stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock and, if either bit is set, reads the values and writes all five views. The avatar, reply
 * container, reply label, reply list and divider are only located and handed to the parent, never
 * written here.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ItemStudyMateDetailCommentBindingImpl extends ItemStudyMateDetailCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 10 of the 11-slot bindings array are filled by looking up these ids. Slots 0
        // to 5 hold the root and the views that receive bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.cl_reply, 7);
        sViewsWithIds.put(R.id.tv_reply, 8);
        sViewsWithIds.put(R.id.rv_reply, 9);
        sViewsWithIds.put(R.id.v_line, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemStudyMateDetailCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 11 entries, indexed by the slot numbers that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemStudyMateDetailCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The casts must follow the parent constructor's
        // parameter order; swapping two TextView slots would put text in the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once their slots are resolved, and setRootTag then
        // links the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvServiceDuration.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here even before any item is set. With no item, every text
        // is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits instead of adding to them. Nothing is lost, because
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable accepted. Other ids return false so the caller knows nothing
        // was applied.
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
            // OR keeps a pending 0x2 from invalidateAll. The flag is set before the rebind request
            // so the next executeBindings sees it.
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
        // Copying and zeroing the flags inside the lock means a setItem arriving mid-bind sets
        // fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem item = mItem;
        java.lang.String itemDescString = null;
        com.galtelor.onlinecourse.studymate.entity.StudyMateStudentItem itemMateString = null;
        java.lang.String itemMateScoreShow = null;
        java.lang.String itemMateNameString = null;
        java.lang.String itemMateDurationShowString = null;
        java.lang.String itemTimeShowString = null;

        // Example: after setItem, dirtyFlags is 0x1; 0x1 & 0x3 = 1, which is nonzero, so the
        // values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five strings null. A null mate leaves score, duration and
                // name null, but time and description still come from the item.
                if (item != null) {
                    // read item.mate
                    itemMateString = item.getMate();
                    // read item.timeShow
                    itemTimeShowString = item.getTimeShow();
                    // read item.desc
                    itemDescString = item.getDesc();
                }


                if (itemMateString != null) {
                    // read item.mate.scoreShow
                    itemMateScoreShow = itemMateString.getScoreShow();
                    // read item.mate.durationShow
                    itemMateDurationShowString = itemMateString.getDurationShow();
                    // read item.mate.name
                    itemMateNameString = itemMateString.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every setText runs on each pass, so all five views always show the current item,
            // with nulls passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMateScoreShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemDescString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemMateNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceDuration, itemMateDurationShowString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTimeShowString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
