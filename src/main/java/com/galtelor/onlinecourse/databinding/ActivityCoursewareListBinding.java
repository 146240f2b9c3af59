/*
 * Base binding type for the courseware list layout. It holds the three views that have ids as
 * public final fields. Its static methods either inflate the layout or wrap an already inflated
 * view, always through the library, so the concrete binding class is chosen by this layout id.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;

/**
 * View references of the courseware list screen: back, search and the list container.
 */
public abstract class ActivityCoursewareListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Called by the concrete binding with the views mapBindings found; the fields are set once here
   * and never reassigned.
   */
  protected ActivityCoursewareListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView ivBack, ImageView ivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCoursewareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component instead of DataBindingUtil's default; the
   * others delegate to them.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursewareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursewareListBinding>inflateInternal(inflater, R.layout.activity_courseware_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursewareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false, so the result is detached and has no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursewareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursewareListBinding>inflateInternal(inflater, R.layout.activity_courseware_list, null, false, component);
  }

  /**
   * view must be the root of activity_courseware_list, because the cast assumes the binding
   * created for that layout is this type.
   */
  public static ActivityCoursewareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursewareListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCoursewareListBinding)bind(component, view, R.layout.activity_courseware_list);
  }
}
