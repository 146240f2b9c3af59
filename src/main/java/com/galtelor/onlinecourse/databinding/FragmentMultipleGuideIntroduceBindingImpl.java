/*
 * Concrete binding for fragment_multiple_guide_introduce, whose root is a ConstraintLayout. A
 * static table assigns each id a slot, ViewDataBinding fills a 24-slot array from the inflated
 * tree in one pass, and the private constructor casts each slot to its field type for the parent.
 * The layout binds no data, so the invalidate and execute steps only toggle one dirty bit, read
 * and written under the binding's lock.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class FragmentMultipleGuideIntroduceBindingImpl extends FragmentMultipleGuideIntroduceBinding  {

    /**
     * Null means there are no included layouts to bind as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order the ids are registered and start at 1, because slot 0
        // holds the root. R.id.scrollerView gets slot 1, which the constructor passes as
        // scrollerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollerView, 1);
        sViewsWithIds.put(R.id.tv_course_name, 2);
        sViewsWithIds.put(R.id.tv_course_price, 3);
        sViewsWithIds.put(R.id.tv_study_count, 4);
        sViewsWithIds.put(R.id.view_line1, 5);
        sViewsWithIds.put(R.id.describe_recycleView, 6);
        sViewsWithIds.put(R.id.view_line2, 7);
        sViewsWithIds.put(R.id.ll_service, 8);
        sViewsWithIds.put(R.id.tv_service_describe, 9);
        sViewsWithIds.put(R.id.view_line3, 10);
        sViewsWithIds.put(R.id.ll_newComment, 11);
        sViewsWithIds.put(R.id.score_count, 12);
        sViewsWithIds.put(R.id.tv_score, 13);
        sViewsWithIds.put(R.id.ratingbar, 14);
        sViewsWithIds.put(R.id.pbfive, 15);
        sViewsWithIds.put(R.id.pbfour, 16);
        sViewsWithIds.put(R.id.pbthree, 17);
        sViewsWithIds.put(R.id.pbtwo, 18);
        sViewsWithIds.put(R.id.pbone, 19);
        sViewsWithIds.put(R.id.tv_detail, 20);
        sViewsWithIds.put(R.id.web_view, 21);
        sViewsWithIds.put(R.id.tv_buy_tips, 22);
        sViewsWithIds.put(R.id.web_view2, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public FragmentMultipleGuideIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers slot 0 plus the 23 registered ids, so the count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMultipleGuideIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's parameter order. For example, pbfive,
        // pbfour and pbone come from slots 15, 16 and 19. A cast to the wrong class fails at
        // construction.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (per.wsj.library.AndRatingBar) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.galtelor.onlinecourse.util.StudyScrollView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (com.galtelor.onlinecourse.course.util.TagTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.webkit.WebView) bindings[21]
            , (android.webkit.WebView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so scheduling happens without holding the
        // lock.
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
        // Every variable id is accepted and dropped, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to zero so hasPendingBindings turns false. No view is touched.
            mDirtyFlags = 0;
        }
    }
}
