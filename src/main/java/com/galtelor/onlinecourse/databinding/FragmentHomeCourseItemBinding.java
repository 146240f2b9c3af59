/*
 * Binding type for fragment_home_course_item that exposes no view fields, only static factories
 * that either inflate the layout or wrap a root that is already inflated. Each path reaches a
 * ViewDataBinding base method with R.layout.fragment_home_course_item, which returns the concrete
 * subclass. Callers reach the views through the base class's root view.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

public abstract class FragmentHomeCourseItemBinding extends ViewDataBinding {
  /**
   * Only passes through to the base constructor, because there are no views to keep.
   */
  protected FragmentHomeCourseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHomeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root gives layout parameters and receives the tree only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeCourseItemBinding>inflateInternal(inflater, R.layout.fragment_home_course_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the new tree detached.
    return ViewDataBinding.<FragmentHomeCourseItemBinding>inflateInternal(inflater, R.layout.fragment_home_course_item, null, false, component);
  }

  public static FragmentHomeCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCourseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's general result to this type.
    return (FragmentHomeCourseItemBinding)bind(component, view, R.layout.fragment_home_course_item);
  }
}
