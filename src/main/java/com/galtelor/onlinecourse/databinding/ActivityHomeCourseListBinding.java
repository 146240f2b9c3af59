/*
 * Declares the typed view fields for the course list screen and the static factories that produce
 * them. Callers either inflate R.layout.activity_home_course_list, through the overloads that
 * supply DataBindingUtil's default component, or wrap an already inflated view with bind. Every
 * path ends in ViewDataBinding, which picks the concrete subclass. The fields are final and set
 * only in the protected constructor, so a binding's views never change after creation.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.ScrollBanner;

/**
 * Abstract binding for activity_home_course_list: back button, search ticker, new-member icon,
 * first-level label tabs with their add button, and the pager of label pages.
 */
public abstract class ActivityHomeCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNewMember;

  @NonNull
  public final RelativeLayout rlAddLevel1;

  @NonNull
  public final TabLayout tlLevel1;

  @NonNull
  public final ScrollBanner todoBanner;

  @NonNull
  public final ViewPager viewpagerLevel1;

  protected ActivityHomeCourseListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivNewMember, RelativeLayout rlAddLevel1,
      TabLayout tlLevel1, ScrollBanner todoBanner, ViewPager viewpagerLevel1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNewMember = ivNewMember;
    this.rlAddLevel1 = rlAddLevel1;
    this.tlLevel1 = tlLevel1;
    this.todoBanner = todoBanner;
    this.viewpagerLevel1 = viewpagerLevel1;
  }

  @NonNull
  public static ActivityHomeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityHomeCourseListBinding>inflateInternal(inflater, R.layout.activity_home_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent at all, so no container layout params are applied to the root.
    return ViewDataBinding.<ActivityHomeCourseListBinding>inflateInternal(inflater, R.layout.activity_home_course_list, null, false, component);
  }

  public static ActivityHomeCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeCourseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold, and the layout id selects
    // which binding to build.
    return (ActivityHomeCourseListBinding)bind(component, view, R.layout.activity_home_course_list);
  }
}
