/*
 * Declares the typed view holder for the activity_material_new_guide layout. It has one public
 * final field for each view with an id, and the protected constructor fills all of them once from
 * the values a subclass passes in. The static inflate and bind methods are the entry points. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one as an Object. Those either inflate the layout or attach to an existing view, and return
 * the result cast to this type. No layout variables are declared, so the class only gives typed
 * access to views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;

public abstract class ActivityMaterialNewGuideBinding extends ViewDataBinding {
  /**
   * Each field's type must match the type the subclass casts its array slot to. Changing a view's
   * class in the layout means changing both the field and that cast.
   */
  @NonNull
  public final LinearLayout LLBuy;

  @NonNull
  public final LinearLayout LLService;

  @NonNull
  public final TextView activityType;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final ImageView buyCourse;

  @NonNull
  public final TextView buyCourseNow;

  @NonNull
  public final ImageView buyVip;

  @NonNull
  public final CardView cardViewTag2;

  @NonNull
  public final LinearLayout collectionLl;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView courseCouponTv3;

  @NonNull
  public final TextView coursePriceTv3;

  @NonNull
  public final ConstraintLayout coursePriceType3;

  @NonNull
  public final TextView courseStuCountTv3;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final TextView endtimeTxtDay;

  @NonNull
  public final TextView endtimeTxtHour;

  @NonNull
  public final TextView endtimeTxtMin;

  @NonNull
  public final TextView endtimeTxtSecond;

  @NonNull
  public final FlowTagLayout flowTagLayout;

  @NonNull
  public final ImageView iconGift;

  @NonNull
  public final ImageView idIvArrow;

  @NonNull
  public final ImageView idIvCouponBg;

  @NonNull
  public final TextView idTvPrice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final LinearLayout llDaojishi;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llPurchaseVip;

  @NonNull
  public final ImageView pingjiaIcon;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final ConstraintLayout rlCourseInfo;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final LinearLayout shareLl;

  @NonNull
  public final TextView staffTel;

  @NonNull
  public final TextView staffTelCancelBtn;

  @NonNull
  public final RelativeLayout staffTelLl;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tagText1;

  @NonNull
  public final TextView tagText2;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleContainerRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TagTextView ttvName;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReceiveCoupon;

  @NonNull
  public final AutofitHeightViewPager viewPager;

  /**
   * The parameters arrive in the same order the subclass passes its casts. _localFieldCount goes
   * to ViewDataBinding as the number of observed fields. Many parameters share a type, so a swap
   * compiles but binds the wrong view.
   */
  protected ActivityMaterialNewGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LLBuy, LinearLayout LLService, TextView activityType,
      AppBarLayout appBarLayout, LinearLayout backLl, ImageView buyCourse, TextView buyCourseNow,
      ImageView buyVip, CardView cardViewTag2, LinearLayout collectionLl,
      CoordinatorLayout coordinator, TextView courseCouponTv3, TextView coursePriceTv3,
      ConstraintLayout coursePriceType3, TextView courseStuCountTv3, CardView cvImg,
      TextView endtimeTxtDay, TextView endtimeTxtHour, TextView endtimeTxtMin,
      TextView endtimeTxtSecond, FlowTagLayout flowTagLayout, ImageView iconGift,
      ImageView idIvArrow, ImageView idIvCouponBg, TextView idTvPrice, ImageView imageView,
      ImageView imgCollect, LinearLayout llActivity, RelativeLayout llContent,
      LinearLayout llCouponPrice, LinearLayout llDaojishi, LinearLayout llPrice,
      LinearLayout llPurchase, LinearLayout llPurchaseVip, ImageView pingjiaIcon,
      LinearLayout rightLl, ConstraintLayout rlCourseInfo, RelativeLayout rlRank,
      RelativeLayout rlVip, TextView shareBtn, LinearLayout shareLl, TextView staffTel,
      TextView staffTelCancelBtn, RelativeLayout staffTelLl, TabLayout tabs, TextView tagText1,
      TextView tagText2, RelativeLayout titleBar, RelativeLayout titleContainerRl, TextView titleTv,
      RelativeLayout topView, TagTextView ttvName, TextView tvIntroduce, TextView tvOldPrice,
      TextView tvRank, TextView tvReceiveCoupon, AutofitHeightViewPager viewPager) {
    // The superclass must be set up with the component, root and field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so a binding instance always refers to the views
    // from one inflation.
    this.LLBuy = LLBuy;
    this.LLService = LLService;
    this.activityType = activityType;
    this.appBarLayout = appBarLayout;
    this.backLl = backLl;
    this.buyCourse = buyCourse;
    this.buyCourseNow = buyCourseNow;
    this.buyVip = buyVip;
    this.cardViewTag2 = cardViewTag2;
    this.collectionLl = collectionLl;
    this.coordinator = coordinator;
    this.courseCouponTv3 = courseCouponTv3;
    this.coursePriceTv3 = coursePriceTv3;
    this.coursePriceType3 = coursePriceType3;
    this.courseStuCountTv3 = courseStuCountTv3;
    this.cvImg = cvImg;
    this.endtimeTxtDay = endtimeTxtDay;
    this.endtimeTxtHour = endtimeTxtHour;
    this.endtimeTxtMin = endtimeTxtMin;
    this.endtimeTxtSecond = endtimeTxtSecond;
    this.flowTagLayout = flowTagLayout;
    this.iconGift = iconGift;
    this.idIvArrow = idIvArrow;
    this.idIvCouponBg = idIvCouponBg;
    this.idTvPrice = idTvPrice;
    this.imageView = imageView;
    this.imgCollect = imgCollect;
    this.llActivity = llActivity;
    this.llContent = llContent;
    this.llCouponPrice = llCouponPrice;
    this.llDaojishi = llDaojishi;
    this.llPrice = llPrice;
    this.llPurchase = llPurchase;
    this.llPurchaseVip = llPurchaseVip;
    this.pingjiaIcon = pingjiaIcon;
    this.rightLl = rightLl;
    this.rlCourseInfo = rlCourseInfo;
    this.rlRank = rlRank;
    this.rlVip = rlVip;
    this.shareBtn = shareBtn;
    this.shareLl = shareLl;
    this.staffTel = staffTel;
    this.staffTelCancelBtn = staffTelCancelBtn;
    this.staffTelLl = staffTelLl;
    this.tabs = tabs;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
    this.titleBar = titleBar;
    this.titleContainerRl = titleContainerRl;
    this.titleTv = titleTv;
    this.topView = topView;
    this.ttvName = ttvName;
    this.tvIntroduce = tvIntroduce;
    this.tvOldPrice = tvOldPrice;
    this.tvRank = tvRank;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMaterialNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_material_new_guide, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMaterialNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and creates its binding; the type argument fixes the
    // returned type.
    return ViewDataBinding.<ActivityMaterialNewGuideBinding>inflateInternal(inflater, R.layout.activity_material_new_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this delegates with a null root and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_material_new_guide, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMaterialNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not build LayoutParams for the layout's top view from
    // a parent.
    return ViewDataBinding.<ActivityMaterialNewGuideBinding>inflateInternal(inflater, R.layout.activity_material_new_guide, null, false, component);
  }

  public static ActivityMaterialNewGuideBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMaterialNewGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_material_new_guide, whose layout id is
    // passed along for the lookup.
    return (ActivityMaterialNewGuideBinding)bind(component, view, R.layout.activity_material_new_guide);
  }
}
