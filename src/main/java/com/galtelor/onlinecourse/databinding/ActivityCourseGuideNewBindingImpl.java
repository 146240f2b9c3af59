/*
 * Connects the course guide layout to its binding. The static table gives each view id a slot, and
 * mapBindings fills a 50-slot array from the inflated tree, with slot 0 as the root. The private
 * constructor hands slots 1 to 49 to the parent in order. With no variables or observed fields,
 * only the dirty-flag cycle runs: invalidateAll sets a bit and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * Binding for the activity_course_guide_new layout. No variables are declared, so executeBindings only resets the
 * dirty flag.
 */
public class ActivityCourseGuideNewBindingImpl extends ActivityCourseGuideNewBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. These numbers must agree with the
     * indexes the private constructor casts, or a view lands in the wrong field or the cast fails.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is not listed here because it is kept for the root view; the listed ids take
        // slots 1 to 49.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.course_coupon_tv3, 4);
        sViewsWithIds.put(R.id.course_event_tv1, 5);
        sViewsWithIds.put(R.id.course_old_price_tv2, 6);
        sViewsWithIds.put(R.id.course_price_ll1, 7);
        sViewsWithIds.put(R.id.course_price_tv1, 8);
        sViewsWithIds.put(R.id.course_price_tv2, 9);
        sViewsWithIds.put(R.id.course_price_tv3, 10);
        sViewsWithIds.put(R.id.course_price_type1, 11);
        sViewsWithIds.put(R.id.course_price_type2, 12);
        sViewsWithIds.put(R.id.course_price_type3, 13);
        sViewsWithIds.put(R.id.course_stu_count_tv1, 14);
        sViewsWithIds.put(R.id.course_stu_count_tv2, 15);
        sViewsWithIds.put(R.id.course_stu_count_tv3, 16);
        sViewsWithIds.put(R.id.customer_service_ll, 17);
        sViewsWithIds.put(R.id.endtime_txt_day, 18);
        sViewsWithIds.put(R.id.endtime_txt_hour, 19);
        sViewsWithIds.put(R.id.endtime_txt_min, 20);
        sViewsWithIds.put(R.id.endtime_txt_second, 21);
        // Slot 22 is cast to FlowTagLayout and slot 37 to CustomGSYVideoPlayer, so those ids must
        // name views of those classes in the layout.
        sViewsWithIds.put(R.id.ftl_high_light, 22);
        sViewsWithIds.put(R.id.id_iv_arrow, 23);
        sViewsWithIds.put(R.id.id_iv_coupon_bg, 24);
        sViewsWithIds.put(R.id.id_tv_old_price, 25);
        sViewsWithIds.put(R.id.iv_back, 26);
        sViewsWithIds.put(R.id.iv_collection, 27);
        sViewsWithIds.put(R.id.iv_course_bg, 28);
        sViewsWithIds.put(R.id.iv_share, 29);
        sViewsWithIds.put(R.id.ll_bottom, 30);
        sViewsWithIds.put(R.id.ll_coupon_price, 31);
        sViewsWithIds.put(R.id.ll_course_main, 32);
        sViewsWithIds.put(R.id.ll_daojishi, 33);
        sViewsWithIds.put(R.id.ll_go_comment, 34);
        sViewsWithIds.put(R.id.ll_go_comment_layout, 35);
        sViewsWithIds.put(R.id.ll_old_price, 36);
        sViewsWithIds.put(R.id.native_player, 37);
        sViewsWithIds.put(R.id.purchase_btn, 38);
        sViewsWithIds.put(R.id.rl_valid_day, 39);
        sViewsWithIds.put(R.id.share_btn, 40);
        sViewsWithIds.put(R.id.status_padding, 41);
        sViewsWithIds.put(R.id.tabs, 42);
        sViewsWithIds.put(R.id.top_view, 43);
        // Slot 44 is cast to TagTextView; any other view class under this id throws
        // ClassCastException at construction.
        sViewsWithIds.put(R.id.tv_course_name, 44);
        sViewsWithIds.put(R.id.tv_current_valid, 45);
        sViewsWithIds.put(R.id.tv_default_valid, 46);
        sViewsWithIds.put(R.id.tv_receive_coupon, 47);
        sViewsWithIds.put(R.id.tv_title, 48);
        sViewsWithIds.put(R.id.view_pager, 49);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    /**
     * mapBindings walks root once and collects every id-listed view into an array of 50 slots,
     * 0..49. The size must be one more than the highest slot number.
     */
    public ActivityCourseGuideNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Fields are assigned by position, so the cast order here must match the parent constructor's
     * parameter order. The 0 is the count of observed local fields, of which there are none.
     */
    private ActivityCourseGuideNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.galtelor.onlinecourse.home.util.FlowTagLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (com.galtelor.onlinecourse.player.CustomGSYVideoPlayer) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[41]
            , (com.google.android.material.tabs.TabLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[43]
            , (com.galtelor.onlinecourse.course.util.TagTextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (androidx.viewpager.widget.ViewPager) bindings[49]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag the layout put on the root view. setRootTag then stores this binding on
        // root, where DataBindingUtil.getBinding looks it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once on a later frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, so hasPendingBindings is true even before this
                // narrows it to 0x1. The lock is shared with executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later frame rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind has been requested but not yet run. There are no
            // included bindings, so this is the only thing to check.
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
        // No observable fields are registered, so no change can arrive here. Returning false asks
        // for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since the layout has no expressions to write to
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
