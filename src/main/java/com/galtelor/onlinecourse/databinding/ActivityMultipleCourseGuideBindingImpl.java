/*
 * Supplies the concrete binding for activity_multiple_course_guide. A static table maps 41 view
 * ids to slots 1 to 41, and mapBindings scans the root into a 42-slot array. The constructor casts
 * each slot to its field type and keeps slot 0, the root ConstraintLayout, in its own field. With
 * no variables or observed fields, the rebind cycle only raises and clears one dirty bit.
 */
package com.galtelor.onlinecourse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ActivityMultipleCourseGuideBindingImpl extends ActivityMultipleCourseGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null since no included layouts need child bindings.
        sIncludes = null;
        // Maps each view id to its index in the bindings array, for example R.id.cl_title to 1 and
        // R.id.staff_tel_cancel_btn to 41; slot 0 is left for the root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_padding, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.iv_collection, 6);
        sViewsWithIds.put(R.id.ll_course_main, 7);
        sViewsWithIds.put(R.id.iv_course_bg, 8);
        sViewsWithIds.put(R.id.native_player, 9);
        sViewsWithIds.put(R.id.course_price_type_3, 10);
        sViewsWithIds.put(R.id.id_iv_coupon_bg, 11);
        sViewsWithIds.put(R.id.ll_coupon_price, 12);
        sViewsWithIds.put(R.id.course_price_tv_3, 13);
        sViewsWithIds.put(R.id.course_stu_count_tv_3, 14);
        sViewsWithIds.put(R.id.course_coupon_tv_3, 15);
        sViewsWithIds.put(R.id.tv_receive_coupon, 16);
        sViewsWithIds.put(R.id.id_iv_arrow, 17);
        sViewsWithIds.put(R.id.id_tab_layout, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
        sViewsWithIds.put(R.id.ll_buy, 20);
        sViewsWithIds.put(R.id.customer_service_ll, 21);
        sViewsWithIds.put(R.id.price_ll, 22);
        sViewsWithIds.put(R.id.price_tv, 23);
        sViewsWithIds.put(R.id.purchase_btn, 24);
        sViewsWithIds.put(R.id.share_preview_ll, 25);
        sViewsWithIds.put(R.id.icon_ll1, 26);
        sViewsWithIds.put(R.id.share_weixin, 27);
        sViewsWithIds.put(R.id.share_weixinquan, 28);
        sViewsWithIds.put(R.id.share_qq, 29);
        sViewsWithIds.put(R.id.share_link, 30);
        sViewsWithIds.put(R.id.share_close, 31);
        sViewsWithIds.put(R.id.guide_describe_ll, 32);
        sViewsWithIds.put(R.id.ll_close, 33);
        sViewsWithIds.put(R.id.productName, 34);
        sViewsWithIds.put(R.id.old_price_tv, 35);
        sViewsWithIds.put(R.id.price_tv1, 36);
        sViewsWithIds.put(R.id.guide_describe_recview, 37);
        sViewsWithIds.put(R.id.guide_complet, 38);
        sViewsWithIds.put(R.id.staff_tel_ll, 39);
        sViewsWithIds.put(R.id.staff_tel, 40);
        sViewsWithIds.put(R.id.staff_tel_cancel_btn, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 42 slots: the root at 0 plus the 41 ids mapped above.
     */
    public ActivityMultipleCourseGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityMultipleCourseGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are picked by slot, not by argument order. clTitle is slot 1, while
        // courseCouponTv3, the second argument, is slot 15 because R.id.course_coupon_tv_3 maps to
        // 15.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.galtelor.onlinecourse.player.CustomGSYVideoPlayer) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Keeps the root from slot 0, which the base class has no field for. Its tag is cleared
        // before setRootTag stores this binding on it, so a later bind on the same root finds this
        // instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bind, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use and replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending: 0x1 after invalidateAll, 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only clears the flags, under the lock that
            // invalidateAll and hasPendingBindings also use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
