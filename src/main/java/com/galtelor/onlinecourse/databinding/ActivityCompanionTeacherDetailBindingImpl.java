/*
 * Binds the companion teacher detail screen's view tree to the typed view fields of its abstract
 * parent, with no data expressions to evaluate. At construction, mapBindings walks the root and
 * puts each view whose id appears in sViewsWithIds into its array slot. The constructor then hands
 * those slots to the parent, and invalidateAll schedules a first pass. The dirty-flag field is the
 * only mutable state: invalidateAll, hasPendingBindings and executeBindings read or write it under
 * the instance lock, and executeBindings only clears it.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ActivityCompanionTeacherDetailBindingImpl extends ActivityCompanionTeacherDetailBinding  {

    /**
     * Null, so mapBindings gets no included-layout table and creates no nested binding objects for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array mapBindings returns; slot 0 is kept for
     * the root, so ids run from 1 to 47, e.g. R.id.appbar lands in bindings[2], which the
     * constructor casts to AppBarLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.iv_backdrop, 5);
        sViewsWithIds.put(R.id.native_player, 6);
        sViewsWithIds.put(R.id.ll_video_control, 7);
        sViewsWithIds.put(R.id.iv_video_pause, 8);
        sViewsWithIds.put(R.id.civ_teacher_header, 9);
        sViewsWithIds.put(R.id.tv_teacher_name, 10);
        sViewsWithIds.put(R.id.iv_teacher_auth, 11);
        sViewsWithIds.put(R.id.tv_teacher_student_num, 12);
        sViewsWithIds.put(R.id.tv_teacher_score, 13);
        sViewsWithIds.put(R.id.tv_teacher_comment_num, 14);
        sViewsWithIds.put(R.id.pbfive, 15);
        sViewsWithIds.put(R.id.pbfour, 16);
        sViewsWithIds.put(R.id.pbthree, 17);
        sViewsWithIds.put(R.id.pbtwo, 18);
        sViewsWithIds.put(R.id.pbone, 19);
        sViewsWithIds.put(R.id.ll_top_common, 20);
        sViewsWithIds.put(R.id.civ_comment_user_header, 21);
        sViewsWithIds.put(R.id.tv_comment_user_name, 22);
        sViewsWithIds.put(R.id.tv_comment_desc, 23);
        sViewsWithIds.put(R.id.iv_comment_score1, 24);
        sViewsWithIds.put(R.id.iv_comment_score2, 25);
        sViewsWithIds.put(R.id.iv_comment_score3, 26);
        sViewsWithIds.put(R.id.iv_comment_score4, 27);
        sViewsWithIds.put(R.id.iv_comment_score5, 28);
        sViewsWithIds.put(R.id.tv_comment_score, 29);
        sViewsWithIds.put(R.id.ll_teacher_info, 30);
        sViewsWithIds.put(R.id.tv_teacher_desc, 31);
        sViewsWithIds.put(R.id.cl_org, 32);
        sViewsWithIds.put(R.id.tv_title, 33);
        sViewsWithIds.put(R.id.cv_img, 34);
        sViewsWithIds.put(R.id.iv_org, 35);
        sViewsWithIds.put(R.id.tv_org_name, 36);
        sViewsWithIds.put(R.id.id_iv_self_support, 37);
        sViewsWithIds.put(R.id.line_org, 38);
        sViewsWithIds.put(R.id.ll_teacher_certificate, 39);
        sViewsWithIds.put(R.id.iv_teacher_certificate1, 40);
        sViewsWithIds.put(R.id.iv_teacher_certificate2, 41);
        sViewsWithIds.put(R.id.iv_teacher_certificate3, 42);
        sViewsWithIds.put(R.id.tabLayout, 43);
        sViewsWithIds.put(R.id.viewPager, 44);
        sViewsWithIds.put(R.id.title_container_rl, 45);
        sViewsWithIds.put(R.id.back_ll, 46);
        sViewsWithIds.put(R.id.cv_customer_service, 47);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCompanionTeacherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 48 is one more than the highest slot, 47 for cv_customer_service, so adding a
        // view id means raising this count for the new slot to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityCompanionTeacherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the progress
        // bars go in as slots 15, 16, 19, 17, 18, so each cast must stay matched to its parameter.
        // The 0 is the number of observable local fields watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[46]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[38]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (com.galtelor.onlinecourse.player.CustomGSYVideoPlayer) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (com.galtelor.onlinecourse.util.AutofitHeightViewPager) bindings[44]
            );
        // Slot 0 is the root, which has no entry in sViewsWithIds; it is cast to FrameLayout, so
        // the layout's outermost element must be one.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later bind() on the same view finds
        // it.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, replacing them with the single
        // full-rebind bit and queuing the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value means a pass is still
                // owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings has run and
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored: every id, and any value including null, gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        // With no expressions to apply, a pass only resets the flags to 0, which makes
        // hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
