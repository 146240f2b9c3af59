/*
 * Holds typed references to the views of the fragment_home_course_level_1 layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The abstract
 * class fixes the twelve view fields and the layout id. A concrete subclass supplies the views
 * through the protected constructor, and ViewDataBinding.inflateInternal or bind picks and builds
 * that subclass. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind keyed by
 * R.layout.fragment_home_course_level_1.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;

public abstract class FragmentHomeCourseLevel1Binding extends ViewDataBinding {
  @NonNull
  public final NoScrollViewPager detailViewpager;

  @NonNull
  public final RelativeLayout dialogDismiss;

  @NonNull
  public final FlowTagLayout flowTagLayout;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAllList;

  @NonNull
  public final RelativeLayout rlExpand;

  @NonNull
  public final TabLayout tlLevel2;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvAllList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  /**
   * Receives views already found in the inflated hierarchy, and each argument lands in the field
   * of the same name. Because there are three RelativeLayout and three TextView parameters, a
   * subclass that swaps two of the same type would compile but bind the wrong view.
   */
  protected FragmentHomeCourseLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollViewPager detailViewpager, RelativeLayout dialogDismiss, FlowTagLayout flowTagLayout,
      ImageView ivArrow, View line, LinearLayout llAllList, RelativeLayout rlExpand,
      TabLayout tlLevel2, RelativeLayout topView, TextView tvAllList, TextView tvClose,
      TextView tvOpen) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailViewpager = detailViewpager;
    this.dialogDismiss = dialogDismiss;
    this.flowTagLayout = flowTagLayout;
    this.ivArrow = ivArrow;
    this.line = line;
    this.llAllList = llAllList;
    this.rlExpand = rlExpand;
    this.tlLevel2 = tlLevel2;
    this.topView = topView;
    this.tvAllList = tvAllList;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static FragmentHomeCourseLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCourseLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters. The returned binding's getRoot() is the layout's top view.
    return ViewDataBinding.<FragmentHomeCourseLevel1Binding>inflateInternal(inflater, R.layout.fragment_home_course_level_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCourseLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to measure against, so it goes through the null-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCourseLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and its layout parameters
    // are not resolved against any container. The caller must add it to a view group itself.
    return ViewDataBinding.<FragmentHomeCourseLevel1Binding>inflateInternal(inflater, R.layout.fragment_home_course_level_1, null, false, component);
  }

  public static FragmentHomeCourseLevel1Binding bind(@NonNull View view) {
    // For a view that was inflated from this layout by other means, for example by a fragment's
    // own inflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCourseLevel1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the subclass registered for
    // R.layout.fragment_home_course_level_1.
    return (FragmentHomeCourseLevel1Binding)bind(component, view, R.layout.fragment_home_course_level_1);
  }
}
