/*
 * Holds typed references to the two id-bearing views of the fragment_home_course_level_2 layout, a
 * TabLayout and a NoScrollViewPager. It offers static factories that inflate the layout or wrap an
 * existing view from it. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and each path ends in ViewDataBinding.inflateInternal or
 * bind keyed by R.layout.fragment_home_course_level_2. A concrete subclass supplies the views
 * through the protected constructor.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;

public abstract class FragmentHomeCourseLevel2Binding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayoutCourse;

  @NonNull
  public final NoScrollViewPager viewPagerCourse;

  /**
   * The two views arrive already located; the order is tab layout first, then pager.
   */
  protected FragmentHomeCourseLevel2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayoutCourse, NoScrollViewPager viewPagerCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutCourse = tabLayoutCourse;
    this.viewPagerCourse = viewPagerCourse;
  }

  @NonNull
  public static FragmentHomeCourseLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCourseLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root stays
    // detached.
    return ViewDataBinding.<FragmentHomeCourseLevel2Binding>inflateInternal(inflater, R.layout.fragment_home_course_level_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCourseLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeCourseLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root whose layout parameters are not resolved; the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentHomeCourseLevel2Binding>inflateInternal(inflater, R.layout.fragment_home_course_level_2, null, false, component);
  }

  public static FragmentHomeCourseLevel2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by a fragment's own inflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCourseLevel2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the subclass registered for
    // R.layout.fragment_home_course_level_2.
    return (FragmentHomeCourseLevel2Binding)bind(component, view, R.layout.fragment_home_course_level_2);
  }
}
