/*
 * Base binding type for the courseware search layout. It exposes four views by id and one bindable
 * view model. setVm is left to the concrete class, while getVm returns the last value set, which
 * may be null. The static inflate and bind methods go through the library, so the concrete class
 * is picked by layout id.
 */
package com.galtelor.onlinecourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareSearchViewModel;
import com.galtelor.onlinecourse.view.search.SearchInputView;
import com.galtelor.onlinecourse.view.search.history.SearchHistoryView;

/**
 * View references of the courseware search screen and its vm variable, whose recommendVisible shows or hides the search history.
 */
public abstract class ActivityCoursewareSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SearchHistoryView searchHistory;

  @NonNull
  public final SearchInputView searchInput;

  /**
   * Written by the subclass's setVm before it marks the binding dirty; it stays null until a view
   * model is set.
   */
  @Bindable
  protected CoursewareSearchViewModel mVm;

  /**
   * The view fields are fixed here from the views the subclass found. The view model is not a
   * constructor argument and must be set afterwards.
   */
  protected ActivityCoursewareSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView ivBack, SearchHistoryView searchHistory, SearchInputView searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.searchHistory = searchHistory;
    this.searchInput = searchInput;
  }

  /**
   * Implementations must store vm in mVm and request a rebind, so the bound views follow the new
   * view model.
   */
  public abstract void setVm(@Nullable CoursewareSearchViewModel vm);

  @Nullable
  public CoursewareSearchViewModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot decides whether the tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCoursewareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component instead of DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ActivityCoursewareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursewareSearchBinding>inflateInternal(inflater, R.layout.activity_courseware_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so parent layout params are not applied.
   */
  @NonNull
  public static ActivityCoursewareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursewareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursewareSearchBinding>inflateInternal(inflater, R.layout.activity_courseware_search, null, false, component);
  }

  /**
   * view must be the root of activity_courseware_search for the cast to hold.
   */
  public static ActivityCoursewareSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursewareSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCoursewareSearchBinding)bind(component, view, R.layout.activity_courseware_search);
  }
}
