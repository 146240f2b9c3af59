/*
 * Concrete binding for fragment_course_comment. It maps the layout's sixteen id-bearing views to
 * fixed slots, casts each slot to its view type for the parent constructor, and keeps the root
 * LinearLayout in slot 0. With no variables or observed fields, setVariable, onFieldChange and
 * executeBindings do no view work, and executeBindings only clears the dirty flag. The flag starts
 * with all bits set, invalidateAll resets it to 0x1, and the first binding pass brings it to zero;
 * hasPendingBindings reports exactly that.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class FragmentCourseCommentBindingImpl extends FragmentCourseCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores each view at the slot index given here, and the private constructor
        // reads the same indexes, so the two must change together. Slot 0 belongs to the root,
        // which is why numbering starts at 1.
        sViewsWithIds.put(R.id.tv_teacher_score, 1);
        sViewsWithIds.put(R.id.tv_teacher_comment_num, 2);
        sViewsWithIds.put(R.id.pbfive, 3);
        sViewsWithIds.put(R.id.pbfour, 4);
        sViewsWithIds.put(R.id.pbthree, 5);
        sViewsWithIds.put(R.id.pbtwo, 6);
        sViewsWithIds.put(R.id.pbone, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.rcv_tag1, 9);
        sViewsWithIds.put(R.id.rcv_tag2, 10);
        sViewsWithIds.put(R.id.tv_sort_new, 11);
        sViewsWithIds.put(R.id.tv_sort_hot, 12);
        sViewsWithIds.put(R.id.ll_screen, 13);
        sViewsWithIds.put(R.id.iv_screen, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.iv_empty, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCourseCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: the root in slot 0 plus the sixteen mapped views
        // in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCourseCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot numbering. For
        // example, ivEmpty comes first and reads slot 16, and tvTeacherScore comes last and reads
        // slot 1. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root. setRootTag then tags
        // the root with this binding, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, listed as null in the mapping below.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets the flags, which makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
