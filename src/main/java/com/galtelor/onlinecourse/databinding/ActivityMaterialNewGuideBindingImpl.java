/*
 * Fills the activity_material_new_guide binding from an inflated view tree. The static table gives
 * every view with an id a slot from 1 to 57. The public constructor has mapBindings fill a 58-slot
 * array, and the private constructor casts each slot and passes them to the parent in its
 * parameter order. There are no variables and no observed fields, so setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only clears the dirty flags.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtelor.onlinecourse.R;

public class ActivityMaterialNewGuideBindingImpl extends ActivityMaterialNewGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout, which the constructor reads directly, so it has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.title_container_rl, 2);
        sViewsWithIds.put(R.id.back_ll, 3);
        // This id comes from the R class of com.baijiayun.live.ui rather than the app's own R, so
        // the lookup depends on the layout using that same id resource for the title view.
        sViewsWithIds.put(com.baijiayun.live.ui.R.id.title_tv, 4);
        sViewsWithIds.put(R.id.right_ll, 5);
        sViewsWithIds.put(R.id.collection_ll, 6);
        sViewsWithIds.put(R.id.img_collect, 7);
        sViewsWithIds.put(R.id.share_ll, 8);
        sViewsWithIds.put(R.id.pingjia_icon, 9);
        sViewsWithIds.put(R.id.coordinator, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.ll_content, 12);
        sViewsWithIds.put(R.id.rl_course_info, 13);
        sViewsWithIds.put(R.id.cv_img, 14);
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.ttv_name, 16);
        sViewsWithIds.put(R.id.tv_introduce, 17);
        sViewsWithIds.put(R.id.ll_price, 18);
        sViewsWithIds.put(R.id.activity_type, 19);
        sViewsWithIds.put(R.id.id_tv_price, 20);
        sViewsWithIds.put(R.id.tv_old_price, 21);
        sViewsWithIds.put(R.id.ll_activity, 22);
        sViewsWithIds.put(R.id.cardView_tag_2, 23);
        sViewsWithIds.put(R.id.tag_text_2, 24);
        sViewsWithIds.put(R.id.tag_text_1, 25);
        sViewsWithIds.put(R.id.rl_rank, 26);
        sViewsWithIds.put(R.id.tv_rank, 27);
        sViewsWithIds.put(R.id.ll_daojishi, 28);
        sViewsWithIds.put(R.id.endtime_txt_day, 29);
        sViewsWithIds.put(R.id.endtime_txt_hour, 30);
        sViewsWithIds.put(R.id.endtime_txt_min, 31);
        sViewsWithIds.put(R.id.endtime_txt_second, 32);
        sViewsWithIds.put(R.id.flowTagLayout, 33);
        sViewsWithIds.put(R.id.course_price_type_3, 34);
        sViewsWithIds.put(R.id.id_iv_coupon_bg, 35);
        sViewsWithIds.put(R.id.ll_coupon_price, 36);
        sViewsWithIds.put(R.id.course_price_tv_3, 37);
        sViewsWithIds.put(R.id.course_stu_count_tv_3, 38);
        sViewsWithIds.put(R.id.course_coupon_tv_3, 39);
        sViewsWithIds.put(R.id.tv_receive_coupon, 40);
        sViewsWithIds.put(R.id.id_iv_arrow, 41);
        sViewsWithIds.put(R.id.top_view, 42);
        sViewsWithIds.put(R.id.tabs, 43);
        sViewsWithIds.put(R.id.view_pager, 44);
        sViewsWithIds.put(R.id.LL_buy, 45);
        sViewsWithIds.put(R.id.rl_vip, 46);
        sViewsWithIds.put(R.id.icon_gift, 47);
        sViewsWithIds.put(R.id.LL_service, 48);
        sViewsWithIds.put(R.id.ll_purchase_vip, 49);
        sViewsWithIds.put(R.id.buy_vip, 50);
        sViewsWithIds.put(R.id.buy_course, 51);
        sViewsWithIds.put(R.id.ll_purchase, 52);
        sViewsWithIds.put(R.id.buy_course_now, 53);
        sViewsWithIds.put(R.id.share_btn, 54);
        sViewsWithIds.put(R.id.staff_tel_ll, 55);
        sViewsWithIds.put(R.id.staff_tel, 56);
        sViewsWithIds.put(R.id.staff_tel_cancel_btn, 57);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMaterialNewGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 58 is the array size, slots 0 to 57, matching the highest slot, 57.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialNewGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Each index must equal the slot given to that view's id in
        // sViewsWithIds. For example, the first argument, LLBuy, is slot 45, which is the
        // R.id.LL_buy entry.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.galtelor.onlinecourse.home.util.FlowTagLayout) bindings[33]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[55]
            , (com.google.android.material.tabs.TabLayout) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[42]
            , (com.galtelor.onlinecourse.course.util.TagTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (com.galtelor.onlinecourse.util.AutofitHeightViewPager) bindings[44]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after its view has been taken from slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this binding has; setting it makes hasPendingBindings true until
                // executeBindings runs.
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
        // Returns true for every id without storing the value, since no variable field exists here
        // to hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so the switch has no cases and every change returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flags, so hasPendingBindings turns false
        // afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a pass is pending from construction until executeBindings
     * clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
