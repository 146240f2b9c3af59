/*
 * Holds eight views of R.layout.activity_comb_course_list as public final fields, with static
 * factories to inflate that layout or bind an existing root view. Factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to deprecated Object-typed overloads. Those
 * overloads call ViewDataBinding's inflateInternal or bind with this layout id. A subclass fills
 * the fields once through the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public abstract class ActivityCombCourseListBinding extends ViewDataBinding {
  /**
   * activityContainerRl and clTitle are both ConstraintLayout. A subclass call that swaps their
   * arguments still compiles but stores the wrong view in each field.
   */
  @NonNull
  public final ConstraintLayout activityContainerRl;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarPaddingView statusPadding;

  @NonNull
  public final TextView tvCombName;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in alphabetical field order. Each view is assigned exactly once, and the fields
   * never change afterwards.
   */
  protected ActivityCombCourseListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityContainerRl, ConstraintLayout clTitle,
      AppCompatImageView ivBack, RecyclerView recyclerView, StatusBarPaddingView statusPadding,
      TextView tvCombName, TextView tvCourseCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContainerRl = activityContainerRl;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.statusPadding = statusPadding;
    this.tvCombName = tvCombName;
    this.tvCourseCount = tvCourseCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCombCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCombCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // params for the layout's top view.
    return ViewDataBinding.<ActivityCombCourseListBinding>inflateInternal(inflater, R.layout.activity_comb_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCombCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCombCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout params are not applied at inflation.
    return ViewDataBinding.<ActivityCombCourseListBinding>inflateInternal(inflater, R.layout.activity_comb_course_list, null, false, component);
  }

  public static ActivityCombCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCombCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root inflated from activity_comb_course_list. The returned
    // binding is cast with no further check.
    return (ActivityCombCourseListBinding)bind(component, view, R.layout.activity_comb_course_list);
  }
}
