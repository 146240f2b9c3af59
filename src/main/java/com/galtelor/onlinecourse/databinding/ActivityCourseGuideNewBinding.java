/*
 * Declares the view fields of the activity_course_guide_new layout and the static factories that
 * inflate it or bind to a view already inflated from it. The views mix platform widgets, Material
 * AppBarLayout and TabLayout, a ViewPager, and project views such as TagTextView, FlowTagLayout,
 * CustomGSYVideoPlayer and StatusBarPaddingView. A concrete subclass supplies the views, and the
 * constructor stores each one once in a final field. Callers then reach the views through those
 * fields after inflate or bind returns. Every inflate path ends in ViewDataBinding.inflateInternal
 * and every bind path in ViewDataBinding.bind, with the layout id fixed.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityCourseGuideNewBinding extends ViewDataBinding {
  /**
   * appBarLayout, coordinator, tabs and viewPager keep their Material and AndroidX types, so
   * callers can use those APIs without a cast.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The numeric suffixes on coursePriceType1 to 3, coursePriceTv1 to 3 and courseStuCountTv1 to 3
   * are only names here. This class does not group them, so which text view sits inside which
   * coursePriceType container is decided by the layout.
   */
  @NonNull
  public final TextView courseCouponTv3;

  @NonNull
  public final TextView courseEventTv1;

  @NonNull
  public final TextView courseOldPriceTv2;

  @NonNull
  public final LinearLayout coursePriceLl1;

  @NonNull
  public final TextView coursePriceTv1;

  @NonNull
  public final TextView coursePriceTv2;

  @NonNull
  public final TextView coursePriceTv3;

  @NonNull
  public final ConstraintLayout coursePriceType1;

  @NonNull
  public final ConstraintLayout coursePriceType2;

  @NonNull
  public final ConstraintLayout coursePriceType3;

  @NonNull
  public final TextView courseStuCountTv1;

  @NonNull
  public final TextView courseStuCountTv2;

  @NonNull
  public final TextView courseStuCountTv3;

  @NonNull
  public final LinearLayout customerServiceLl;

  /**
   * endtimeTxtDay, endtimeTxtHour, endtimeTxtMin and endtimeTxtSecond are four separate TextViews,
   * and nothing in this class formats or updates them.
   */
  @NonNull
  public final TextView endtimeTxtDay;

  @NonNull
  public final TextView endtimeTxtHour;

  @NonNull
  public final TextView endtimeTxtMin;

  @NonNull
  public final TextView endtimeTxtSecond;

  @NonNull
  public final FlowTagLayout ftlHighLight;

  @NonNull
  public final ImageView idIvArrow;

  @NonNull
  public final ImageView idIvCouponBg;

  @NonNull
  public final TextView idTvOldPrice;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final ImageView ivCourseBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCouponPrice;

  @NonNull
  public final RelativeLayout llCourseMain;

  @NonNull
  public final LinearLayout llDaojishi;

  @NonNull
  public final LinearLayout llGoComment;

  @NonNull
  public final LinearLayout llGoCommentLayout;

  @NonNull
  public final LinearLayout llOldPrice;

  /**
   * Held as the project's CustomGSYVideoPlayer type rather than a plain View, so player methods
   * are reachable without a cast.
   */
  @NonNull
  public final CustomGSYVideoPlayer nativePlayer;

  @NonNull
  public final TextView purchaseBtn;

  @NonNull
  public final RelativeLayout rlValidDay;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TagTextView tvCourseName;

  @NonNull
  public final TextView tvCurrentValid;

  @NonNull
  public final TextView tvDefaultValid;

  @NonNull
  public final TextView tvReceiveCoupon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow alphabetical order of the field names, and each is stored exactly as given.
   * Type checks catch a view of the wrong class but not a swap between views of one class: passing
   * the view meant for coursePriceTv2 as coursePriceTv1 compiles and wires the two fields the
   * wrong way round.
   */
  protected ActivityCourseGuideNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clTitle,
      CoordinatorLayout coordinator, TextView courseCouponTv3, TextView courseEventTv1,
      TextView courseOldPriceTv2, LinearLayout coursePriceLl1, TextView coursePriceTv1,
      TextView coursePriceTv2, TextView coursePriceTv3, ConstraintLayout coursePriceType1,
      ConstraintLayout coursePriceType2, ConstraintLayout coursePriceType3,
      TextView courseStuCountTv1, TextView courseStuCountTv2, TextView courseStuCountTv3,
      LinearLayout customerServiceLl, TextView endtimeTxtDay, TextView endtimeTxtHour,
      TextView endtimeTxtMin, TextView endtimeTxtSecond, FlowTagLayout ftlHighLight,
      ImageView idIvArrow, ImageView idIvCouponBg, TextView idTvOldPrice,
      AppCompatImageView ivBack, AppCompatImageView ivCollection, ImageView ivCourseBg,
      AppCompatImageView ivShare, LinearLayout llBottom, LinearLayout llCouponPrice,
      RelativeLayout llCourseMain, LinearLayout llDaojishi, LinearLayout llGoComment,
      LinearLayout llGoCommentLayout, LinearLayout llOldPrice, CustomGSYVideoPlayer nativePlayer,
      TextView purchaseBtn, RelativeLayout rlValidDay, TextView shareBtn,
      StatusBarPaddingView statusPadding, TabLayout tabs, RelativeLayout topView,
      TagTextView tvCourseName, TextView tvCurrentValid, TextView tvDefaultValid,
      TextView tvReceiveCoupon, TextView tvTitle, ViewPager viewPager) {
    // The superclass receives the component, root and local field count first. The fields below
    // are final and are set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clTitle = clTitle;
    this.coordinator = coordinator;
    this.courseCouponTv3 = courseCouponTv3;
    this.courseEventTv1 = courseEventTv1;
    this.courseOldPriceTv2 = courseOldPriceTv2;
    this.coursePriceLl1 = coursePriceLl1;
    this.coursePriceTv1 = coursePriceTv1;
    this.coursePriceTv2 = coursePriceTv2;
    this.coursePriceTv3 = coursePriceTv3;
    this.coursePriceType1 = coursePriceType1;
    this.coursePriceType2 = coursePriceType2;
    this.coursePriceType3 = coursePriceType3;
    this.courseStuCountTv1 = courseStuCountTv1;
    this.courseStuCountTv2 = courseStuCountTv2;
    this.courseStuCountTv3 = courseStuCountTv3;
    this.customerServiceLl = customerServiceLl;
    this.endtimeTxtDay = endtimeTxtDay;
    this.endtimeTxtHour = endtimeTxtHour;
    this.endtimeTxtMin = endtimeTxtMin;
    this.endtimeTxtSecond = endtimeTxtSecond;
    this.ftlHighLight = ftlHighLight;
    this.idIvArrow = idIvArrow;
    this.idIvCouponBg = idIvCouponBg;
    this.idTvOldPrice = idTvOldPrice;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivCourseBg = ivCourseBg;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llCouponPrice = llCouponPrice;
    this.llCourseMain = llCourseMain;
    this.llDaojishi = llDaojishi;
    this.llGoComment = llGoComment;
    this.llGoCommentLayout = llGoCommentLayout;
    this.llOldPrice = llOldPrice;
    this.nativePlayer = nativePlayer;
    this.purchaseBtn = purchaseBtn;
    this.rlValidDay = rlValidDay;
    this.shareBtn = shareBtn;
    this.statusPadding = statusPadding;
    this.tabs = tabs;
    this.topView = topView;
    this.tvCourseName = tvCourseName;
    this.tvCurrentValid = tvCurrentValid;
    this.tvDefaultValid = tvDefaultValid;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCourseGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params. With true, the
    // inflated tree is added to root.
    return ViewDataBinding.<ActivityCourseGuideNewBinding>inflateInternal(inflater, R.layout.activity_course_guide_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseGuideNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent-derived layout params.
    return ViewDataBinding.<ActivityCourseGuideNewBinding>inflateInternal(inflater, R.layout.activity_course_guide_new, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere, such as one already set as content. It goes through the
   * default component like the inflate overloads.
   */
  public static ActivityCourseGuideNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseGuideNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates, so the cast succeeds only for a
    // view inflated from activity_course_guide_new.
    return (ActivityCourseGuideNewBinding)bind(component, view, R.layout.activity_course_guide_new);
  }
}
