/*
 * Concrete binding for fragment_guide_introduce. It finds each view that has an id once, hands
 * those views to the abstract parent's constructor, and keeps a flag word that drives the base
 * class's rebind cycle. A static table maps view ids to array slots. mapBindings fills an array in
 * that order, and the private constructor casts each slot into the matching parameter. There are
 * no variables or observed fields, so a rebind only clears the flag, and after construction the
 * views hold whatever the layout itself set.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtelor.onlinecourse.R;

public class FragmentGuideIntroduceBindingImpl extends FragmentGuideIntroduceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so there is no include table.
        sIncludes = null;
        // Slot 0 is kept for the root, so ids are numbered 1 to 43 and the array holds 44 entries.
        // A view added to the layout needs a new unique slot here, a larger size in the public
        // constructor and a cast in the private one. Otherwise its field gets the wrong view or
        // none. For example, R.id.pbone maps to 20, so bindings[20] becomes the pbone argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scollerView, 1);
        sViewsWithIds.put(R.id.tv_introduce, 2);
        sViewsWithIds.put(R.id.rl_service, 3);
        sViewsWithIds.put(R.id.iv_service, 4);
        sViewsWithIds.put(R.id.service_describe, 5);
        sViewsWithIds.put(R.id.Rl_teachers, 6);
        sViewsWithIds.put(R.id.teacher_review, 7);
        sViewsWithIds.put(R.id.teacher_info_ll, 8);
        sViewsWithIds.put(R.id.teacher_icon, 9);
        sViewsWithIds.put(R.id.teacher_name_tv, 10);
        sViewsWithIds.put(R.id.enter_third_LL, 11);
        sViewsWithIds.put(R.id.ll_newComment, 12);
        sViewsWithIds.put(R.id.score_count, 13);
        sViewsWithIds.put(R.id.tv_score, 14);
        sViewsWithIds.put(R.id.ratingbar, 15);
        sViewsWithIds.put(R.id.pbfive, 16);
        sViewsWithIds.put(R.id.pbfour, 17);
        sViewsWithIds.put(R.id.pbthree, 18);
        sViewsWithIds.put(R.id.pbtwo, 19);
        sViewsWithIds.put(R.id.pbone, 20);
        sViewsWithIds.put(R.id.rl_ask, 21);
        sViewsWithIds.put(R.id.tv_ask_title, 22);
        sViewsWithIds.put(R.id.tv_ask_default, 23);
        sViewsWithIds.put(R.id.dan_mu_view, 24);
        sViewsWithIds.put(R.id.ll_3question, 25);
        sViewsWithIds.put(R.id.cl_ask1, 26);
        sViewsWithIds.put(R.id.iv_ask1, 27);
        sViewsWithIds.put(R.id.tv_question1, 28);
        sViewsWithIds.put(R.id.tv_answer1, 29);
        sViewsWithIds.put(R.id.cl_ask2, 30);
        sViewsWithIds.put(R.id.iv_ask2, 31);
        sViewsWithIds.put(R.id.tv_question2, 32);
        sViewsWithIds.put(R.id.tv_answer2, 33);
        sViewsWithIds.put(R.id.cl_ask3, 34);
        sViewsWithIds.put(R.id.iv_ask3, 35);
        sViewsWithIds.put(R.id.tv_question3, 36);
        sViewsWithIds.put(R.id.tv_answer3, 37);
        sViewsWithIds.put(R.id.LL_courseDetail, 38);
        sViewsWithIds.put(R.id.tv_detail, 39);
        sViewsWithIds.put(R.id.web_view, 40);
        sViewsWithIds.put(R.id.id_iv_img, 41);
        sViewsWithIds.put(R.id.web_view2, 42);
        sViewsWithIds.put(R.id.rl_uptotop, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 44 is the highest slot plus one. mapBindings walks root and its descendants and puts each
     * view whose id is in sViewsWithIds at that slot, with root at 0.
     */
    public FragmentGuideIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order. LLCourseDetail comes first
     * from slot 38, then RlTeachers from slot 6. Each cast must match the view class in the
     * layout, or construction throws ClassCastException.
     */
    private FragmentGuideIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.galtelor.onlinecourse.view.DanMuView) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[41]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (per.wsj.library.AndRatingBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.webkit.WebView) bindings[40]
            , (android.webkit.WebView) bindings[42]
            );
        // The root slot is kept privately and typed RelativeLayout, so the layout's top element
        // must be that class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapping has finished with it. setRootTag then links
        // this binding to the root so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the object lock, then asks the base class to schedule
     * executeBindings. The lock keeps this write from interleaving with the reads and clears in
     * hasPendingBindings and executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flags, and again
     * after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable field exists, so nothing is stored. Any id and value are accepted and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The parent was given a local field count of 0, so there are no observed fields to react to
     * and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are evaluated. The pass only clears the flags, which makes hasPendingBindings
     * report false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
