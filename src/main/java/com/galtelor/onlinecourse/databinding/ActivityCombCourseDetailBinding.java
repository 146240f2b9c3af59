/*
 * Holds 43 views of R.layout.activity_comb_course_detail as public final fields, with static
 * factories that inflate that layout or bind an already inflated root. The short overloads fetch
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated Object-typed variants that call
 * ViewDataBinding with the layout id. ActivityCombCourseDetailBindingImpl supplies every view
 * through the protected constructor. Callers then reach the views only through these fields, which
 * never change once the binding exists.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityCombCourseDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor. A fresh inflation therefore yields
   * a fresh binding rather than updated fields.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView courseCouponTv3;

  @NonNull
  public final TextView coursePriceTv3;

  @NonNull
  public final ConstraintLayout coursePriceType3;

  @NonNull
  public final TextView courseStuCountTv3;

  @NonNull
  public final LinearLayout customerServiceLl;

  @NonNull
  public final FlowTagLayout ftlSpecs;

  @NonNull
  public final TextView guideComplet;

  @NonNull
  public final RelativeLayout guideDescribeLl;

  @NonNull
  public final LinearLayout iconLl1;

  @NonNull
  public final ImageView idIvArrow;

  @NonNull
  public final ImageView idIvCouponBg;

  /**
   * idTabLayout and viewPager are independent fields, and this class does not link them. Any
   * connection between the two is the caller's job.
   */
  @NonNull
  public final TabLayout idTabLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final ImageView ivCourseBg;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final RelativeLayout llCourseMain;

  @NonNull
  public final LinearLayout llDetailBottom;

  @NonNull
  public final LinearLayout llGoComment;

  /**
   * Typed as the app's own player class. The subclass cast fails if the element carrying
   * native_player in the layout is of another class.
   */
  @NonNull
  public final CustomGSYVideoPlayer nativePlayer;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView purchaseBtn;

  @NonNull
  public final RecyclerView recyclerCourse;

  @NonNull
  public final LinearLayout shareClose;

  @NonNull
  public final LinearLayout shareLink;

  @NonNull
  public final RelativeLayout sharePreviewLl;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareWeixin;

  @NonNull
  public final LinearLayout shareWeixinquan;

  @NonNull
  public final TextView staffTel;

  @NonNull
  public final TextView staffTelCancelBtn;

  @NonNull
  public final RelativeLayout staffTelLl;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceiveCoupon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the 43 views in alphabetical order of field name, which differs from slot order in the
   * subclass id table. For example, clTitle comes from slot 1 but courseCouponTv3 comes from slot
   * 14. Changing this parameter list without the matching change in the subclass call either
   * assigns a view to the wrong field, when the types happen to match, or throws
   * ClassCastException.
   */
  protected ActivityCombCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, TextView courseCouponTv3,
      TextView coursePriceTv3, ConstraintLayout coursePriceType3, TextView courseStuCountTv3,
      LinearLayout customerServiceLl, FlowTagLayout ftlSpecs, TextView guideComplet,
      RelativeLayout guideDescribeLl, LinearLayout iconLl1, ImageView idIvArrow,
      ImageView idIvCouponBg, TabLayout idTabLayout, AppCompatImageView ivBack,
      AppCompatImageView ivCollection, ImageView ivCourseBg, LinearLayout llBuy,
      LinearLayout llClose, LinearLayout llCouponPrice, RelativeLayout llCourseMain,
      LinearLayout llDetailBottom, LinearLayout llGoComment, CustomGSYVideoPlayer nativePlayer,
      LinearLayout priceLl, TextView priceTv, TextView productName, TextView purchaseBtn,
      RecyclerView recyclerCourse, LinearLayout shareClose, LinearLayout shareLink,
      RelativeLayout sharePreviewLl, LinearLayout shareQq, LinearLayout shareWeixin,
      LinearLayout shareWeixinquan, TextView staffTel, TextView staffTelCancelBtn,
      RelativeLayout staffTelLl, StatusBarPaddingView statusPadding, TextView tvOldPrice,
      TextView tvPrice, TextView tvReceiveCoupon, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.courseCouponTv3 = courseCouponTv3;
    this.coursePriceTv3 = coursePriceTv3;
    this.coursePriceType3 = coursePriceType3;
    this.courseStuCountTv3 = courseStuCountTv3;
    this.customerServiceLl = customerServiceLl;
    this.ftlSpecs = ftlSpecs;
    this.guideComplet = guideComplet;
    this.guideDescribeLl = guideDescribeLl;
    this.iconLl1 = iconLl1;
    this.idIvArrow = idIvArrow;
    this.idIvCouponBg = idIvCouponBg;
    this.idTabLayout = idTabLayout;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivCourseBg = ivCourseBg;
    this.llBuy = llBuy;
    this.llClose = llClose;
    this.llCouponPrice = llCouponPrice;
    this.llCourseMain = llCourseMain;
    this.llDetailBottom = llDetailBottom;
    this.llGoComment = llGoComment;
    this.nativePlayer = nativePlayer;
    this.priceLl = priceLl;
    this.priceTv = priceTv;
    this.productName = productName;
    this.purchaseBtn = purchaseBtn;
    this.recyclerCourse = recyclerCourse;
    this.shareClose = shareClose;
    this.shareLink = shareLink;
    this.sharePreviewLl = sharePreviewLl;
    this.shareQq = shareQq;
    this.shareWeixin = shareWeixin;
    this.shareWeixinquan = shareWeixinquan;
    this.staffTel = staffTel;
    this.staffTelCancelBtn = staffTelCancelBtn;
    this.staffTelLl = staffTelLl;
    this.statusPadding = statusPadding;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Equivalent to the four-argument overload called with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityCombCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCombCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root only supplies
    // layout params for the layout's top view.
    return ViewDataBinding.<ActivityCombCourseDetailBinding>inflateInternal(inflater, R.layout.activity_comb_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCombCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCombCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the top view's layout params are dropped until
    // the caller adds the view to a parent.
    return ViewDataBinding.<ActivityCombCourseDetailBinding>inflateInternal(inflater, R.layout.activity_comb_course_detail, null, false, component);
  }

  public static ActivityCombCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCombCourseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an inflated activity_comb_course_detail. The library's result
    // is cast with no further type check.
    return (ActivityCombCourseDetailBinding)bind(component, view, R.layout.activity_comb_course_detail);
  }
}
