/*
 * Builds ActivityCombCourseDetailBinding from an inflated tree. The static table gives each of 43
 * view ids a slot from 1 to 43. mapBindings walks the root into a 44-slot array, with the root
 * ConstraintLayout at slot 0, and the private constructor casts each slot into the superclass
 * argument list. Nothing is bound by expression: setVariable keeps nothing, onFieldChange ignores
 * every field, and executeBindings only clears mDirtyFlags. invalidateAll sets that flag and
 * hasPendingBindings reads it, both under the instance lock.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public class ActivityCombCourseDetailBindingImpl extends ActivityCombCourseDetailBinding {

  /**
   * No included layouts are declared, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.status_padding, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_collection, 5);
    sViewsWithIds.put(R.id.ll_course_main, 6);
    sViewsWithIds.put(R.id.iv_course_bg, 7);
    sViewsWithIds.put(R.id.native_player, 8);
    sViewsWithIds.put(R.id.course_price_type_3, 9);
    sViewsWithIds.put(R.id.id_iv_coupon_bg, 10);
    sViewsWithIds.put(R.id.ll_coupon_price, 11);
    sViewsWithIds.put(R.id.course_price_tv_3, 12);
    sViewsWithIds.put(R.id.course_stu_count_tv_3, 13);
    sViewsWithIds.put(R.id.course_coupon_tv_3, 14);
    sViewsWithIds.put(R.id.tv_receive_coupon, 15);
    sViewsWithIds.put(R.id.id_iv_arrow, 16);
    sViewsWithIds.put(R.id.id_tab_layout, 17);
    sViewsWithIds.put(R.id.view_pager, 18);
    sViewsWithIds.put(R.id.ll_detail_bottom, 19);
    sViewsWithIds.put(R.id.ll_go_comment, 20);
    sViewsWithIds.put(R.id.ll_buy, 21);
    sViewsWithIds.put(R.id.customer_service_ll, 22);
    sViewsWithIds.put(R.id.price_ll, 23);
    sViewsWithIds.put(R.id.price_tv, 24);
    sViewsWithIds.put(R.id.purchase_btn, 25);
    sViewsWithIds.put(R.id.share_preview_ll, 26);
    sViewsWithIds.put(R.id.icon_ll1, 27);
    sViewsWithIds.put(R.id.share_weixin, 28);
    sViewsWithIds.put(R.id.share_weixinquan, 29);
    sViewsWithIds.put(R.id.share_qq, 30);
    sViewsWithIds.put(R.id.share_link, 31);
    sViewsWithIds.put(R.id.share_close, 32);
    sViewsWithIds.put(R.id.guide_describe_ll, 33);
    sViewsWithIds.put(R.id.ll_close, 34);
    sViewsWithIds.put(R.id.productName, 35);
    sViewsWithIds.put(R.id.tv_old_price, 36);
    sViewsWithIds.put(R.id.tv_price, 37);
    sViewsWithIds.put(R.id.ftl_specs, 38);
    sViewsWithIds.put(R.id.recycler_course, 39);
    sViewsWithIds.put(R.id.guide_complet, 40);
    sViewsWithIds.put(R.id.staff_tel_ll, 41);
    sViewsWithIds.put(R.id.staff_tel, 42);
    sViewsWithIds.put(R.id.staff_tel_cancel_btn, 43);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityCombCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 44 is one root slot plus 43 ids. Adding an id to the table needs this count raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  private ActivityCombCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero is the count of observed local fields. Each cast reads the slot the table gave that
    // id; for example, course_coupon_tv_3 maps to 14, so courseCouponTv3 comes from bindings[14].
    // The casts follow the superclass parameter order, so the two lists must change together.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[22]
        , (com.galtelor.onlinecourse.home.util.FlowTagLayout) bindings[38]
        , (android.widget.TextView) bindings[40]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.tabs.TabLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (com.galtelor.onlinecourse.player.CustomGSYVideoPlayer) bindings[8]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[39]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.RelativeLayout) bindings[41]
        , (com.galtelor.onlinecourse.view.StatusBarPaddingView) bindings[2]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[18]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the root's plain tag. setRootTag then records this binding on root so DataBindingUtil
    // can look it up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so executeBindings will run and clear the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any non-zero value counts as pending, including the initial all-ones value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and any variableId yields true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, and this returns false for every id, so no field change
    // requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, under the same lock invalidateAll uses. No view property is set here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
