/*
 * Concrete binding for fragment_comb_guide_introduce. The public constructor calls mapBindings
 * once to collect the eighteen identified views plus the root into a nineteen-slot array, and the
 * private constructor casts each slot into the parent's field. No variable or observable field is
 * bound, so the dirty flag afterwards only tracks whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class FragmentCombGuideIntroduceBindingImpl extends FragmentCombGuideIntroduceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to resolve, so mapBindings receives null here.
        sIncludes = null;
        // Slot numbers follow this list, from scrollerView at 1 to web_view2 at 18; slot 0 is kept
        // for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollerView, 1);
        sViewsWithIds.put(R.id.tv_course_name, 2);
        sViewsWithIds.put(R.id.tv_course_price, 3);
        sViewsWithIds.put(R.id.tv_study_count, 4);
        sViewsWithIds.put(R.id.view_line1, 5);
        sViewsWithIds.put(R.id.ll_newComment, 6);
        sViewsWithIds.put(R.id.score_count, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.ratingbar, 9);
        sViewsWithIds.put(R.id.pbfive, 10);
        sViewsWithIds.put(R.id.pbfour, 11);
        sViewsWithIds.put(R.id.pbthree, 12);
        sViewsWithIds.put(R.id.pbtwo, 13);
        sViewsWithIds.put(R.id.pbone, 14);
        sViewsWithIds.put(R.id.tv_detail, 15);
        sViewsWithIds.put(R.id.web_view, 16);
        sViewsWithIds.put(R.id.tv_buy_tips, 17);
        sViewsWithIds.put(R.id.web_view2, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCombGuideIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: eighteen mapped ids plus the root at 0. An id mapped past 18 would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCombGuideIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given. The ProgressBars were mapped from pbfive
        // at 10 down to pbone at 14, so pbone, the fourth argument, reads bindings[14].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (per.wsj.library.AndRatingBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.galtelor.onlinecourse.util.StudyScrollView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (com.galtelor.onlinecourse.course.util.TagTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.webkit.WebView) bindings[16]
            , (android.webkit.WebView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's mapping tag; setRootTag then keeps this binding on the root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces the all-ones start value. Both are nonzero, so hasPendingBindings
                // stays true until executeBindings resets the flag to 0.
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
        // Reports true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag and writes nothing to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
